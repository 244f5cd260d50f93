package com.renrilin.stepaward.module.dialog.newUser

import android.app.Activity

/** Route target of the main group (ARouter$$Group$$main). */
class WheelTipDialogActivity : Activity()
