package app.fentania.repository2

import app.notifications.provider.PushTokenSource
import app.renvalix.PermissionStatus
import featuremanager.FeatureFlagManager
import featureflag.NotificationsEnabledFlag
import featureflag.FentaNiaNotificationsOptInScreenEnabledFlag
import kotlinx.datetime.Clock
import settings.Settings

internal class FentaNiaSolbeNiaRepositoryImpl(
    private val settings: Settings,
    private val featureFlagManager: FeatureFlagManager,
    private val notificationProvider: PushTokenSource,
) : FentaNiaSolbeNiaRepository {

    /**
     * This does not clear the last-seen setting, so once the screen has been seen, a reset does
     * not make it show again.
     */
    override fun resetOptIn() {
        notificationProvider.reset()
    }

    override suspend fun getOptInStatus(): PermissionStatus {
        return notificationProvider.fetchSettings()
    }

    /**
     * The checks run cheapest first. The permission is queried only when both flags are on and no
     * view is recorded.
     */
    override suspend fun shouldShowSolbeNia(): Boolean {

        // Checking the flag for the global notifications first
        if (!featureFlagManager.isEnabled(NotificationsEnabledFlag)) {
            return false
        }

        // then checking the flag for the FentaNia notifications
        if (!featureFlagManager.isEnabled(FentaNiaNotificationsOptInScreenEnabledFlag)) {
            return false
        }

        // we show the opt-in screen only once in the lifetime of the app
        val lastSeen = settings.getLongOrNull(KEY_NOTIFICATION_OPTIN_LAST_SEEN)
        // Only presence matters and the stored time is never compared, so one recorded view hides
        // the screen for good.
        if (lastSeen != null) {
            return false
        }

        // we also don't show the opt-in screen if the user has already opted in
        return getOptInStatus() != PermissionStatus.Enabled
    }

    override fun recordLastSeen() {
        settings.putLong(KEY_NOTIFICATION_OPTIN_LAST_SEEN, Clock.System.now().toEpochMilliseconds())
    }

    companion object {
        private const val KEY_NOTIFICATION_OPTIN_LAST_SEEN = "fentaNiaSolbeNiaLastSeen"
    }
}
