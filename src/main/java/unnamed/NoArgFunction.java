package unnamed;

import kotlin.jvm.functions.Function0;

/** A call without arguments (LaunchAdInvoker), usable where Kotlin takes a () -> Any?. */
public interface NoArgFunction extends Function0<Object> {
}
