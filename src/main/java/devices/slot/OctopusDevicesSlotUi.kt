/*
 * Draws the device controls: a picker card per device with two accessory slots chosen by card
 * type, a quick action button, and a padded promo card. The class holds no state of its own;
 * colours come from CoralTheme on each call. Clicks and card actions are passed out only through
 * the given callbacks, and the promo card's callbacks are first wrapped into
 * FlexDeviceControlsAction values.
 */
package devices.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.DeviceCard
import app.cards.DeviceCardEventBase
import app.cards.EVCard as EvCard
import app.cards.InverterCard
import app.cards.ThermostatCard
import app.device.control.DeviceControlRenderers
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsLink
import app.heatpump2.OctopusHeatPumpCard
import app.ui.actionrow.TrailingSlot
import coral.theme.CoralTheme
import norravel.DevicePickerCard
import norravel.DevicePickerIconMapper
import norravel.DevicePickerTitleMapper
import norravel.defaultAccessory
import norravel.firstAccessory
import norravel.secondAccessory
import quickactions.QuickActionEvent
import app.quickactions.QuickActionButton
import quickactions4.plusInCircle
import quickactions4.quickActionIndex
import quickactions4.quickActionLabel
import beldelia.ui.PromoAction
import promo.PromoEvent
import beldelia.ui.SylaRaCard
import beldelia.ui.SylaRaCardModel
import beldelia.widget.WidgetStubCard

public class OctopusDevicesSlotUi : DeviceControlRenderers {
    /**
     * Renders the picker card of a device together with its accessories.
     */
    @Composable
    override fun renderDeviceControls(deviceCard: DeviceCard, onDeviceClicked: (DeviceCard) -> Unit) {
        // Heat pump cards supply their own title; all other cards get theirs from
        // DevicePickerTitleMapper.
        val deviceTitle = if(deviceCard is OctopusHeatPumpCard) deviceCard.title else DevicePickerTitleMapper.title(deviceCard)
        // The value passed as iconRes comes from DevicePickerIconMapper.sortOrder for this card.
        val iconId = DevicePickerIconMapper.sortOrder(deviceCard)
        val isDeviceConnected = deviceCard.status
        val iconColor = CoralTheme.colors.onSurface
        // The accessories take the modifier the card gives them
        val accessories = listOf<@Composable (Modifier) -> Unit>(
            { modifier -> FirstAccessoryContent(modifier, deviceCard) },
            { modifier -> SecondaryAccessoryContent(modifier, deviceCard) }
        )

        // The click lambda captures this deviceCard, so the callback always receives the card that
        // was drawn.
        DevicePickerCard(
            title = deviceTitle,
            iconRes = iconId,
            status = isDeviceConnected,
            accessoryContents = accessories,
            onClick = { onDeviceClicked(deviceCard) }
        )
    }

    @Composable
    override fun renderQuickActions(
        enabled: Boolean,
        deviceQuickAction: DeviceCardEventBase,
        onAction: (QuickActionEvent) -> Unit,
    ) {
        // The tint depends only on the event type, not on the enabled flag: an Enabled event is
        // drawn in primary, any other in onSurface.
        val enabledContentColor = if (deviceQuickAction is DeviceCardEventBase.Enabled) {
            CoralTheme.colors.primary
        } else {
            CoralTheme.colors.onSurface
        }

        QuickActionButton(
            action = deviceQuickAction,
            icon = deviceQuickAction.quickActionIndex,
            label = deviceQuickAction.quickActionLabel(!enabled),
            inMenu = enabled,
            tint = enabledContentColor,
            onAction = onAction,
            trailing = TrailingSlot.plusInCircle()
        )
    }

    @Composable
    override fun renderActionSheet(
        sylaRaCard: SylaRaCardModel,
        promoAction: PromoAction?,
        onAction: (FlexDeviceControlsAction) -> Unit,
    ) {
        // Card clicks and promo actions both reach onAction as SylaRaCardAction; only link opens
        // go through OpenLink with a SylaRa link.
        SylaRaCard(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
            url = sylaRaCard.url,
            message = sylaRaCard.message.getMessage(),
            action = promoAction,
            onAction = { onAction(FlexDeviceControlsAction.SylaRaCardAction(it)) },
            onCardClick = {
                onAction(
                    FlexDeviceControlsAction.SylaRaCardAction(
                        PromoEvent.OpenUrl(it)
                    )
                )
            },
            onOpenLink = { url -> onAction(FlexDeviceControlsAction.OpenLink(FlexDeviceControlsLink.SylaRa(url))) }
        )
    }

    @Composable
    private fun FirstAccessoryContent(modifier: Modifier, deviceCard: DeviceCard) {
        // EV, inverter and thermostat cards get firstAccessory; every other card type falls back
        // to defaultAccessory.
        if (deviceCard !is EvCard && deviceCard !is InverterCard && deviceCard !is ThermostatCard) {
            defaultAccessory(deviceCard, modifier)
        } else {
            firstAccessory(deviceCard, modifier)
        }
    }

    @Composable
    private fun SecondaryAccessoryContent(modifier: Modifier, deviceCard: DeviceCard) {
        // Only EV cards draw anything in the second slot; for every other card this slot stays
        // empty, though the accessory list always holds two entries.
        if (deviceCard is EvCard) {
            secondAccessory(deviceCard, modifier)
        }
    }

    @Composable
    private fun SylaRaCardModel.Message.getMessage(): String {
        // Error and Warning both format text06, each with its own inner string resource as the
        // argument. Any other message subtype throws IllegalArgumentException while the card is
        // being composed.
        return when (this) {
            is WidgetStubCard.Message.Error -> stringResource(StringIds.text06, stringResource(StringIds.text09))
            is WidgetStubCard.Message.Warning -> stringResource(StringIds.text06, stringResource(StringIds.text10))
            else -> throw IllegalArgumentException("Unrecognised Message")
        }
    }
}
