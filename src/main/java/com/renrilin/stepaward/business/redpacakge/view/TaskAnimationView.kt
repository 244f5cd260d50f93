package com.renrilin.stepaward.business.redpacakge.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import unnamed.hide

/** The task guide animation laid over the withdraw screen. */
class TaskAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs) {

    /** Ends the animation and takes the view off the screen. */
    fun stopAnimation() {
        cancelAnimation()
        hide()
    }
}
