/*
 * Backs screens that list, delete and extract copywriting records by sending asynchronous
 * ApiClient requests and publishing the results through LiveData. postValue is used so callbacks
 * may arrive off the main thread. Each failure shows a Toast and posts null, so observers must
 * treat null as failure. loadPage drops overlapping calls with the loading flag and adopts the
 * page counters the server returns.
 */
package com.velnotix.model

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.velnotix.bean.GenerateRecordBean
import com.velnotix.bean.VideoWenBean
import com.umeng.socialize.utils.ContextUtil
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.RequestFactory

class TeleprompterViewModel : ViewModel() {
    val extractionResult = MutableLiveData<VideoWenBean>()
    val recordList = MutableLiveData<List<GenerateRecordBean.GenerateRecordDtoListDTO>>()
    val deleteResult = MutableLiveData<String>()
    /**
     * Overwritten from the response on success, not from the argument passed to loadPage.
     */
    var pageNo = 1
    var totalPage = 0
    var loading = false

    fun loadPage(page: Int) {
        // A call made while a request is in flight is ignored, not queued; every callback path
        // clears the flag.
        if (loading) return
        loading = true
        ApiClient.newCall(RequestFactory.createRequest("tool-creative-service/api/ai/copywrite/listCopywriting"))
            .addParam("pageNo", page)
            .enqueue(object : IResponse<GenerateRecordBean> {
                override fun onFailure(code: String?, msg: String?) {
                    // 显示错误信息
                    Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT).show()
                    // Null marks a failure, while an empty list (posted below) marks a page with
                    // no records.
                    recordList.postValue(null)

                    loading = false
                }

                override fun onSuccess(data: GenerateRecordBean?) {
                    if (data == null) {
                        recordList.postValue(null)
                        loading = false
                        return
                    }
                    // Server values replace the local counters only when a response body arrives.
                    totalPage = data.totalPage
                    pageNo = data.pageNo
                    if (data.generateRecordDtoList != null && data.generateRecordDtoList.isNotEmpty()) {
                        recordList.postValue(data.generateRecordDtoList)
                    } else {
                        recordList.postValue(ArrayList())
                    }
                    loading = false
                }
            })
    }

    /**
     * Has no in-flight guard, so repeated calls each send a request.
     */
    fun deleteCopywriting(requestId: String) {
        // 进行删除操作
        ApiClient.newCall(RequestFactory.createRequest("tool-creative-service/api/ai/copywrite/delCopywriting"))
            .addParam("requestId", requestId)
            .enqueue(object : IResponse<String> {
                override fun onFailure(code: String?, msg: String?) {
                    // 显示错误信息
                    val msg = runCatching { JSONObject(msg).optString("msg") }.getOrDefault("")
                    Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT).show()
                    deleteResult.postValue(null)
                }

                override fun onSuccess(data: String?) {
                    // 删除成功，通知UI刷新
                    deleteResult.postValue("delete_success")
                }
            })
    }

    fun extractCopywriting(compandType: Int, source: String, url: String) {
        ApiClient.newCall(RequestFactory.createRequest("tool-creative-service/api/ai/copywrite/copywritingExtraction/new2"))
            .addParam("compandType", compandType)
            .addParam("source", source)
            .addParam("url", url)
            .enqueue(object : IResponse<VideoWenBean> {
                override fun onFailure(code: String?, msg: String?) {
                    // Parses with fastjson; a null message, a non-object body such as an array, or
                    // a non-string "msg" all yield an empty string.
                    var msg = msg?.let {
                        val parsed = runCatching { JSON.parse(it) }.getOrNull()
                        val errorMsg =
                            if (parsed is com.alibaba.fastjson.JSONObject) {
                                parsed["msg"] as? String ?: ""
                            } else {
                                ""  // 处理不是 JSONObject 的情况
                            }
                        errorMsg
                    } ?: ""

                    Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_SHORT).show()
                    extractionResult.postValue(null)
                }

                override fun onSuccess(data: VideoWenBean?) {
                    // A success with a null body posts null, which observers cannot tell apart
                    // from a failure.
                    extractionResult.postValue(data)
                }
            })
    }

}
