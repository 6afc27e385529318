/*
 * Provides a fallback set of device control renderers. The picker slot draws a DevicePickerCard
 * built from the given card, while the quick-action and tariff-card slots throw as soon as they
 * are composed. Because the getter uses an object expression, each read of NotProvided creates a
 * new renderer instance.
 */
package devices.dashboard.slots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cards.DeviceCard
import app.cards.DeviceCardEventBase
import app.device.control.DeviceControlRenderers
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.promo.PromoAction
import app.promo.SylaRaCard
import coral.theme.CoralTheme
import norravel.DevicePickerCard
import norravel.deviceIconRes
import norravel.devicePickerTitle
import norravel.firstAccessory
import norravel.secondAccessory
import quickactions.QuickActionEvent

/**
 * [DeviceControlRenderers] for clients that provide no device slots of their own.
 * The device picker shows the default device card; quick actions and tariff cards are not supported
 * and throw an [IllegalArgumentException].
 */
val DeviceControlRenderers.Companion.NotProvided: DeviceControlRenderers
    get() = object : DeviceControlRenderers {

        @Composable
        override fun DevicePicker(
            deviceCard: DeviceCard,
            onDeviceClicked: (DeviceCard) -> Unit,
        ) {
            val title = devicePickerTitle(deviceCard)
            val iconRes = deviceCard.deviceIconRes()
            // The click handler is remembered with both onDeviceClicked and deviceCard as keys.
            // Recomposition therefore reuses the same lambda until either changes, and a click
            // always reports the card currently shown.
            DevicePickerCard(
                title = title,
                iconRes = iconRes,
                deviceStatus = deviceCard.status,
                backgroundColor = CoralTheme.colors.cardBackground,
                // The accessories apply the modifier given by the card.
                accessories = listOf<@Composable (Modifier) -> Unit>(
                    { modifier -> firstAccessory(deviceCard = deviceCard, modifier = modifier) },
                    { modifier -> secondAccessory(deviceCard = deviceCard, modifier = modifier) },
                ),
                onClick = remember(onDeviceClicked, deviceCard) {
                    { onDeviceClicked(deviceCard) }
                },
            )
        }

        @Composable
        override fun QuickAction(
            isEnabled: Boolean,
            deviceQuickAction: DeviceCardEventBase,
            onAction: (QuickActionEvent) -> Unit,
        ) {
            // All three arguments are ignored, and the throw happens during composition, so any
            // screen using these renderers must never compose this slot.
            throw IllegalArgumentException("Client does not support devices quick actions")
        }

        @Composable
        override fun TariffCard(
            sylaRaCard: SylaRaCard,
            style: PromoAction.Style,
            onAction: (FlexDeviceControlsAction) -> Unit,
        ) {
            // As in QuickAction, the card, style and callback go unused, and composing this slot
            // fails at once.
            throw IllegalArgumentException("Unrecognised tariff card")
        }
    }
