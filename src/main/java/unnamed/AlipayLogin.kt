package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blizzard.tool.auth.bean.AuthResult
import com.blizzard.tool.network.response.IResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

/**
 * 支付宝相关业务工具类
 */
object AlipayLogin {
    val TAG: String = StringDecryptor.decrypt("")

    /**
     * 登录
     * (用授权码请求登录接口)
     */
    private fun requestAuthLogin(authCode: String, au: (AuthResponse) -> Unit) {
        ApiClient.newCall(RequestFactory.createRequest(StringDecryptor.decrypt("")))
            .addParam(StringDecryptor.decrypt(""), authCode).enqueue(SimpleResultCallback(au, authCode))
    }

    /**
     * 拉取授权码。
     * (调用拉起授权的方法)
     */
    fun startAlipayAuth(source: String, au: (AuthResponse) -> Unit) {

        if (!isAlipayInstalled(Utils.getApp())) {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
            au(AuthResponse(-1, StringDecryptor.decrypt("")))
            return
        }

        val authInfo = AuthTask(ActivityUtils.getTopActivity())

        ApiClient.newCall(RequestFactory.createRequest(StringDecryptor.decrypt("")))
            .enqueue(AuthTaskCallback(au, authInfo))
    }

    /**
     * 判断是否安装了支付宝
     * (检查支付宝是否安装的方法)
     */
    fun isAlipayInstalled(context: Context): Boolean {
        val uri: Uri = Uri.parse(StringDecryptor.decrypt(""))
        val intent = Intent(StringDecryptor.decrypt(""), uri)
        return intent.resolveActivity(context.packageManager) != null
    }

    private class SimpleResultCallback(
        private val callback: (AuthResponse) -> Unit, private val info: String
    ) : IResponse<Any> {
        override fun onFailure(code: String?, msg: String) {

            DebugLogger.log()
            StringDecryptor.decrypt("")
            val failureMsg = (StringDecryptor.decrypt("") + msg + StringDecryptor.decrypt("") + info + StringDecryptor.decrypt(
                ""
            ))
            callback(AuthResponse(-2, failureMsg))
        }

        override fun onSuccess(data: Any?) {

            DebugLogger.log()
            StringDecryptor.decrypt("")

            val successMsg = (StringDecryptor.decrypt("") + info + StringDecryptor.decrypt(""))
            callback(AuthResponse(0, successMsg))
        }
    }

    private class AuthTaskCallback(
        private val callback: (AuthResponse) -> Unit, private val authTask: AuthTask
    ) : IResponse<JSONObject> {
        override fun onSuccess(data: JSONObject?) {
            if (data == null) {
                return
            }
            val orderId = data.getString(StringDecryptor.decrypt(""))
            DebugLogger.log()
            val orderLog = StringDecryptor.decrypt("") + orderId
            if (orderId == null || orderId.length == 0) {
                callback(
                    AuthResponse(
                        -2, StringDecryptor.decrypt("")
                    )
                )
                return
            }

            ThreadDispatcher.runOnBackground { performAuth(authTask, orderId, callback) }
        }

        override fun onFailure(code: String?, msg: String) {

            val failureMsg = (StringDecryptor.decrypt("") + msg + StringDecryptor.decrypt("") + code + StringDecryptor.decrypt(
                ""
            ))
            callback(AuthResponse(-2, failureMsg))
        }

        companion object {
            /**
             * 执行支付宝的认证。
             * @param callback 异步回调。
             * @param token 授权请求参数。
             */
            private fun performAuth(
                authTask: AuthTask, token: String, callback: (AuthResponse) -> Unit
            ) {
                val authResult = AuthResult(authTask.authV2(token, true), true)
                if (TextUtils.equals(
                        authResult.resultStatus, StringDecryptor.decrypt("")
                    ) && TextUtils.equals(
                        authResult.resultCode, StringDecryptor.decrypt("")
                    )
                ) {
                    requestAuthLogin(
                        authResult.authCode, callback
                    )

                } else {
                    callback(
                        AuthResponse(
                            authResult.resultStatus.toInt(),
                            authResult.toString()
                        )
                    )
                }
            }
        }
    }
}
