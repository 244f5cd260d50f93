/*
 * Uploads local files (images, text, PDF, audio, video) to Alibaba Cloud OSS with temporary STS
 * credentials and reports a URL string through a callback. Each public upload method first checks
 * that both a client and a token exist. If they don't, it starts initOss, which gets a token
 * through fetchToken and builds the client in initClient, and it calls itself again once that job
 * finishes. The upload runs in a coroutine: a private Async helper waits for updateOssClient to
 * renew credentials near expiry, builds a timestamped object key and a PutObjectRequest with
 * public-read metadata, and passes it to putObjectAsync. putObjectAsync turns the SDK callback
 * into a suspend call. The token and ossClient fields are the shared state every step reads;
 * ossClient is set only in initClient.
 */
package com.renrilin.stepaward.base.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.model.CannedAccessControlList
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ApiClient
import unnamed.ClipboardUtils
import unnamed.ConditionChecker
import unnamed.JsonBody
import unnamed.RequestFactory
import unnamed.ScopeFactory
import unnamed.StringDecryptor

/**
 * 文件上传到阿里云的管理类
 *
 */
object OssManager {
    /**
     * Coroutine scope from ScopeFactory that owns every launch in this object: the upload
     * coroutines, the credential refresh and initialisation.
     */
    private val scope = ScopeFactory.createScope()

    /**
     * Current STS token. Besides the credentials it supplies the bucket, the object key prefix and
     * the expiration string that updateOssClient parses. It is first set in initClient and
     * replaced when credentials are refreshed.
     */
    private var token: OssTokenBean? = null
    /**
     * Client built in initClient. An upload runs only when both this and token are non-null;
     * otherwise initOss is started first.
     */
    private var ossClient: OSSClient? = null

    /**
     * Completion callback for uploadTxt and uploadMusic. result is the URL, or an empty string
     * when initialisation or the upload fails.
     */
    interface UploadCallback {
        fun onComplete(result: String)
    }


    /**
     * Same shape as UploadCallback, used by uploadImage and uploadPdf.
     */
    interface ResultCallback {
        fun onComplete(result: String)
    }


    /**
     * Used by uploadVideo. onProgress receives the byte counts reported by the OSS progress
     * callback during the upload, and onComplete then gets the URL or an empty string.
     */
    interface ProgressCallback {
        fun onProgress(currentSize: Long, totalSize: Long)
        fun onComplete(result: String)
    }


    /**
     * 上传图片
     *
     * @param imageFilePath 图片路径
     */
    fun uploadImage(imageFilePath: String, cb: ResultCallback) {
        // When not yet initialised, starts initOss. Once that job completes, it either reports an
        // empty string (the fetch failed, so the fields are still unset) or calls this method
        // again, which then takes the upload branch. Each call made before initialisation starts
        // its own initOss.
        if (ossClient == null || token == null) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            initOss().invokeOnCompletion {
                if (ossClient == null || token == null) cb.onComplete("") else uploadImage(imageFilePath, cb)
            }
        } else {
            // The upload runs on Dispatchers.Default and the callback is invoked from that
            // coroutine, not switched to the main thread. A null URL from a failed upload is
            // passed on as an empty string.
            scope.launch(Dispatchers.Default) {
                val imgUrl = uploadImageAsync(imageFilePath);
                cb.onComplete(imgUrl ?: "");
            }
        }
    }


    /**
     * 上传txt
     *
     * @param musicFilePath 文件路径
     */
    fun uploadTxt(musicFilePath: String, cb: UploadCallback) {
        // Same initialise-then-retry flow as uploadImage; the result is delivered through
        // cb.onComplete below.
        if (ossClient == null || token == null) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            initOss().invokeOnCompletion {
                if (ossClient == null || token == null) cb.onComplete("") else uploadTxt(musicFilePath, cb)
            }
        } else {
            scope.launch(Dispatchers.Default) {
                val audioUrl = uploadTxtAsync(musicFilePath, cb);
                cb.onComplete(audioUrl ?: "");
            }
        }
    }

    /**
     * 上传PDF
     *
     * @param pdfFilePath PDF文件路径
     */
    fun uploadPdf(pdfFilePath: String, cb: ResultCallback) {
        // Same flow as uploadImage, ending in ResultCallback.onComplete with the URL or an empty
        // string.
        if (ossClient == null || token == null) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            initOss().invokeOnCompletion {
                if (ossClient == null || token == null) cb.onComplete("") else uploadPdf(pdfFilePath, cb)
            }
        } else {
            scope.launch(Dispatchers.Default) {
                val pdfUrl = uploadPdfAsync(pdfFilePath);
                cb.onComplete(pdfUrl ?: "");
            }
        }
    }

    /**
     * 上传音频
     *
     * @param musicFilePath 音频路径
     */
    fun uploadMusic(musicFilePath: String, cb: UploadCallback) {
        // Same initialise-then-retry flow as uploadImage, with the audio file path as the upload
        // source.
        if (ossClient == null || token == null) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            initOss().invokeOnCompletion {
                if (ossClient == null || token == null) cb.onComplete("") else uploadMusic(musicFilePath, cb)
            }
        } else {
            scope.launch(Dispatchers.Default) {
                val audioUrl = uploadMusicAsync(musicFilePath, cb)
                cb.onComplete(audioUrl ?: "")
            }
        }
    }


    /**
     * 上传视频
     *
     * @param videoFilePath 视频路径
     */
    fun uploadVideo(videoFilePath: String, cb: ProgressCallback) {
        // When initialisation fails, onComplete receives the empty string without any onProgress
        // call before it.
        if (ossClient == null || token == null) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            initOss().invokeOnCompletion {
                if (ossClient == null || token == null) cb.onComplete("") else uploadVideo(videoFilePath, cb)
            }
        } else {
            scope.launch(Dispatchers.Default) {
                val videoUrl = uploadVideoAsync(videoFilePath, cb);
                cb.onComplete(videoUrl ?: "");
            }
        }
    }

    /**
     * 异步上传到 OSS
     */
    private suspend fun uploadMusicAsync(musicFilePath: String, cb: UploadCallback): String? = withContext(Dispatchers.IO) {
        // join waits for the refresh coroutine, so the token and client read below already hold
        // any credentials renewed within five minutes of expiry.
        updateOssClient().join();
        // The key is the token's prefix, then ConditionChecker.currentSegment(), a slash, the
        // current epoch milliseconds, an app tag from ClipboardUtils and a fixed suffix. For
        // example, prefix P and segment S give P + S + "/" + 1700000000000 + tag + suffix, so
        // uploads made in different milliseconds get different keys.
        val objectKey = token?.objectKey + ConditionChecker.currentSegment() + "/" + System.currentTimeMillis() + ClipboardUtils.appTag(Utils.getApp()) + StringDecryptor.decrypt("")
        // Uploads from the local file path into the bucket named by the current token.
        val put = PutObjectRequest(token?.bucket, objectKey, musicFilePath);
        //设置进度回调
        put.setProgressCallback { request, currentSize, totalSize ->
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + currentSize + StringDecryptor.decrypt("") + totalSize
        }
        //设置元数据
        val metadata = ObjectMetadata()
        // Asks for a public-read ACL on the stored object through a header, plus one more fixed
        // header.
        metadata.setHeader(StringDecryptor.decrypt(""), CannedAccessControlList.PublicRead)
        metadata.setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        put.metadata = metadata;
        // Suspends until the SDK reports success or failure; the result is the URL or null.
        val key = putObjectAsync(put)
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + key
        return@withContext key;


    }

    /**
     * 异步上传到 OSS
     */
    private suspend fun uploadImageAsync(imageFilePath: String): String? = withContext(Dispatchers.IO) {
        // Same steps as uploadMusicAsync: wait for the credential refresh, then build the key, the
        // request and the metadata.
        updateOssClient().join();
        val objectKey = token?.objectKey + ConditionChecker.currentSegment() + "/" + System.currentTimeMillis() + ClipboardUtils.appTag(Utils.getApp()) + StringDecryptor.decrypt("")
        val put = PutObjectRequest(token?.bucket, objectKey, imageFilePath);
        //设置进度回调
        put.setProgressCallback { request, currentSize, totalSize ->
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + currentSize + StringDecryptor.decrypt("") + totalSize
        }
        //设置元数据
        val metadata = ObjectMetadata()
        metadata.setHeader(StringDecryptor.decrypt(""), CannedAccessControlList.PublicRead)
        metadata.setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        put.metadata = metadata;
        // Returns the URL from putObjectAsync unchanged, or null on failure.
        val key = putObjectAsync(put)
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        return@withContext key;
    }

    /**
     * 异步上传到 OSS
     */
    private suspend fun uploadTxtAsync(musicFilePath: String, cb: UploadCallback): String? = withContext(Dispatchers.IO) {
        // Same key, metadata and upload steps as uploadMusicAsync, using the text file path.
        updateOssClient().join();
        val objectKey = token?.objectKey + ConditionChecker.currentSegment() + "/" + System.currentTimeMillis() + ClipboardUtils.appTag(Utils.getApp()) + StringDecryptor.decrypt("")
        val put = PutObjectRequest(token?.bucket, objectKey, musicFilePath);
        //设置进度回调
        put.setProgressCallback { request, currentSize, totalSize ->
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + currentSize + StringDecryptor.decrypt("") + totalSize
        }
        //设置元数据
        val metadata = ObjectMetadata()
        metadata.setHeader(StringDecryptor.decrypt(""), CannedAccessControlList.PublicRead)
        metadata.setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        put.metadata = metadata;
        val key = putObjectAsync(put)
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + key
        return@withContext key;
    }

    private suspend fun uploadPdfAsync(pdfFilePath: String): String? = withContext(Dispatchers.IO) {
        // Same refresh-then-upload sequence as the other helpers, for the PDF path.
        updateOssClient().join()
        val objectKey = token?.objectKey + ConditionChecker.currentSegment() + "/" + System.currentTimeMillis() + ClipboardUtils.appTag(Utils.getApp()) + StringDecryptor.decrypt("")
        val put = PutObjectRequest(token?.bucket, objectKey, pdfFilePath)

        put.setProgressCallback { request, currentSize, totalSize ->
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + currentSize + StringDecryptor.decrypt("") + totalSize
        }

        // apply sets both headers on the new metadata before it is attached to the request.
        val metadata = ObjectMetadata().apply {
            setHeader(StringDecryptor.decrypt(""), CannedAccessControlList.PublicRead)
            setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        put.metadata = metadata

        // 使用 putObjectAsync 进行上传并处理结果
        val key = putObjectAsync(put)
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        return@withContext key
    }


    /**
     * 异步上传到 OSS
     */
    private suspend fun uploadVideoAsync(videoFilePath: String, cb: ProgressCallback): String? = withContext(Dispatchers.IO) {
        // Same key and metadata steps as the other helpers; only the progress handling differs.
        updateOssClient().join();
        val objectKey = token?.objectKey + ConditionChecker.currentSegment() + "/" + System.currentTimeMillis() + ClipboardUtils.appTag(Utils.getApp()) + StringDecryptor.decrypt("")
        val put = PutObjectRequest(token?.bucket, objectKey, videoFilePath);
        //设置进度回调
        put.setProgressCallback { request, currentSize, totalSize ->
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + currentSize + StringDecryptor.decrypt("") + totalSize
        }
        //设置元数据
        val metadata = ObjectMetadata()
        metadata.setHeader(StringDecryptor.decrypt(""), CannedAccessControlList.PublicRead)
        metadata.setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        put.metadata = metadata;
        // This call comes after the first setProgressCallback, so it replaces it and passes each
        // reported currentSize and totalSize to the caller's onProgress.
        put.setProgressCallback { request, currentSize, totalSize ->
            cb.onProgress(currentSize, totalSize)//上传视频传入进度回调
        }
        val key = putObjectAsync(put)
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        return@withContext key;
    }


    /**
     * Turns the SDK's asyncPutObject callback into a suspend call through suspendCoroutine.
     * onSuccess resumes with a URL made from a fixed prefix plus the object key. onFailure resumes
     * with null and then prints or reads the exception details. Each callback resumes the
     * continuation once.
     */
    private suspend fun putObjectAsync(request: PutObjectRequest): String? {
        // Read before the upload starts, so the success URL uses the key this request was built
        // with.
        val objectKey = request.objectKey
        val objectKeyResult = suspendCoroutine<String?> { cont ->
            ossClient?.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                //上传成功时的回调
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("") + objectKey
                    // The URL is a fixed prefix followed by the object key, so only the key makes
                    // URLs differ.
                    val publicUrl = StringDecryptor.decrypt("") + objectKey
                    //返回上传地址给调用方
                    cont.resume(publicUrl)

                }

                //上传失败时的回调
                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                    //上传失败
                    cont.resume(null)
                    // 请求异常
                    clientExcepion?.printStackTrace()
                    // 服务异常
                    serviceException?.let {
                        StringDecryptor.decrypt("")
                        it.errorCode
                        StringDecryptor.decrypt("")
                        it.requestId
                        StringDecryptor.decrypt("")
                        it.hostId
                        StringDecryptor.decrypt("")
                        it.rawMessage
                    }
                }

            })
        }
        // Null here means the upload failed; the public upload methods turn it into an empty
        // string.
        return objectKeyResult
    }

    /**
     * Launches a credential check on Dispatchers.Default and returns its Job so the upload helpers
     * can join it. With no client or token it returns at once and leaves initialisation to
     * initOss.
     */
    private fun updateOssClient() = scope.launch(Dispatchers.Default) {
        if (ossClient == null || token == null) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            return@launch
        }
        // The date pattern and time zone used to read token.expiration come from StringDecryptor,
        // and both times are compared in seconds. For example, an expiration of 10000 s gives a
        // threshold of 9700 s: a clock reading of 9750 s fetches a new token, while 9650 s changes
        // nothing.
        val sdf = SimpleDateFormat(StringDecryptor.decrypt(""))
        sdf.timeZone = TimeZone.getTimeZone(StringDecryptor.decrypt(""))
        // 1. 获取token的过期时间并转换为时间戳
        val expirationTime = sdf.parse(token?.expiration).time / 1000  // 转换为秒
        // 2. 获取当前时间
        val currentTime = DateUtil.getFixedSkewedTimeMillis() / 1000  // 转换为秒

        // 3. 检查token是否快要过期（例如距离过期不到5分钟）
        if (currentTime > expirationTime - 300) {
            // 4. 如果即将过期或已过期，则调用接口获取新的token
            val newTokenBean = fetchToken()
            // A failed fetch leaves the old token and credentials in place, and the upload goes
            // ahead with them. On success only the credential provider is swapped; the client and
            // its endpoint stay as built in initClient.
            newTokenBean?.let {
                // 5. 更新OSSClient使用的新token
                ossClient?.updateCredentialProvider(OSSStsTokenCredentialProvider(it.accessKeyId, it.accessKeySecret, it.securityToken))
                // Storing the new token means later checks use its expiration and later keys use
                // its bucket and prefix.
                token = newTokenBean
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
            }
        }
        // 6. 如果token未过期或OSSClient已经更新了token，则不需要做任何操作
    }


    /**
     * 初始化OSS客户端配置。异步调用
     */
    fun initOss() = scope.launch(Dispatchers.Default) {

        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")

        // Public entry that fetches a token and builds the client; callers wait for the returned
        // Job to complete before checking the fields. If the fetch fails, nothing is changed and
        // ossClient and token keep their previous values.
        val ossTokenBean = fetchToken()

        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + ossTokenBean?.accessKeyId + StringDecryptor.decrypt("") + ossTokenBean?.accessKeySecret + StringDecryptor.decrypt("") + ossTokenBean?.securityToken

        // Every successful call builds a new OSSClient and replaces the previous one.
        ossTokenBean?.let { bean ->
            initClient(bean)
        }
    }


    /**
     * Builds the OSSClient from the token's endpoint and STS credentials, with 15-second connect
     * and socket timeouts, at most 5 concurrent requests and 2 retries, then stores the token.
     */
    private fun initClient(ossTokenBean: OssTokenBean) {
        val endpoint = ossTokenBean.endpoint
        val accessKeyId = ossTokenBean.accessKeyId
        val accessKeySecret = ossTokenBean.accessKeySecret
        val securityToken = ossTokenBean.securityToken

        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000 // 连接超时15秒。
            socketTimeout = 15 * 1000 // Socket超时15秒。
            maxConcurrentRequest = 5 // 最大并发请求数5个。
            maxErrorRetry = 2 // 失败后最大重试次数2次。
        }

        val oSSCredentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        // Uses the application context from Utils.getApp().
        ossClient = OSSClient(Utils.getApp(), endpoint, oSSCredentialProvider, conf)

        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")

        // The token is assigned after the client, so the upload methods, which need both, see a
        // non-null token only once the client exists.
        token = ossTokenBean
    }


    /**
     * 获取Oss临时token
     */
    private suspend fun fetchToken() =
        suspendCoroutine<OssTokenBean?> { cont ->
            run {
                // Posts an empty JSON object to the request built by RequestFactory and suspends
                // until ApiClient calls back. onSuccess resumes with the token bean and onFailure
                // resumes with null, which initOss and updateOssClient treat as no new token.
                ApiClient.newCall(RequestFactory.createRequest(StringDecryptor.decrypt(""))).post(JsonBody(JSONObject()), object : IResponse<OssTokenBean> {

                    override fun onSuccess(result: OssTokenBean?) {
                        // The result is cast to non-null and passed to handleToken, which resumes
                        // the continuation with it.
                        handleToken(result as OssTokenBean)
                    }

                    // Resumes with null so the coroutine waiting in fetchToken continues with no
                    // token.
                    override fun onFailure(code: String?, msg: String?) {
                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg
                        cont.resume(null)
                    }

                    fun handleToken(bean: OssTokenBean) {
                        cont.resume(bean)
                    }
                })
            }
        }
}
