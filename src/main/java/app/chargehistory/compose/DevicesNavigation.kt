package app.chargehistory.compose

import app.device.control.DeviceControlCallbacks
import app.navigation3.TabBarItem

/** Opens home on the given tab (the devices tab, after a charging problem). */
internal fun DeviceControlCallbacks.openDevices(tab: TabBarItem) {
    openTab(tab)
}
