@file:OptIn(kotlin.time.ExperimentalTime::class)

package notificationoverlay

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.coroutines.getLongOrNullFlow
import com.russhwolf.settings.nullableLong
import featureflag.NotificationsEnabledFlag
import flagmanager.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.notifications.provider.PushTokenSource
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Instant

/**
 * Settings calls go to settings, so the delegate property and the flow share one key.
 */
internal class NotificationsOverlayRepositoryImpl(
    private val clock: Clock,
    private val settings: ObservableSettings,
    private val featureFlagManager: FeatureFlagManager2,
    private val notificationProvider: PushTokenSource,
) : NotificationsOverlayRepository,
    ObservableSettings by settings {

    private var notificationsOverlayDismissedTimestamp by nullableLong(SETTINGS_NOTIFICATIONS_OVERLAY_DISMISSED_TIMESTAMP)
    private fun observeLastDismissedTimestamp() = getLongOrNullFlow(SETTINGS_NOTIFICATIONS_OVERLAY_DISMISSED_TIMESTAMP)

    private fun setLastDismissedTimestamp(value: Long?) {
        notificationsOverlayDismissedTimestamp = value
    }

    override fun setDismissedTimestamp(epochTime: Long) {
        setLastDismissedTimestamp(epochTime)
    }

    override fun dismiss() {
        notificationProvider.reset()
    }

    /**
     * Re-emits only on flag or timestamp changes; isEnabled() is read at that moment, so its
     * changes alone do not re-emit.
     */
    override fun shouldShowOverlay(): Flow<Boolean> =
        combine(
            featureFlagManager.observe(NotificationsEnabledFlag),
            observeLastDismissedTimestamp()
        ) { shown, lastDismissedTimestamp ->
            val notificationsAreAllowed = notificationProvider.isEnabled()

            // Hidden while dismissal plus 120 days is at or after now; shown again only once
            // strictly past it.
            when {
                // Show every 120 days
                lastDismissedTimestamp != null &&
                    (Instant.fromEpochMilliseconds(lastDismissedTimestamp) + 120.days) >= clock.now() -> false

                else -> notificationsAreAllowed && shown
            }
        }

    private companion object {
        /**
         * Stored key; renaming it drops existing dismissal times.
         */
        const val SETTINGS_NOTIFICATIONS_OVERLAY_DISMISSED_TIMESTAMP =
            "showNotificationPromptLastDismissed"
    }
}
