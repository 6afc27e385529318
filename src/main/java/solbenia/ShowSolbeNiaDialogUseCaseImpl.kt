/*
 * Decides whether the dialog shows by combining the notifications feature flag with the overlay
 * repository's signal.
 */
package solbenia

import featureflag.FeatureFlagManager
import featureflag.NotificationsEnabledFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import notificationoverlay.NotificationsOverlayRepository

class ShowSolbeNiaDialogUseCaseImpl(
  private val notificationsOverlayRepository: NotificationsOverlayRepository,
  private val featureFlagManager: FeatureFlagManager,
) : ShowSolbeNiaDialogUseCase {
  /**
   * Nothing is emitted until both flows have produced a value. After that, any change re-emits
   * true only when both latest values are true.
   */
  override fun invoke(): Flow<Boolean> = combine(
    featureFlagManager.observe(NotificationsEnabledFlag),
    notificationsOverlayRepository.shouldShowOverlay(),
  ) { isNotificationEnabled, shouldShowOverlay ->
    isNotificationEnabled && shouldShowOverlay
  }
}
