package unnamed

/** A continuation that can be cancelled: it runs the cancel handlers of its result. */
open class CancellableContinuation<T> {
    fun callCancelHandler(handler: CancelHandler, cause: Throwable?) {
        handler.invoke(cause)
    }

    fun callOnCancellation(onCancellation: (Throwable) -> Unit, cause: Throwable) {
        onCancellation(cause)
    }
}
