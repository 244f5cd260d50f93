package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IProvider

// The providers and interceptors the route tables name (com.alibaba.android.arouter.routes.*).

class AccountServiceProvider : IProvider { override fun init(context: Context?) {} }
class AppModuleProvider : IProvider { override fun init(context: Context?) {} }
class BusinessModuleProvider : IProvider { override fun init(context: Context?) {} }
class FunctionDepotProvider : IProvider { override fun init(context: Context?) {} }
class LimitManagerProvider : IProvider { override fun init(context: Context?) {} }
class HotStartProvider : IProvider { override fun init(context: Context?) {} }
class MainModuleProvider : IProvider { override fun init(context: Context?) {} }
class ShortCutProvider : IProvider { override fun init(context: Context?) {} }
class SongAnswerProvider : IProvider { override fun init(context: Context?) {} }
class BridgeWallpaperProvider : IProvider { override fun init(context: Context?) {} }
class WidgetProvider : IProvider { override fun init(context: Context?) {} }
class ActivityManagerProvider : IProvider { override fun init(context: Context?) {} }

/** Priority 10: lets the navigation go on. */
class PriorityTenInterceptor : IInterceptor {
    override fun init(context: Context?) {}
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        callback?.onContinue(postcard)
    }
}

/** Priority 11: lets the navigation go on. */
class PriorityElevenInterceptor : IInterceptor {
    override fun init(context: Context?) {}
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        callback?.onContinue(postcard)
    }
}

/** The tool-launch service (route /toollaunch/provider/ToolLaunchService). */
interface IToolLaunchService : IProvider {
    /** Answers whether tool launch is open, asking the server again when the last answer is stale. */
    fun requestIfStale(au: Function1<in Boolean, Unit>)
}
