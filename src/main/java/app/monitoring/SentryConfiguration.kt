/*
 * Builds the Sentry Android options from app configuration and hooks two callbacks into them:
 * breadcrumbs pass through unchanged, and each outgoing event gets its grouping fingerprint reset
 * to the default plus, for matching OperationError exceptions, the error code.
 */
package app.monitoring

import config.AppConfigFetcher
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions

/**
 * Returns a lambda, so nothing is configured until Sentry calls it with its options object.
 */
internal fun createOptionsConfigurer(appConfigFetcher: AppConfigFetcher): (SentryAndroidOptions) -> Unit =
    { options -> configureOptions(appConfigFetcher, options) }

private fun configureOptions(
    appConfigFetcher: AppConfigFetcher,
    options: SentryAndroidOptions,
) {
    with(options) {
        dsn = appConfigFetcher.dsn
        isDebug = appConfigFetcher.isDebug
        release =
            "${appConfigFetcher.appId}@${appConfigFetcher.version}+${appConfigFetcher.buildNumber}"
        isAttachStacktrace = true
        isAttachThreads = true
        isAttachScreenshot = false
        // Enable session tracking
        isEnableAutoSessionTracking = true
        beforeBreadcrumb = SentryOptions.BeforeBreadcrumbCallback(::filterBreadcrumb)
        beforeSend = SentryOptions.BeforeSendCallback(::applyEventGrouping)
    }
}

private fun filterBreadcrumb(breadcrumb: Breadcrumb, hint: Hint): Breadcrumb? {
    return breadcrumb
}

/**
 * Sets the default fingerprint on the event. If the first exception is an `OperationError` whose
 * message matches 'KT-XX-<number> ...', the error code is added to the fingerprint as well.
 */
private fun applyEventGrouping(sentryEvent: SentryEvent, hint: Hint): SentryEvent? {
    val exception = sentryEvent.exceptions?.firstOrNull()

    // Assigning a new list drops any fingerprints set earlier; for type OperationError with
    // message KT-AB-12 failed, the result is {{ default }} followed by KT-AB-12.
    sentryEvent.fingerprints = mutableListOf("{{ default }}")
    extractKotlinErrorMessage(
        exceptionType = exception?.type,
        exceptionMessage = exception?.value,
    )?.let { errorMessage -> sentryEvent.fingerprints?.add(errorMessage) }
    return sentryEvent
}
