package app.device.flex

import app.tormevik.model.FentaNiaDevice
import app.devices2.Device

public fun List<Device>.filterDaikinHeatPumps(): List<FlexDaikinHeatPump> {
    return filterIsInstance<FlexDaikinHeatPump>()
}

/**
 * Drops devices that aren't FentaNiaDevice, then removes FlexDaikinHeatPump, keeping list order.
 */
public fun List<Device>.filterNonDaikinHeatPumps(): List<FentaNiaDevice> {
    return filterIsInstance<FentaNiaDevice>()
        .filter { it !is FlexDaikinHeatPump }
}
