/*
 * Runs a basketball scoreboard screen: buttons raise two main scores and two smaller counters kept
 * only in memory, and a countdown timer shows the time left in a game. A game is set up first in
 * an edit dialog, which checks its fields and writes a game number, two names, a duration in
 * minutes and an enabled flag through PermissionChecker; refreshViews and onResume read these back
 * to fill the labels. Score and timer buttons only show a toast until the enabled flag is set, and
 * the dialog cannot open while the countdown runs. Stopping keeps the remaining milliseconds, so
 * the next start resumes from them, while resetAll clears scores, timer and the stored setup.
 */
package com.renrilin.stepaward.module.fragment

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.databinding.FragmentBasketballScoreboardBinding
import com.renrilin.stepaward.module.main.adapter.BasketBallListAdapter
import com.renrilin.stepaward.module.main.bean.BasketBallBean
import com.blankj.utilcode.util.ToastUtils
import java.util.Locale
import unnamed.EventTracker
import unnamed.PermissionChecker
import unnamed.StringDecryptor
import unnamed.onClick

class BasketballScoreboardFragment : BaseFragment() {

    /**
     * The four scores live only in these fields and are never written to PermissionChecker, so
     * they start again at zero whenever a new fragment instance is created.
     */
    private var homeScore = 0
    private var otherScore = 0
    private var guestScore = 0
    private var extraScore = 0

    private var dialog: AlertDialog? = null
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated, so it is
     * ready by the time initData wires up the buttons.
     */
    private lateinit var binding: FragmentBasketballScoreboardBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        initData()

    }

    /**
     * Wires every button once. Each score and timer handler first checks isEnabled, so nothing
     * changes until a game has been submitted through the edit dialog.
     */
    override fun initData() {

        // Editing is refused while the countdown runs, because a submit resets timerMillis and
        // rewrites the timer label under a live timer.
        binding.btnEditGame.onClick {
            if (isRunning) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            (showEditDialog(requireActivity()))
        }

        binding.btnHomeAddOne.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))

                return@onClick
            }
            // The guard tests the score before adding, so an increment goes through only while the
            // score is at most 999.
            if (getHomeScore() > 999) {
                return@onClick
            }
            setHomeScore(getHomeScore() + 1)
            refreshViews()
        }
        binding.btnHomeAddTwo.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (getHomeScore() > 999) {
                return@onClick
            }
            setHomeScore(getHomeScore() + 2)
            refreshViews()
        }
        binding.btnHomeAddThree.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (getHomeScore() > 999) {
                return@onClick
            }
            setHomeScore(getHomeScore() + 3)
            refreshViews()
        }
        binding.btnOtherAddOne.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (getOtherScore() > 999) {
                return@onClick
            }
            setOtherScore(getOtherScore() + 1)
            refreshViews()
        }
        binding.btnOtherAddTwo.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (getOtherScore() > 999) {
                return@onClick
            }
            setOtherScore(getOtherScore() + 2)
            refreshViews()
        }
        binding.btnOtherAddThree.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (getOtherScore() > 999) {
                return@onClick
            }
            setOtherScore(getOtherScore() + 3)
            refreshViews()
        }
        // The extra and guest counters use a lower limit than the main scores: they go up by one
        // only while they are at most 99.
        binding.btnExtraAdd.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (getExtraScore() > 99) {
                return@onClick
            }
            setExtraScore(getExtraScore() + 1)
            refreshViews()
        }
        binding.btnGuestAdd.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (getGuestScore() > 99) {
                return@onClick
            }
            setGuestScore(getGuestScore() + 1)
            refreshViews()
        }


        binding.btnStartTimer.onClick {
            if (!isEnabled()) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            // Duration in minutes saved by the dialog; 0 is the default when nothing was saved,
            // and that case only shows a toast.
            val mm = PermissionChecker.getInt(StringDecryptor.decrypt(""), 0)
            if (mm != 0) {
                // A positive timerMillis is the time left from a stopped countdown, so it is
                // resumed. Otherwise the saved minutes are converted, e.g. 12 minutes gives 12 *
                // 60 * 1000 = 720000 ms.
                if (timerMillis > 0) {
                    startTimer(timerMillis)
                } else {
                    startTimer(mm.toLong() * 60 * 1000)
                }
            } else {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }
        }
        binding.btnStopTimer.onClick {
            if (!isEnabled) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            stopTimer()

        }
        // Both tracking buttons only send a fixed event through EventTracker and touch no score or
        // timer state.
        binding.btnTrackOne.onClick {
            EventTracker.track(StringDecryptor.decrypt("n1D5tFLRhb6ih5SScjMnv2zeqvsiwWXDi3xwzLV6jwTlMmKdyvEM4tMa45cD1+ihve5kgyuxMZGtBDdbQto+yhQZruRvSsNmULiO8DyxAMccKdvC0CyqypEHPqqOzNrrgygQ/4yT/fAJaCPDnfbBWcUbTRsjrO4RuWvARsurQH8="))

        }
        binding.btnTrackTwo.onClick {
            EventTracker.track(StringDecryptor.decrypt("n1D5tFLRhb6ih5SScjMnv2zeqvsiwWXDi3xwzLV6jwTlMmKdyvEM4tMa45cD1+ihve5kgyuxMZGtBDdbQto+yhQZruRvSsNmULiO8DyxAMccKdvC0CyqypEHPqqOzNrrK9cxdHL72TXVmmImrl5K8fkRehVdzA72wTVX6bo3ON8="))

        }
        binding.btnReset.onClick {
            resetAll()
        }
    }


    /**
     * Minutes chosen from the dialog's grid. It is stored on submit and shown through formatTime.
     */
    private var timerMinutes = 0


    /**
     * Builds a fresh dialog each time. Any dialog still showing is dismissed first so that only
     * one is referenced by the field.
     */
    fun showEditDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
        // Cleared on every open, so the user must pick a duration in this dialog before submit is
        // accepted.
        setTimeSet(false)
        val builder = AlertDialog.Builder(activity, R.style.AlertDialog_Style1)
        val view = View.inflate(activity, R.layout.dialog_view_edit, null)

        val tv_submit = view.findViewById<TextView>(R.id.tv_submit)
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_time = view.findViewById<TextView>(R.id.tv_time)
        val etGameNumber = view.findViewById<EditText>(R.id.et_t1)
        val etNameOne = view.findViewById<EditText>(R.id.et_t2)
        val etNameTwo = view.findViewById<EditText>(R.id.et_t3)
        val rv_list_dialog = view.findViewById<RecyclerView>(R.id.rv_list_dialog)

        val data = BasketBallBean.getList(requireContext())
        val adapter = BasketBallListAdapter(data)
        rv_list_dialog.adapter = adapter
        rv_list_dialog.layoutManager = GridLayoutManager(activity, 3)


        // Picking a grid item marks the time as set, records its minutes and shows its label. The
        // whole list is then refreshed so the adapter can redraw every cell.
        adapter.setOnItemClickListener(object : BasketBallListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                setTimeSet(true)
                setTimerMinutes(data[position].minutes.toInt())
                tv_time.text = data[position].text
                adapter.notifyDataSetChanged()
            }

        })


        tv_cancle.onClick {
            dialog?.dismiss()
        }
        // Checks run in order (game number present, both names present, names at most 7
        // characters, duration picked), and the first failure shows a toast and stops.
        tv_submit.onClick {
            if (etGameNumber.text.toString().isEmpty()) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (etNameOne.text.toString().isEmpty() || etNameTwo.text.toString().isEmpty()) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (etNameOne.text.toString().length > 7 || etNameTwo.text.toString().length > 7) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            if (!isTimeSet) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@onClick
            }
            PermissionChecker.putString(StringDecryptor.decrypt(""), etGameNumber.text.toString())
            PermissionChecker.putString(StringDecryptor.decrypt(""), etNameOne.text.toString())
            PermissionChecker.putString(StringDecryptor.decrypt(""), etNameTwo.text.toString())
            PermissionChecker.putInt(StringDecryptor.decrypt(""), timerMinutes)
            PermissionChecker.putBoolean(StringDecryptor.decrypt(""), true)
            dialog?.dismiss()
            // Zeroing the leftover time makes the next start use the newly saved minutes instead
            // of resuming an earlier countdown.
            timerMillis = 0L
            binding.tvTimer.text = formatTime(timerMinutes.toLong())
            // Re-reads the enabled flag from PermissionChecker after the writes above instead of
            // setting it directly.
            setEnabled(PermissionChecker.getBoolean(StringDecryptor.decrypt(""), false))
            refreshViews()
        }
        builder.setView(view)
        dialog = builder.create()
        dialog?.show()


    }

    private var timer: CountDownTimer? = null
    /**
     * Sets timerMillis before creating the timer, so a stop right after starting still has a value
     * to resume from.
     */
    fun startTimer(millis: Long) {
        // 如果已经在运行，则不重复启动
        if (isRunning) {
            return
        }

        timerMillis = millis

        // Ticks once per second, and each tick stores the time left in timerMillis; that stored
        // value is what a later start resumes.
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerMillis = millisUntilFinished

                // Splits the remaining milliseconds into fields, e.g. 3725000 ms gives 1 hour, 2
                // minutes and 5 seconds.
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (millisUntilFinished % (1000 * 60)) / 1000
                binding.tvTimer.text = String.format(Locale.getDefault(), StringDecryptor.decrypt(""), hours, minutes, seconds)

            }

            // On a natural finish, zeroing timerMillis makes the next start begin again from the
            // saved minutes.
            override fun onFinish() {
                binding.tvTimer.text = StringDecryptor.decrypt("")
                timerMillis = 0L
                isRunning = false
            }
        }

        timer?.start()
        isRunning = true
    }


    /**
     * Cancels the countdown but leaves timerMillis unchanged, which makes this a pause rather than
     * a reset.
     */
    fun stopTimer() {
        if (isRunning) {
            timer?.cancel()
            isRunning = false
            timer = null
        }
    }

    /**
     * Milliseconds left in the current or stopped countdown. A value of 0 means the next start
     * uses the saved minutes.
     */
    private var timerMillis: Long = 0L
    private var isRunning = false
    private var isTimeSet = false
    private var isEnabled = false
    /**
     * Turns a minute count into hours, minutes and zero seconds, e.g. 90 gives 1, 30, 0, which are
     * then passed to the format string.
     */
    fun formatTime(minutes: Long): String {
        val hours = minutes / 60
        val mins = minutes % 60
        val secs = 0
        return String.format(StringDecryptor.decrypt(""), hours, mins, secs)
    }


    /**
     * The enabled flag is reloaded from PermissionChecker on each resume. The timer label is
     * rewritten from the stored value only when no countdown is running, so it does not overwrite
     * live ticks.
     */
    override fun onResume() {
        super.onResume()
        isEnabled = PermissionChecker.getBoolean(StringDecryptor.decrypt(""), false)
        if (isEnabled) {
            if (!isRunning) {
                binding.tvTimer.setText(formatTime(PermissionChecker.getLong(StringDecryptor.decrypt(""))))
            }
            refreshViews()
        }
    }

    /**
     * Names and game number come from PermissionChecker while scores come from the fields, so this
     * can be called after any change to either.
     */
    private fun refreshViews() {
        val gameNumber = PermissionChecker.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        val nameOne = PermissionChecker.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        val nameTwo = PermissionChecker.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))


        binding.tvGameNumber.text = "第" + gameNumber + "场"
        binding.tvNameOne.text = nameOne
        binding.tvNameTwo.text = nameTwo
        binding.tvHomeScore.text = homeScore.toString()
        binding.tvOtherScore.text = otherScore.toString()
        binding.tvGuestScore.text = guestScore.toString()
        binding.tvExtraScore.text = extraScore.toString()

    }

    /**
     * Cancels the timer and clears every in-memory value, then removes five stored entries, so the
     * buttons stay disabled until the dialog is submitted again.
     */
    private fun resetAll() {
        homeScore = 0
        otherScore = 0
        guestScore = 0
        extraScore = 0
        timerMillis = 0L
        timer?.cancel()
        isRunning = false
        timer = null
        isEnabled = false
        binding.tvTimer.text = StringDecryptor.decrypt("")
        PermissionChecker.remove(StringDecryptor.decrypt(""))
        PermissionChecker.remove(StringDecryptor.decrypt(""))
        PermissionChecker.remove(StringDecryptor.decrypt(""))
        PermissionChecker.remove(StringDecryptor.decrypt(""))
        PermissionChecker.remove(StringDecryptor.decrypt(""))
        refreshViews()
    }

    /**
     * Stopping here keeps onTick from writing to the binding of a view that has been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
    }

    override fun requiresLogin(): Boolean {
        TODO("Not yet implemented")
    }

    protected fun onViewReady() {

    }

    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBasketballScoreboardBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * The increment handlers read and write scores through these accessors instead of the fields
     * directly.
     */
    fun getHomeScore(): Int {
        return homeScore
    }

    fun setHomeScore(homeScore: Int) {
        this.homeScore = homeScore
    }

    fun getOtherScore(): Int {
        return otherScore
    }

    fun setOtherScore(otherScore: Int) {
        this.otherScore = otherScore
    }

    fun getGuestScore(): Int {
        return guestScore
    }

    fun setGuestScore(guestScore: Int) {
        this.guestScore = guestScore
    }

    fun getExtraScore(): Int {
        return extraScore
    }

    fun setExtraScore(extraScore: Int) {
        this.extraScore = extraScore
    }

    /**
     * Gates every score and timer button in initData; it is set from the stored flag in onResume
     * and on submit, and cleared by resetAll.
     */
    fun isEnabled(): Boolean {
        return isEnabled
    }

    fun setEnabled(enabled: Boolean) {
        this.isEnabled = enabled
    }

    fun isTimeSet(): Boolean {
        return isTimeSet
    }

    fun setTimeSet(timeSet: Boolean) {
        isTimeSet = timeSet
    }

    fun getTimerMinutes(): Int {
        return timerMinutes
    }

    fun setTimerMinutes(timerMinutes: Int) {
        this.timerMinutes = timerMinutes
    }
}
