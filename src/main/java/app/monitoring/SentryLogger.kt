/*
 * Sends app logs and errors to Sentry through the MonitoringLogger interface. Construction
 * initializes Sentry first, so the user and tags set afterwards land on the configured scope; a
 * stored, non-empty user id then sets the Sentry user, a LaunchDarkly context keyed by that id,
 * and a kraken tag from the selected kraken. Later calls change the same global scope, and clear
 * removes only the user and the accountNumber tag.
 */
package app.monitoring

import app.kraken.selection.KrakenSelectionRepository
import app.logging2.MonitoringLogger
import config.AppConfigFetcher
import io.sentry.kotlin.multiplatform.Scope
import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.SentryLevel
import io.sentry.kotlin.multiplatform.protocol.Breadcrumb
import io.sentry.kotlin.multiplatform.protocol.User
import settings.SessionState

internal class SentryLogger(userSettings: SessionState,
                            appConfigFetcher: AppConfigFetcher,
                            krakenSelectionRepository: KrakenSelectionRepository
) : MonitoringLogger {
    init {
        Sentry.initWithPlatformOptions(createOptionsConfigurer(appConfigFetcher))

        // A null or empty userId skips all user setup, so the kraken tag is also left unset at
        // startup.
        userSettings.userId?.takeIf { it.isNotEmpty() }?.let { userId ->
            setUserId(userId)
            setKrakenId(krakenSelectionRepository.getSelectedKraken().krakenId)
        }
    }

    private fun applyUserScope(userId: String) {
        Sentry.configureScope { scope ->
            // Attach the user's LaunchDarkly context to the scope
            setLaunchDarklyContext(userId, scope)
        }
    }

    private fun setLaunchDarklyContext(
        userId: String,
        scope: Scope
    ) {
        // Keyed by the same userId given to Sentry.setUser, with kind fixed to user.
        scope.setContext("launchdarklyContext", mapOf("kind" to "user", "key" to userId))
    }

    private fun setAccountNumberTag(accountNumber: String, scope: Scope) {
        scope.setTag("accountNumber", accountNumber)
    }

    private fun setKrakenTag(kraken: String, scope: Scope) {
        scope.setTag("kraken", kraken)
    }

    private fun removeAccountNumberTag(scope: Scope) {
        scope.removeTag("accountNumber")
    }

    fun clearUser() {
        Sentry.setUser(null)
    }

    fun setKrakenId(kraken: String) {
        Sentry.configureScope { scope ->
            setKrakenTag(kraken, scope)
        }
    }

    /**
     * Platform and kraken id share one tag, so whichever of the two is called later wins.
     */
    override fun setPlatform(kraken: String) = setKrakenId(kraken)

    override fun setAccountNumber(accountNumber: String) {
        Sentry.configureScope { scope ->
            setAccountNumberTag(accountNumber, scope)
        }
    }

    override fun setUserId(userId: String) {
        Sentry.setUser(User(id = userId))
        applyUserScope(userId)
    }

    override fun clear() {
        clearUser()
        clearAccountNumberTag()
    }

    /**
     * Messages become INFO breadcrumbs under category APPLICATION, attached to later events rather
     * than sent on their own.
     */
    override fun log(message: String) {
        val breadcrumb = Breadcrumb(
            level = SentryLevel.INFO,
            category = "APPLICATION",
            message = message,
        )
        Sentry.addBreadcrumb(breadcrumb)
    }

    override fun recordError(throwable: Throwable, hint: String) {
        Sentry.captureException(throwable)
    }

    fun clearAccountNumberTag() {
        Sentry.configureScope { scope ->
            removeAccountNumberTag(scope)
        }
    }
}
