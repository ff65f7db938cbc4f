/*
 * Pair of hooks called around a loading phase.
 */
package com.garrilio.accumulate.path

interface LoadingListener {
    fun start()
    fun finish()
}
