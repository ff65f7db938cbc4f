/*
 * Answer that carries only the kol status code.
 */
package com.garrilio.accumulate.path.bean

class Success {
    var kol: String? = null
}
