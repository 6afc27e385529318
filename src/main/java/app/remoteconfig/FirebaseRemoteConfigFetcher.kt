/*
 * Refreshes Firebase Remote Config. refresh() builds settings whose minimum fetch interval comes
 * from the base class, applies them, and then starts fetchAndActivate. The result arrives
 * asynchronously in onFetchComplete, which logs either success or the failure message through the
 * base class's log helpers.
 */
package app.remoteconfig

import app.logging.AppLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import config.AppConfigFetcher

public class FirebaseRemoteConfigFetcher(appConfigFetcher: AppConfigFetcher, logger: AppLogger) :
    RemoteConfigFetcher(appConfigFetcher, logger),
    RemoteConfigRefreshable {

    private fun onFetchComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            this.logSuccess();
        } else {
            val exception: Exception? = task.exception
            this.logFailure(exception?.message);
        }
    }

    private fun fetchConfig() {
        // The listener runs once the task finishes, whether it succeeded or failed. The Boolean
        // result of a successful task is not inspected.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { task -> onFetchComplete(task) };
    }

    private fun configureSettings(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(this.getFetchInterval());
    }

    public override fun refresh() {
        val settings: FirebaseRemoteConfigSettings = remoteConfigSettings {
            configureSettings(this)
        }
        Firebase.remoteConfig.setConfigSettingsAsync(settings);
        this.fetchConfig();
    }
}
