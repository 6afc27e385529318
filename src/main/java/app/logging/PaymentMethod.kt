package app.logging

import android.util.Log

/**
 * Local (logcat) logger used by [CrashReportingAppLogger] in debug builds.
 */
internal class PaymentMethod {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
