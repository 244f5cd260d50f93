package unnamed

/** Runs when a continuation is cancelled. */
fun interface CancelHandler {
    fun invoke(cause: Throwable?)
}
