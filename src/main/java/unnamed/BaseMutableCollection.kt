package unnamed

/** Base of the app's mutable collection views (MapValuesCollection). */
abstract class BaseMutableCollection<E> : AbstractMutableCollection<E>()
