/*
 * Request envelope for calls without parameters; yjbo serialises as {}.
 */
package com.garrilio.accumulate.path.bean

class NoParams {
    var yj: YjBean? = null
    var sje: String? = null
    var yjs: String? = null
    var yjbo: NoParamsBean? = null

    class NoParamsBean
}
