/*
 * A Retrofit interface of generic endpoints that take the target URL on each call instead of fixed
 * paths. Each returns Response<ResponseBody>, so callers get the raw status and body unparsed, and
 * a non-2xx status does not throw.
 */
package com.health.eye.net

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * @desc 接口api
 */
interface ApiService {

    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any> = emptyMap()
    ): Response<ResponseBody>


    @FormUrlEncoded
    @POST
    suspend fun postForm(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Response<ResponseBody>


    /**
     * The body is serialized by the converter the Retrofit instance was built with.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun postJson(
        @Url url: String,
        @Body body: Any?
    ): Response<ResponseBody>


    @POST
    suspend fun upload(
        @Url url: String,
        @Body body: MultipartBody
    ): Response<ResponseBody>


    @GET
    suspend fun download(
        @Url url: String
    ): Response<ResponseBody>
}
