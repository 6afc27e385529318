package norravel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cards.DeviceCard

/** The icon shown on a device's picker card. */
object DevicePickerIconMapper {
    fun sortOrder(deviceCard: DeviceCard): Int = norravel.sortOrder(deviceCard)
}

/** The title shown on a device's picker card. */
object DevicePickerTitleMapper {
    @Composable
    fun title(deviceCard: DeviceCard): String = deviceCard.coreTitle()
}

/** The title shown on a device's picker card. */
@Composable
fun devicePickerTitle(deviceCard: DeviceCard): String = deviceCard.coreTitle()

/** The first accessory of a card that has no client-agnostic one, e.g. a zoned heat pump's zones. */
@Composable
fun defaultAccessory(deviceCard: DeviceCard, modifier: Modifier) {
    clientDevicePickerFirstAccessory(deviceCard, modifier)
}

/** The first accessory of an EV, inverter or thermostat card. */
@Composable
fun firstAccessory(deviceCard: DeviceCard, modifier: Modifier) {
    ClientAgnosticDevicePickerFirstAccessory(deviceCard, modifier)
}

/** The second accessory; only EV cards have one. */
@Composable
fun secondAccessory(deviceCard: DeviceCard, modifier: Modifier) {
    ClientAgnosticDevicePickerSecondAccessory(deviceCard, modifier)
}
