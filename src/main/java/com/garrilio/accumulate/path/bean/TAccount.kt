/*
 * Withdrawal request envelope. yjbo carries eight withdrawal fields plus ecjy, which Params.txsign
 * computes over a token and those eight fields.
 */
package com.garrilio.accumulate.path.bean

class TAccount {
    var yj: YjBean? = null
    var sje: String? = null
    var yjs: String? = null
    var yjbo: TAccountBean? = null

    class TAccountBean {
        var txid: String? = null
        var jb: String? = null
        var vfz: String? = null
        var tny: String? = null
        var hjj: String? = null
        var hkk: String? = null
        var hll: String? = null
        var hyy: String? = null
        var ecjy: String? = null
    }
}
