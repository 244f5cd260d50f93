package unnamed

/** Marks the app's function types (NineParamFunction), as Kotlin's Function does. */
interface FunctionMarker<out R> : Function<R>
