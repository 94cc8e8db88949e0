/*
 * Wraps ApiService calls for GET, JSON POST, form POST, multipart upload and streamed download,
 * and returns a Kotlin Result instead of letting exceptions escape. Each call runs on a
 * caller-chosen dispatcher, IO by default. The reified inline methods capture T as a Gson Type and
 * pass it to handleResponse, which parses the raw body, while ExceptionConverter turns caught
 * exceptions into failures. apiService is rebuilt from ClientFactory's current Retrofit on every
 * access. The non-suspending postJson overload launches the suspending one in MainScope so Java
 * code can get a callback.
 */
package com.health.eye.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.health.eye.base.BaseBean
import java.io.File
import java.lang.reflect.Type
import java.util.function.BiConsumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// 网络请求工具类：封装GET/POST/文件上传/下载逻辑，统一异常处理
class NetRequester {
    // 每次取ClientFactory当前的Retrofit，switchBaseUrl之后立即生效
    @PublishedApi
    internal val apiService get() = ClientFactory.getRetrofit().create(ApiService::class.java)

    // 1. GET请求：支持无参数和带参数（Map<String, Any>）
    suspend inline fun <reified T> get(
        url: String,
        params: Map<String, Any> = emptyMap(),
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Result<T> {
        return withContext(dispatcher) {
            try {
                // 调用GET请求接口
                val response = apiService.get(url, params)
                // The anonymous TypeToken subclass keeps the inlined reified T, so nested generics
                // such as BaseBean<List<X>> still reach Gson despite erasure.
                handleResponse(response, object : TypeToken<T>() {}.type) // 处理响应结果
            } catch (e: Exception) {
                // 异常转换为自定义NetException，返回失败结果
                Result.failure(ExceptionConverter.convert(e))
            }
        }
    }

    // 2. POST JSON请求：用于提交带Json体的请求
    suspend inline fun <reified T> postJson(
        url: String,
        body: Any?,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Result<T> {
        return withContext(dispatcher) {
            try {
                val response = apiService.postJson(url, body)
                handleResponse(response, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                // Gson parse errors thrown inside handleResponse also land here, not only network
                // failures.
                Result.failure(ExceptionConverter.convert(e))
            }
        }
    }

    // 3. POST表单请求：适用于普通表单提交
    suspend inline fun <reified T> postForm(
        url: String,
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Result<T> {
        return withContext(dispatcher) {
            try {
                val response = apiService.postForm(url, params)
                handleResponse(response, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                Result.failure(ExceptionConverter.convert(e))
            }
        }
    }

    // 4. 文件上传：支持上传单个文件 + 额外表单参数
    suspend inline fun <reified T> uploadFile(
        url: String,
        file: File, // 待上传的文件
        fileKey: String = "file",
        params: Map<String, String> = emptyMap(),//其它参数
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Result<T> {
        return withContext(dispatcher) {
            try {
                // 将文件封装为multipart表单项
                val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // The part is named by fileKey and carries file.name as its filename, so the
                // server sees the original name.
                val part = MultipartBody.Part.createFormData(fileKey, file.name, requestBody)
                // The file part goes in first, then each extra param as a plain text field. With
                // empty params the body holds only the file.
                val body = MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part)
                    .apply { params.forEach { (key, value) -> addFormDataPart(key, value) } }.build()
                val response = apiService.upload(url, body)
                handleResponse(response, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                Result.failure(ExceptionConverter.convert(e))
            }
        }
    }

    // 5. 文件下载（带进度监听）：支持进度回调，保存文件到本地
    suspend fun downloadFile(
        url: String,
        savePath: String, // 文件保存本地路径
        progressCallback: (Int) -> Unit = {}, // 进度回调（0-100）
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Result<File> {
        return withContext(dispatcher) {
            try {
                val response = apiService.download(url)

                // Non-2xx responses fail with the status code before any file is created, so
                // nothing is written to savePath.
                if (!response.isSuccessful) {
                    return@withContext Result.failure(
                        NetException.HttpError(response.code())
                    )
                }

                val body = response.body()
                    ?: return@withContext Result.failure(
                        NetException.UnknownError("文件内容为空", null)
                    )

                // mkdirs makes missing parent directories. outputStream below then overwrites any
                // file already at savePath.
                val file = File(savePath).apply {
                    parentFile?.mkdirs()
                }

                // contentLength is -1 when the server sends no length, which turns progress
                // reporting off.
                val total = body.contentLength()
                var current = 0L

                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var len: Int

                        // read returns -1 at end of stream. The also block stores each chunk's
                        // byte count in len for the write and the running total.
                        while (input.read(buffer).also { len = it } != -1) {
                            output.write(buffer, 0, len)
                            current += len

                            // 长度未知时无法计算进度
                            if (total > 0) {
                                // Multiplying before dividing keeps Long precision. For example,
                                // current 4096 of total 10000 gives 409600 / 10000 = 40. The
                                // callback fires once per chunk on the dispatcher thread, so the
                                // same percentage can repeat.
                                val progress =  (100 * current / total).toInt()
                                progressCallback(progress)
                            }
                        }

                        output.flush()
                    }
                }

                Result.success(file)
            } catch (e: Exception) {
                Result.failure(ExceptionConverter.convert(e))
            }
        }
    }

    // 6. 供Java层调用：异步POST JSON，结果（BaseBean，失败时为错误信息）在主线程回调
    fun postJson(url: String, body: Any?, callback: BiConsumer<BaseBean<Any>?, String?>) {
        // Each call creates a new MainScope, so the callback runs on the main thread.
        MainScope().launch {
            val result = postJson<BaseBean<Any>>(url, body)
            val bean = result.getOrNull()
            // The error string is null when the bean reports success. Otherwise it is the bean's
            // msg, or the exception message when nothing was parsed.
            callback.accept(bean, if (bean?.isSuccess() == true) null else bean?.msg ?: result.exceptionOrNull()?.message)
        }
    }

    // 响应处理通用方法：统一判断响应成功/失败，按调用方的类型解析响应体
    @PublishedApi
    internal fun <T> handleResponse(response: Response<ResponseBody>, type: Type): Result<T> {
        // isSuccessful covers 2xx codes. A missing body, or one Gson parses to null such as an
        // empty string, becomes UnknownError.
        return if (response.isSuccessful) {
            // 响应成功，返回响应体（非空校验）
            response.body()?.string()?.let { Gson().fromJson<T>(it, type) }?.let { Result.success(it) }
                ?: Result.failure(NetException.UnknownError("响应体为空", null))
        } else {
            // 响应失败（如404、500），返回HttpError异常
            Result.failure(NetException.HttpError(response.code()))
        }
    }
}
