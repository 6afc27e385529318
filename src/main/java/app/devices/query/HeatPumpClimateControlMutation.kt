package app.devices.query

import app.energy2.HeatPumpDeviceTypeSchema
import app.energy2.MutationSchema
import app.energy2.SetClimateControlStateOperation
import app.energy2.StringScalar

/**
 * Selections for setClimateControlState; it takes the input argument and reads back only the heat
 * pump's krakenflexDeviceId.
 */
object HeatPumpClimateControlMutation {
    /**
     * Declaration order matters, because each list is read by the initialiser below it.
     */
    private val deviceIdSelections: List<M4.z_2> = listOf(M4.t.a_2("krakenflexDeviceId", StringScalar.Companion.getType()).c())
    private val heatPumpDeviceSelections: List<M4.z_2> = listOf(M4.t.a_2("heatPumpDevice", HeatPumpDeviceTypeSchema.Companion.getHeatPumpDeviceType()).e(HeatPumpClimateControlMutation.deviceIdSelections).c())
    private val climateControlSelections: List<M4.z_2> = listOf(M4.t.a_2("setClimateControlState", SetClimateControlStateOperation.Companion.getOperation()).b(listOf(M4.p_2.a_2(MutationSchema.Companion.getSetClimateControlStateInput()).b(M4.B_2("input")).a())).e(HeatPumpClimateControlMutation.heatPumpDeviceSelections).c())

    fun getClimateControlSelections(): List<M4.z_2> {
        return HeatPumpClimateControlMutation.climateControlSelections
    }
}
