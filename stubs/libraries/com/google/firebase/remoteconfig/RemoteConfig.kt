// Stand-in for Firebase Remote Config's Kotlin extensions (see FirebaseRemoteConfig.kt). Only the members
// the app calls. See README, "stubs/".
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

/** The remote config of the default Firebase app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/** The value of [key]. */
operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)

/** Settings built by [init]. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
