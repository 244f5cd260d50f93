/*
 * Plays and practises one song at a time from a list passed in by the caller. The list arrives in
 * the "bean" extra and the starting index in "position". initView shows the current song's title
 * and text and whether it is already learned. The CD image toggles playback through
 * AudioPlayerHelper, with isPlaying tracking the state. The next button moves to the following
 * song and refreshes the view. Marking a song learned stores a per-song flag, increments a shared
 * practise counter and closes the screen. Audio is stopped and released whenever playback ends,
 * the song changes, or the activity is destroyed.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.blizzard.tool.base.activity.AbstractActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding

import unnamed.AudioPlayerHelper
import unnamed.ImageLoader
import unnamed.PermissionChecker
import unnamed.ToastHelper

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {

    /**
     * True between a play tap and its stop, completion or song change; it decides which branch the
     * CD tap takes.
     */
    var isPlaying = false
    /**
     * Index into videoList for the song on screen. Every view update and playback call reads
     * videoList at this index.
     */
    var currentIndex = 0
    var videoList: ArrayList<VideoBean> = arrayListOf()
    override fun inflateViewBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // These fields are set here, before the binding is returned, because initView indexes
            // videoList with currentIndex.
            videoList = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position",0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initView() {

        binding.tvSongValue.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvTitle.text = videoList[currentIndex].title
        binding.tvSongValue.text = videoList[currentIndex].songValue

        // The learned flag is keyed by song id, so each song keeps its own completed state across
        // visits.
        if (PermissionChecker.getBoolean("key_is_learn_song"+videoList[currentIndex].id,false)){
            binding.tvLearned.text = "已完成"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        }else{
            binding.tvLearned.text = "已学会"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
        ImageLoader.with(this)
            .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
            .into(binding.ivCd)

    }

    fun bindClickListeners() {

        //播放 暂停
        binding.ivCd.setOnClickListener {
            if (isPlaying) {
                isPlaying = false
                ImageLoader.with(this)
                    .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                    .into(binding.ivCd)
                AudioPlayerHelper.stop()
                AudioPlayerHelper.release()
            } else {
                isPlaying = true
                ImageLoader.with(this)
                    .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-15/img_cd_play.webp")
                    .into(binding.ivCd)
                // The callback runs when playback finishes. It restores the pause image, clears
                // isPlaying and releases the player, so the next tap starts playback again.
                AudioPlayerHelper.play(videoList[currentIndex].sourceUrl, {
                    ImageLoader.with(this)
                        .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                        .into(binding.ivCd)
                    isPlaying = false
                    AudioPlayerHelper.release()

                },true)
            }
        }

        // 点击下一首
        binding.btnNext.setOnClickListener {
            // Advances only when another song follows. With 5 songs, index 3 moves to 4, while
            // index 4 shows the toast instead.
            if (currentIndex<videoList.size-1){
                // Stops current audio before the index changes, so the old song does not keep
                // playing under the new title.
                AudioPlayerHelper.stop()
                AudioPlayerHelper.release()
                isPlaying = false
                currentIndex++
                ImageLoader.with(this)
                    .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                    .into(binding.ivCd)
                // Re-runs initView to redraw the title, lyrics and learned state for the new
                // index.
                initView()
            }else{
                ToastHelper.show(this,"当前已是最大练习题数")
            }
        }

        // 点击已学会
        binding.tvLearned.setOnClickListener {
            if (PermissionChecker.getBoolean("key_is_learn_song"+videoList[currentIndex].id,false)){
                ToastHelper.show(this,"您已学会该歌曲")
            }else{
                // Reached only while the song's flag is false, so the shared answer counter grows
                // at most once per song id.
                PermissionChecker.putInt("key_greathit_practise_answer_num",PermissionChecker.getInt("key_greathit_practise_answer_num",0)+1)
                PermissionChecker.putBoolean("key_is_learn_song"+videoList[currentIndex].id,true)
                finish()
            }
        }

        // 关闭
        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player even if playback is still running when the screen closes.
        AudioPlayerHelper.stop()
        AudioPlayerHelper.release()
    }
}
