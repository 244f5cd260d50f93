package com.renrilin.stepaward.module.dialog.coinAward

import android.app.Activity

/** Route target of the main group (ARouter$$Group$$main). */
class CoinAwardDialogActivity : Activity()
