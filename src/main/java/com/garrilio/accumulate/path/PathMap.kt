package com.garrilio.accumulate.path

/** Paths of the new-layer calls, relative to BuildConfig.SERVER_URL. */
class PathMap {
    fun token() = "token"
    fun tx() = "tx"
    fun txList() = "txlist"
    fun customEvent() = "custom"

    companion object {
        private val instance = PathMap()
        fun getInstance() = instance
    }
}
