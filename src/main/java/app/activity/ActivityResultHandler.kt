/*
 * Declares a hook for registering an activity-result callback with an ActivityResultCaller and
 * unregistering it later; both methods default to empty bodies.
 */
package app.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller

interface ActivityResultHandler {
    fun register(activityResultCaller: ActivityResultCaller, activityResultCallback: ActivityResultCallback<ActivityResult>) {}
    fun unregister() {}
}
