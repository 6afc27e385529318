/*
 * Sends analytics events and screen views to Firebase Analytics, adding the current account number
 * and app version to each one. The constructor starts collecting the account flow on its own
 * supervisor scope. It keeps the latest non-null account number in a field that sendEvent and
 * trackScreen read and that clear() resets. Every key, value and name bound for Firebase goes
 * through truncateParam, which caps its length and logs values that are too long.
 */
package analytics

import account.AccountRepository
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.logging.AppLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import config.AppConfigFetcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FirebaseAnalyticsProvider(
    coroutineContext: CoroutineContext,
    private val appConfigFetcher: AppConfigFetcher,
    private val logger: AppLogger,
    accountRepository: AccountRepository,
) : AnalyticsProvider {

    private val coroutineScope = CoroutineScope(SupervisorJob() + coroutineContext)

    private var accountNumber: String? = null

    init {
        // Remember the current account number so it can be attached to every event
        accountRepository.observeCurrentAccount()
            .filterNotNull()
            .onEach { accountNumber = it.number }
            .launchIn(coroutineScope)
    }

    override fun identify(userId: String, krakenId: String) {
        // The user ID joins both arguments with an underscore; for example, krakenId "A" and
        // userId "7" give "A_7".
        Firebase.analytics.setUserId("${krakenId}_${userId}")
        Firebase.analytics.setUserProperty("market", krakenId)
    }

    override fun sendEvent(event: AnalyticsEvent, params: Map<String, String>?) {
        val bundle = bundleOf()
        params?.forEach { (key, value) ->
            bundle.putString(
                truncateParam(key, 40, "key"),
                truncateParam(value, 500, "value")
            )
        }
        // These are put after the caller's params, so a param named account_number or
        // reported_app_version is overwritten here.
        putAccountNumber(bundle)
        putAppVersion(bundle)
        Firebase.analytics.logEvent(truncateParam(event.eventName, 40, "eventName"), bundle)
    }

    override fun clear() {
        Firebase.analytics.setUserId(null)
        // Only the cached value is cleared and the account collection keeps running, so the next
        // non-null account emission sets it again.
        accountNumber = null
    }

    override fun trackScreen(screen: AnalyticsScreen, params: Map<String, String>?) {
        val bundle = bundleOf()
        bundle.putString("screen_name", truncateParam(screen.screenName, 40, "screenName"))
        // Params go in after screen_name, so a param keyed screen_name replaces the screen's own
        // name.
        params?.forEach { (key, value) ->
            bundle.putString(
                truncateParam(key, 40, "key"),
                truncateParam(value, 500, "value")
            )
        }
        putAccountNumber(bundle)
        putAppVersion(bundle)
        Firebase.analytics.logEvent("screen_view", bundle)
    }

    private fun putAccountNumber(bundle: Bundle) {
        accountNumber?.let { bundle.putString("account_number", it) }
    }

    private fun putAppVersion(bundle: Bundle) {
        bundle.putString("reported_app_version", appConfigFetcher.appVersion())
    }

    private fun truncateParam(value: String, maxLength: Int, type: String): String {
        // Long values are still sent: take keeps the first maxLength characters, so a 45-character
        // key is logged and then cut to 40.
        if (value.length > maxLength) {
            logger.logError(Throwable("Analytics $type too long: $value"))
        }
        return value.take(maxLength)
    }
}
