package unnamed

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.ooo0ooo

val ReflectType.javaType: Type
    get() {
        return (this as KTypeImpl).oO0o0o0() ?: ooo0ooo(this)
    }
