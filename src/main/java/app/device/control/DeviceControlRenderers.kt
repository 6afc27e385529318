package app.device.control

import androidx.compose.runtime.Composable
import app.cards.DeviceCard
import app.cards.DeviceCardEventBase
import app.flex.device.FlexDeviceControlsViewModel
import app.promo.PromoAction
import app.promo.PromoSheetState
import quickactions.QuickActionEvent

interface DeviceControlRenderers {
  @Composable
  fun renderDeviceControls(
    deviceCard: DeviceCard,
    onDeviceSelected: (DeviceCard) -> Unit,
  )

  @Composable
  fun renderActionSheet(
    sheetState: PromoSheetState,
    promoAction: PromoAction.Option,
    onLoadingComplete: (FlexDeviceControlsViewModel.FlexDeviceControlsAction) -> Unit,
  )

  @Composable
  fun renderQuickActions(
    showQuickActionSheet: Boolean,
    selectedDevice: DeviceCardEventBase,
    onQuickActionEvent: (event: QuickActionEvent) -> Unit,
  )

  /**
   * An empty named companion, so extensions can be declared on DeviceControlRenderers.Holder.
   */
  companion object Holder
}
