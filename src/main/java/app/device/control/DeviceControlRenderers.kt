/*
 * Declares composable rendering hooks for device controls, for an action sheet built from a
 * SylaRaCardModel and an optional PromoAction, and for a quick action sheet. Each hook takes a
 * callback through which the rendered UI reports back.
 */
package app.device.control

import androidx.compose.runtime.Composable
import app.cards.DeviceCard
import app.cards.DeviceCardEventBase
import app.flex.device.FlexDeviceControlsViewModel
import beldelia.ui.PromoAction
import beldelia.ui.SylaRaCardModel
import quickactions.QuickActionEvent

interface DeviceControlRenderers {
  @Composable
  fun renderDeviceControls(
    deviceCard: DeviceCard,
    onDeviceSelected: (DeviceCard) -> Unit,
  )

  @Composable
  fun renderActionSheet(
    sylaRaCard: SylaRaCardModel,
    promoAction: PromoAction?,
    onLoadingComplete: (FlexDeviceControlsViewModel.FlexDeviceControlsAction) -> Unit,
  )

  @Composable
  fun renderQuickActions(
    showQuickActionSheet: Boolean,
    selectedDevice: DeviceCardEventBase,
    onQuickActionEvent: (event: QuickActionEvent) -> Unit,
  )

  /**
   * The empty named companion gives the interface a receiver, DeviceControlRenderers.Holder, that
   * extension functions can attach to.
   */
  companion object Holder
}
