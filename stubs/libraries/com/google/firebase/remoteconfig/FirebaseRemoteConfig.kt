// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served only outside Maven
// Central). There is no config server here: a fetch finds no new values and completes at once, so
// every key reads as its static default (an empty string), as an app without fetched values does.
// Only the members the app calls. See README, "stubs/".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Fetches the values and activates them; the result says whether any new values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** No values are ever fetched here, so every key has its static default. */
    fun getValue(key: String): FirebaseRemoteConfigValue = StaticDefaultValue

    fun getString(key: String): String = getValue(key).asString()

    companion object {
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}

/** One remote config value. */
interface FirebaseRemoteConfigValue {
    fun asString(): String
}

/** The value of a key that has neither a fetched nor a default value. */
private object StaticDefaultValue : FirebaseRemoteConfigValue {
    override fun asString(): String = ""
}
