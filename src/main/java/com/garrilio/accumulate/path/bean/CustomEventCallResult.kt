package com.garrilio.accumulate.path.bean

class CustomEventCallResult {
    var kol: String? = null
    var box: BoxBean? = null

    class BoxBean {
        var xsa: MutableList<XsaBean>? = null

        // final (the Kotlin default): Java implementers of CustomEventListener see List<XsaBean>
        class XsaBean {
            var dx: String? = null
            var nam: String? = null
        }
    }
}
