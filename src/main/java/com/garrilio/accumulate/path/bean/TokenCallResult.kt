/*
 * Token call answer: kol status, with gt inside box.
 */
package com.garrilio.accumulate.path.bean

class TokenCallResult {
    var kol: String? = null
    var box: BoxBean? = null

    class BoxBean {
        var gt: String? = null
    }
}
