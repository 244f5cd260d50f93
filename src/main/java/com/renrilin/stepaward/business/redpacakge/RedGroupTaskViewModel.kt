/*
 * Loads red-packet-group withdrawal lists, claims ad rewards and submits withdrawals over the
 * network, publishing each result both to a LiveData and to an optional callback. Each request is
 * built by RequestFactory and queued through ApiClient, and results arrive in IResponse callbacks.
 * Values are pushed with postValue, so they can be delivered from a background thread. Claiming a
 * reward takes two requests: AdReporter first returns a number used as the timestamp, then the ad
 * details are serialized to JSON, encrypted and sent with the scene id. Failures post null and
 * pass null to the callback, but a null success body is handled differently per method.
 */
package com.renrilin.stepaward.business.redpacakge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrilin.stepaward.business.bean.RedGroupRewardInfo
import com.renrilin.stepaward.business.bean.RedGroupWithDrawListInfo
import com.renrilin.stepaward.business.bean.RedGroupWithDrawResultInfo
import com.renrilin.stepaward.business.scene.model.EncryptBean
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.google.gson.GsonBuilder
import unnamed.AdInfo
import unnamed.AdReporter
import unnamed.ApiClient
import unnamed.Encryptor
import unnamed.RequestFactory
import unnamed.StringDecryptor

class RedGroupTaskViewModel : ViewModel() {
    //红包组的提现数据
    private val withDrawListLiveData = MutableLiveData<RedGroupWithDrawListInfo>()
    /**
     * These public refs are the same MutableLiveData instances as the private fields, so outside
     * code can observe them and also set their values.
     */
    val withDrawListRef = withDrawListLiveData
    //红包组的奖励数据
    private val rewardLiveData = MutableLiveData<RedGroupRewardInfo>()
    val rewardLiveDataRef = rewardLiveData
    //提现结果数据
    private val withDrawResultLiveData = MutableLiveData<RedGroupWithDrawResultInfo>()
    val withDrawResultLiveDataRef = withDrawResultLiveData
    //请求提现数据
    fun loadWithDrawList(callback: ((RedGroupWithDrawListInfo?) -> Unit)? = null) {

        ApiClient.newCall(RequestFactory.createRequest(StringDecryptor.decrypt("")))
                .enqueue(object : IResponse<RedGroupWithDrawListInfo> {
                    override fun onSuccess(data: RedGroupWithDrawListInfo?) {
                        val info = data as RedGroupWithDrawListInfo?
                        handleWithDrawList(info)
                    }

                    // On failure, null is posted so observers see the list cleared, and the
                    // callback also receives null.
                    override fun onFailure(code: String?, msg: String?) {
                        withDrawListLiveData.postValue(null)
                        callback?.let { func ->
                            func(null)
                        }
                    }

                    private fun handleWithDrawList(info: RedGroupWithDrawListInfo?) {
                        // A successful response with no body stops here, so neither the LiveData
                        // nor the callback hears anything.
                        if (info == null) {
                            return
                        }
                        info.run {
                            // The callback runs before the post, and the posted value reaches
                            // observers later on the main thread.
                            callback?.let { func ->
                                func(info)
                            }

                            withDrawListLiveData.postValue(info)
                        }

                    }

                })

    }
    //请求广告奖励数据
    fun loadRewardAd(adInfo: AdInfo?,  sceneId:String,callback: ((RedGroupRewardInfo?) -> Unit)?) {
        // Without ad info nothing is sent and the callback is never invoked.
        if (adInfo == null) {
            return
        }
        val bean = EncryptBean()
        bean.adId = adInfo.adId
        bean.ecpm = adInfo.ecpm
        bean.sourceId = adInfo.sourceId
        // This flag is set to true on every call, whatever the ad's state.
        bean.isEcpmSuccess = true
            // The report uses the application context, and only its success starts the reward
            // request.
            AdReporter(Utils.getApp()).report(object : IResponse<Number> {
                override fun onSuccess(o: Number?) {

                    // The reported number is truncated to Long and stored as the bean's timestamp
                    // before upload.
                    uploadAdEvent((o as Number).toLong())
                }

                // If reporting fails, the flow ends without posting to rewardLiveData or calling
                // the callback.
                override fun onFailure(code: String?, msg: String?) {

                }

                private fun uploadAdEvent(timestamp: Long) {
                    bean.timestamp = timestamp
                    // The key and IV are read on each upload and passed to Encryptor with one more
                    // decrypted argument.
                    val cipherKey = StringDecryptor.decrypt("")
                    val cipherIv = StringDecryptor.decrypt("")
                    ApiClient.newCall(RequestFactory.createRequest(StringDecryptor.decrypt("")))
                            .addParam(StringDecryptor.decrypt(""), sceneId)
                            .addParam(StringDecryptor.decrypt(""),
                                    Encryptor.getInstance().encrypt(GsonBuilder().disableHtmlEscaping().create().toJson(bean),
                                            StringDecryptor.decrypt(""), cipherKey, cipherIv))
                            .enqueue(object : IResponse<RedGroupRewardInfo> {
                                override fun onSuccess(data: RedGroupRewardInfo?) {
                                    val info = data as RedGroupRewardInfo?
                                    handleReward(info)
                                }

                                override fun onFailure(code: String?, msg: String?) {
                                    rewardLiveData.postValue(null)
                                    callback?.let { func ->
                                        func(null)
                                    }
                                }

                                private fun handleReward(info: RedGroupRewardInfo?) {
                                    // Unlike the list and withdraw paths, a missing body here is
                                    // reported as null to both the LiveData and the callback.
                                    if (info == null) {
                                        rewardLiveData.postValue(null)
                                        callback?.let { func ->
                                            func(null)
                                        }
                                        return
                                    }

                                    rewardLiveData.postValue(info)
                                    callback?.let { func ->
                                        func(info)
                                    }
                                }

                            })
                }

            })
    }


    /**
     * Sends the given withdrawId and publishes the server's result to withDrawResultLiveData and
     * the callback.
     */
    fun withdraw(withdrawId: String, callback: ((RedGroupWithDrawResultInfo?) -> Unit)?) {

        ApiClient.newCall(RequestFactory.createRequest(StringDecryptor.decrypt("")))
                .addParam(StringDecryptor.decrypt(""), withdrawId)
                .enqueue(object : IResponse<RedGroupWithDrawResultInfo> {

                    override fun onSuccess(data: RedGroupWithDrawResultInfo?) {
                        val info = data as RedGroupWithDrawResultInfo?
                        handleWithDrawResult(info)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        withDrawResultLiveData.postValue(null)
                        callback?.let { func ->
                            func(null)
                        }
                    }

                    private fun handleWithDrawResult(info: RedGroupWithDrawResultInfo?) {
                        // As with the list request, an empty successful body is ignored, and the
                        // callback is not called.
                        if (info == null) {
                            return
                        }
                        info.run {
                            // Here the LiveData is posted before the callback runs, which is the
                            // reverse of the order in loadWithDrawList.
                            withDrawResultLiveData.postValue(info)
                            callback?.let { func ->
                                func(info)
                            }
                        }

                    }

                })

    }
}
