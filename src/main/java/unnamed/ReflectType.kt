package unnamed

/** The Kotlin reflection type whose Java type KTypeJavaKt gives. */
typealias ReflectType = kotlin.reflect.KType
