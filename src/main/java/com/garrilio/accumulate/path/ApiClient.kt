/*
 * Sends a text/plain POST to BuildConfig.SERVER_URL plus a path, and Gson-parses a successful
 * answer into the requested class. Network and parse errors are both routed to the listener's
 * onFailure. One shared instance from getInstance reuses a single OkHttpClient, Gson and
 * main-looper Handler for all calls.
 */
package com.garrilio.accumulate.path

import android.os.Handler
import android.os.Looper
import com.garrilio.accumulate.BuildConfig
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/** Posts a base64 envelope and parses the plain JSON answer; exactly one callback, on the main thread. */
class ApiClient {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())

    fun <T> post(path: String, body: String, clazz: Class<T>, listener: ApiResultListener<T>) {
        val request = Request.Builder().url(BuildConfig.SERVER_URL + path)
            .post(body.toRequestBody("text/plain".toMediaType())).build()
        // enqueue returns at once; onFailure or onResponse runs later on an OkHttp worker thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    // use closes the response on every path, including the throws inside it.
                    response.use {
                        // A non-2xx answer becomes a failure; for example, a 500 reaches the
                        // listener as IOException "HTTP 500".
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        // Gson returns null for an empty body, which is turned into a failure so
                        // onResponse never gets null.
                        gson.fromJson(it.body!!.string(), clazz) ?: throw IOException("empty answer")
                    }
                } catch (e: Exception) {
                    // Catches every exception, including malformed JSON or a missing body, and
                    // reports it instead of the result.
                    main.post { listener.onFailure(e) }
                    return
                }
                main.post { listener.onResponse(result) }
            }
        })
    }

    companion object {
        private val instance = ApiClient()
        fun getInstance() = instance
    }
}
