package notificationoverlay

import kotlinx.coroutines.flow.Flow

/**
 * [NotificationsOverlayRepositoryImpl.shouldShowOverlay] tells whether the
 * notifications overlay dialog should be shown. It should not show when the
 * dialog has been recently dismissed.
 */
interface NotificationsOverlayRepository {
    fun shouldShowOverlay(): Flow<Boolean>
    /**
     * Epoch milliseconds; shouldShowOverlay reads it back in that unit.
     */
    fun setDismissedTimestamp(epochTime: Long)
    /**
     * Resets the push token source; records no dismissal time.
     */
    fun dismiss()

}
