package com.renrilin.stepaward.base.utils.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ThreadDispatcher

/**
 * Counts [total] seconds down on [dispatcher]: [onTick] gets total, total-1, .. 0, one a second;
 * then [onFinish] runs on the main thread. Cancel the returned job to stop it.
 */
fun countDown(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, dispatcher: CoroutineDispatcher): Job =
    CoroutineScope(dispatcher).launch {
        for (left in total downTo 0) {
            onTick(left)
            if (left > 0) delay(1000)
        }
        ThreadDispatcher.runOnMain(onFinish)
    }
