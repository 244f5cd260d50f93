package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.velnotix.R
import com.velnotix.databinding.FloatMenuTeleBinding

/**
 * The floating prompter window over other apps: the title, and the content scrolling slowly
 * upwards. Needs the overlay permission.
 */
class FloatWindowHelper private constructor(private val context: Context) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var menu: FloatMenuTeleBinding? = null

    private val scroller = object : Runnable {
        override fun run() {
            val scroll = menu?.rootView?.findViewById<ScrollView>(R.id.sv_float_content) ?: return
            if (scroll.canScrollVertically(1)) scroll.scrollBy(0, DensityUtils.dp2px(1))
            scroll.postDelayed(this, SCROLL_STEP_MS)
        }
    }

    fun show(title: String, content: String) {
        val menu = menu ?: FloatMenuTeleBinding().also {
            it.rootView = LayoutInflater.from(context).inflate(R.layout.float_menu_tele, null) as LinearLayout
            windowManager.addView(it.rootView, layoutParams())
            menu = it
        }
        menu.rootView.findViewById<TextView>(R.id.tv_float_title).text = title
        menu.rootView.findViewById<TextView>(R.id.tv_float_content).text = content
        val scroll = menu.rootView.findViewById<ScrollView>(R.id.sv_float_content)
        scroll.scrollTo(0, 0)
        scroll.removeCallbacks(scroller)
        scroll.postDelayed(scroller, SCROLL_STEP_MS)
    }

    @Suppress("DEPRECATION")
    private fun layoutParams() = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(WINDOW_HEIGHT_DP),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP }

    companion object {
        private const val SCROLL_STEP_MS = 50L
        private const val WINDOW_HEIGHT_DP = 220

        @SuppressLint("StaticFieldLeak")
        private var instance: FloatWindowHelper? = null

        @JvmStatic
        fun getInstance(context: Context): FloatWindowHelper =
            instance ?: FloatWindowHelper(context.applicationContext).also { instance = it }
    }
}
