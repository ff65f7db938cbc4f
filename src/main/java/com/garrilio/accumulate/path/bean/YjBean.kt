package com.garrilio.accumulate.path.bean

/** Header of every new-layer request: user id, country, ad id, package, version and language. */
class YjBean(
    val hkid: String,
    val nccot: String,
    val ggad: String,
    val pacnam: String,
    val ver: String,
    val oyq: String
)
