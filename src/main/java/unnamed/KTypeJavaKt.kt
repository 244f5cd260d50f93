@file:Suppress("INVISIBLE_REFERENCE")

package unnamed

import java.lang.reflect.Type
import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.javaType as stdlibJavaType

@OptIn(ExperimentalStdlibApi::class)
val ReflectType.javaType: Type
    get() {
        // KTypeImpl's own javaType, read through its stdlib interface (KTypeImpl's member is shadowed here by this extension)
        return (this as KTypeImpl as KTypeBase).javaType ?: this.stdlibJavaType
    }
