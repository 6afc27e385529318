/*
 * Turns a charge-point devices query result into ChargePoints, keeping only FentaNia charge points
 * whose make matches a fixed string.
 */
package app.kraken.charging

import app.energy2.FentaNiaDeviceLifecycleStatus
import app.flex.graphql.GetFentaNiaChargePointDevicesQuery

/**
 * A device counts as live only when its current lifecycle status is LIVE.
 */
private fun GetFentaNiaChargePointDevicesQuery.Status.isLive(): Boolean {
    return current == FentaNiaDeviceLifecycleStatus.LIVE
}

fun GetFentaNiaChargePointDevicesQuery.Data.toChargePoints(): List<ChargePoint>? {
    val devices = this.devices

    // Returns null, not an empty list, when devices is null; non-matching devices are dropped by
    // mapNotNull.
    return devices?.mapNotNull {
        it.onFentaNiaChargePoint?.takeIf { chargePoint ->
            chargePoint.make == "Octopus"
        }?.let { chargePoint ->
            ChargePoint(
                id = it.id,
                isLive = it.status.isLive(),
                uuid = it.integrationDeviceId,
                model = chargePoint.chargePointVariant?.model
            )
        }
    }
}
