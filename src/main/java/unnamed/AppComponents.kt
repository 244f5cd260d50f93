package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.renrilin.stepaward.R
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity
import com.renrilin.stepaward.module.lauch.LaunchActivity
import com.tormevik.toolwidgets.widgets.PddWidget

/** The app's shared components: navigation, its component classes, the event bus and dialogs. */
class AppComponents private constructor() {
    private val navigator = Navigator()
    private val componentProvider = ComponentProvider()
    private val dialogs = Dialogs()
    val eventBus = EventBus()

    fun getNavigator(): Navigator = navigator

    fun getComponentProvider(): ComponentProvider = componentProvider

    fun dialogs(): Dialogs = dialogs

    /** Opens the app's web pages in its web page screen; their addresses are settings. */
    class Navigator {
        fun openUserAgreement(context: Context) =
            OnlineCustomerServiceWebViewActivity.start(context, context.getString(R.string.toolkit_user_agreement_url))

        fun openPrivacyPolicy(context: Context) =
            OnlineCustomerServiceWebViewActivity.start(context, context.getString(R.string.toolkit_privacy_policy_url))
    }

    /** Instances of the app's component classes, for intents that name them. */
    class ComponentProvider {
        fun getWidgetReceiver(): AppWidgetProvider = PddWidget()

        fun getLaunchActivity(): Activity = LaunchActivity()
    }

    class EventBus {
        /**
         * Runs [onOk] once [owner] is started (at once when it already is), or [onFail] if it is
         * destroyed first.
         */
        fun observe(owner: LifecycleOwner, onOk: () -> Unit, onFail: () -> Unit) {
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    val state = source.lifecycle.currentState
                    if (state.isAtLeast(Lifecycle.State.STARTED)) {
                        source.lifecycle.removeObserver(this)
                        onOk()
                    } else if (state == Lifecycle.State.DESTROYED) {
                        source.lifecycle.removeObserver(this)
                        onFail()
                    }
                }
            })
        }
    }

    class Dialogs {
        /** Asks to confirm a withdrawal: confirm runs [onOk]; cancel (button or back) runs [onCancel]. */
        fun showWithdrawDialog(context: Context, onOk: () -> Unit, onCancel: () -> Unit) {
            AlertDialog.Builder(context)
                .setTitle(R.string.toolkit_withdraw_title)
                .setMessage(R.string.toolkit_withdraw_message)
                .setPositiveButton(R.string.toolkit_withdraw_confirm) { _, _ -> onOk() }
                .setNegativeButton(R.string.toolkit_withdraw_cancel) { _, _ -> onCancel() }
                .setOnCancelListener { onCancel() }
                .show()
        }
    }

    companion object {
        private val INSTANCE = AppComponents()

        fun getInstance(): AppComponents = INSTANCE
    }
}
