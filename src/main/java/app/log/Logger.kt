package app.log

import android.util.Log

/**
 * Logger of the payments library. [create] gives one that writes to the Android log, or one that
 * drops everything when logging is off.
 */
interface Logger {
    fun debug(msg: String)

    fun info(msg: String)

    fun warning(msg: String)

    fun error(msg: String, t: Throwable? = null)

    companion object {
        private const val TAG = "Payments"

        fun create(enableLogging: Boolean): Logger = if (enableLogging) AndroidLogger else NoopLogger

        private object AndroidLogger : Logger {
            override fun debug(msg: String) {
                Log.d(TAG, msg)
            }

            override fun info(msg: String) {
                Log.i(TAG, msg)
            }

            override fun warning(msg: String) {
                Log.w(TAG, msg)
            }

            override fun error(msg: String, t: Throwable?) {
                Log.e(TAG, msg, t)
            }
        }

        private object NoopLogger : Logger {
            override fun debug(msg: String) = Unit

            override fun info(msg: String) = Unit

            override fun warning(msg: String) = Unit

            override fun error(msg: String, t: Throwable?) = Unit
        }
    }
}
