package com.renrilin.stepaward.module.dialog.videoReward

import android.app.Activity

/** Route target of the main group (ARouter$$Group$$main). */
class VideoDialogRewardActivity : Activity()
