package app.devices.query

import app.energy2.HeatPumpDeviceTypeSchema
import app.energy2.MutationSchema
import app.energy2.SetRoomTemperatureOperation
import app.energy2.StringScalar

/**
 * Selections for setRoomTemperature; the input argument is passed through and only
 * krakenflexDeviceId is read back.
 */
object SetRoomTemperatureMutation {
    private val deviceIdSelections: List<M4.z_2> = listOf(M4.t.a_2("krakenflexDeviceId", StringScalar.Companion.getType()).c())
    /**
     * Reads deviceIdSelections, so it must stay declared after that list.
     */
    private val heatPumpDeviceSelections: List<M4.z_2> = listOf(M4.t.a_2("heatPumpDevice", HeatPumpDeviceTypeSchema.Companion.getHeatPumpDeviceType()).e(SetRoomTemperatureMutation.deviceIdSelections).c())
    private val roomTemperatureSelections: List<M4.z_2> = listOf(M4.t.a_2("setRoomTemperature", SetRoomTemperatureOperation.Companion.getOperation()).b(listOf(M4.p_2.a_2(MutationSchema.Companion.getSetRoomTemperatureInput()).b(M4.B_2("input")).a())).e(SetRoomTemperatureMutation.heatPumpDeviceSelections).c())

    fun getRoomTemperatureSelections(): List<M4.z_2> {
        return SetRoomTemperatureMutation.roomTemperatureSelections
    }
}
