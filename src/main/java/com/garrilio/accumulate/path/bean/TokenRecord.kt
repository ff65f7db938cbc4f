/*
 * Mutable record whose text fields start as null and whose type and coins start at 0.
 */
package com.garrilio.accumulate.path.bean

class TokenRecord {



    var channelNameme: String? = null
    var jine: String? = null
    var dateTime: String? = null
    var offerLogo: String? = null
    var offerName: String? = null
    var type = 0
    var coins = 0
}
