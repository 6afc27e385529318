/*
 * Describes the room temperature mutation for a heat pump. A single variable named input supplies
 * the entire argument, and the result is reduced to the heat pump device's string id. Declaration
 * order matters, because each val embeds the one declared just above it.
 */
package app.devices.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy2.HeatPumpDeviceTypeSchema
import app.energy2.MutationSchema
import app.energy2.SetRoomTemperatureOperation
import app.energy2.StringScalar

object SetRoomTemperatureMutation {
    private val deviceIdSelections: List<CompiledSelection> = listOf(CompiledField.Builder("krakenflexDeviceId", StringScalar.type).build())
    private val heatPumpDeviceSelections: List<CompiledSelection> = listOf(CompiledField.Builder("heatPumpDevice", HeatPumpDeviceTypeSchema.heatPumpDeviceType).selections(SetRoomTemperatureMutation.deviceIdSelections).build())
    /**
     * The operation must declare input to match MutationSchema.setRoomTemperatureInput. The device
     * and its id may both come back null.
     */
    private val roomTemperatureSelections: List<CompiledSelection> = listOf(CompiledField.Builder("setRoomTemperature", SetRoomTemperatureOperation.operation).arguments(listOf(CompiledArgument.Builder(MutationSchema.setRoomTemperatureInput).value(CompiledVariable("input")).build())).selections(SetRoomTemperatureMutation.heatPumpDeviceSelections).build())

    fun getRoomTemperatureSelections(): List<CompiledSelection> {
        return SetRoomTemperatureMutation.roomTemperatureSelections
    }
}
