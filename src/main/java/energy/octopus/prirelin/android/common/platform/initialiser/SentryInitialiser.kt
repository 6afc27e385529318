/*
 * Starts Sentry error reporting at app startup with no initialiser dependencies. The DSN,
 * environment and debug flag are set inside the options callback that SentryAndroid.init applies.
 */
package energy.octopus.prirelin.android.common.platform.initialiser

import android.content.Context
import androidx.startup.Initializer
import io.sentry.android.core.SentryAndroid

class SentryInitialiser : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        setUpSentry(context = context)
    }

    fun setUpSentry(context: Context) {
        SentryAndroid.init(context) { options ->
            options.dsn =
                "https://publickey@o0.ingest.sentry.io/0"
            // The environment is fixed to release and debug logging is off for every build that
            // runs this.
            options.environment = "release"
            options.setDebug(false)
        }
    }
}
