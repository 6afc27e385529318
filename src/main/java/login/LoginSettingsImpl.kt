package login

import app.logging.AppLogger
import storage.Settings

/**
 * [LoginSettings] kept in the shared [Settings]. A sign-in with a token (see setLoggedIn) is a
 * masquerade session: its limits apply and requests that change data are refused.
 */
class LoginSettingsImpl(
    private val settings: Settings,
    private val logger: AppLogger,
) : LoginSettings {

    override val isMasquerading: Boolean
        get() = settings.getBoolean(KEY_MASQUERADING, false)

    override val isMasqueradeRestricted: Boolean
        get() = isMasquerading

    override fun setLoggedIn(loggedIn: Boolean) {
        logger.logInfo("Masquerade session: $loggedIn")
        settings.putBoolean(KEY_MASQUERADING, loggedIn)
    }

    override fun isEnabled(): Boolean = isMasquerading

    private companion object {
        const val KEY_MASQUERADING = "login_masquerading"
    }
}
