/*
 * A payout account, stored by MethodUtil per country and channel.
 */
package com.garrilio.accumulate.path.bean

class Account {
    var account: String? = null
    var fullName: String? = null
    var channelCode: String? = null
    var iconPosition: Int = 0
    var countryCode: String? = null
}
