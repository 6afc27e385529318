/*
 * Helpers over meter points: one detects a smart meter in a list, the other picks the resource a
 * point's readings belong to.
 */
package app.energy.meter

import utility.consumption.UtilityResource

internal fun List<MeterPoint>.hasSmartMeter(): Boolean = any { it is MeterPoint.SmartMeterPoint }

/** Electricity meters that meter exports resolve to the export resource. */
internal fun MeterPoint.resolveMeteredResource(): UtilityResource {
    // Export wins: any electricity point whose directions include Export resolves to
    // ElectricityExport.
    if (meteredResource.isElectricity && meteredDirections.any { it == FlowDirection.Export }) {
        return UtilityResource.ElectricityExport
    }
    // Other electricity points map to plain Electricity; non-electricity resources return
    // unchanged.
    if (meteredResource.isElectricity) {
        return UtilityResource.Electricity
    }
    return meteredResource
}
