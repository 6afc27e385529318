package app.devices.query

import app.energy2.HeatPumpDeviceTypeSchema
import app.energy2.MutationSchema
import app.energy2.SetHotWaterStateOperation
import app.energy2.StringScalar

/**
 * Selections for setHotWaterState, returning only heatPumpDevice.krakenflexDeviceId from the
 * result.
 */
object SetHotWaterStateMutation {
    /**
     * Must precede heatPumpDeviceSelections, since object properties initialise top to bottom and
     * it is read there.
     */
    private val deviceIdSelections: List<M4.z_2> = listOf(M4.t.a_2("krakenflexDeviceId", StringScalar.Companion.getType()).c())
    private val heatPumpDeviceSelections: List<M4.z_2> = listOf(M4.t.a_2("heatPumpDevice", HeatPumpDeviceTypeSchema.Companion.getHeatPumpDeviceType()).e(SetHotWaterStateMutation.deviceIdSelections).c())
    private val hotWaterSelections: List<M4.z_2> = listOf(M4.t.a_2("setHotWaterState", SetHotWaterStateOperation.Companion.getOperation()).b(listOf(M4.p_2.a_2(MutationSchema.Companion.getSetHotWaterStateInput()).b(M4.B_2("input")).a())).e(SetHotWaterStateMutation.heatPumpDeviceSelections).c())

    fun getHotWaterSelections(): List<M4.z_2> {
        return SetHotWaterStateMutation.hotWaterSelections
    }
}
