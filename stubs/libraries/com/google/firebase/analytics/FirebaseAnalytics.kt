// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics, served only outside
// Maven Central). There is no analytics service here: the user id, user properties and events are taken
// and sent nowhere, as when analytics collection is disabled. Only the members the app calls. See README,
// "stubs/".
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun setUserId(id: String?) = Unit

    fun setUserProperty(name: String, value: String?) = Unit

    fun logEvent(name: String, params: Bundle?) = Unit

    internal companion object {
        val instance by lazy { FirebaseAnalytics() }
    }
}
