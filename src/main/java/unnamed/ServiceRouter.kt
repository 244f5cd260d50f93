package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.ConcurrentHashMap

/** Finds a module's service: ARouter's provider for the class, else one registered here at start. */
object ServiceRouter {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(service: Class<T>, impl: T) {
        services[service] = impl
    }

    fun <T : Any> getService(service: Class<T>): T =
        ARouter.getInstance().navigation(service) ?: service.cast(services[service])
            ?: throw IllegalStateException("no service " + service.name)
}
