/*
 * Reads string values from Firebase Remote Config through the RemoteConfigStrings interface.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get

public class FirebaseRemoteConfigStrings(remoteConfig: FirebaseRemoteConfig) : RemoteConfigStrings {
    private final val remoteConfig: FirebaseRemoteConfig

    init {
        this.remoteConfig = remoteConfig;
    }

    public override fun getString(key: String, default: String): String {
        val string: String = this.remoteConfig.get(key).asString();
        // An empty result is treated as unset, so the caller's default is returned instead.
        return if (string.length == 0) default else string;
    }
}
