/*
 * Callback pair for an ApiClient call: parsed result, or the failure.
 */
package com.garrilio.accumulate.path

interface ApiResultListener<T> {
    fun onResponse(result: T)
    fun onFailure(e: Throwable)
}
