package com.renrilin.stepaward.module.dialog.newUser.ad

import android.app.Activity

/** Route target of the main group (ARouter$$Group$$main). */
class AdLoadingDialog : Activity()
