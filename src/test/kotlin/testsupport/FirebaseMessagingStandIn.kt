package testsupport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's push service (Firebase Cloud Messaging needs Google Play services and a project's key, which
 * Robolectric, the host here, has not): it hands the app the device's push token [TOKEN] when the app asks for it.
 * Registered for every test and the start command in robolectric.properties (with its package instrumented there).
 */
@Implements(value = FirebaseMessaging::class, isInAndroidSdk = false)
class FirebaseMessagingStandIn {
    @Implementation
    protected fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    companion object {
        const val TOKEN = "stand-in-device-token"
    }
}
