/*
 * Describes the climate-control mutation for a heat pump. One variable named input is passed as
 * the whole input argument, and the result is trimmed down to the heat pump device's string id.
 * The three vals nest from the inside out, so their declaration order must stay as it is.
 */
package app.devices.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy2.HeatPumpDeviceTypeSchema
import app.energy2.MutationSchema
import app.energy2.SetClimateControlStateOperation
import app.energy2.StringScalar

object HeatPumpClimateControlMutation {
    private val deviceIdSelections: List<CompiledSelection> = listOf(CompiledField.Builder("krakenflexDeviceId", StringScalar.type).build())
    private val heatPumpDeviceSelections: List<CompiledSelection> = listOf(CompiledField.Builder("heatPumpDevice", HeatPumpDeviceTypeSchema.heatPumpDeviceType).selections(HeatPumpClimateControlMutation.deviceIdSelections).build())
    /**
     * The operation must declare a variable called input that matches
     * MutationSchema.setClimateControlStateInput. Both heatPumpDevice and its id field are
     * nullable in this selection.
     */
    private val climateControlSelections: List<CompiledSelection> = listOf(CompiledField.Builder("setClimateControlState", SetClimateControlStateOperation.operation).arguments(listOf(CompiledArgument.Builder(MutationSchema.setClimateControlStateInput).value(CompiledVariable("input")).build())).selections(HeatPumpClimateControlMutation.heatPumpDeviceSelections).build())

    fun getClimateControlSelections(): List<CompiledSelection> {
        return HeatPumpClimateControlMutation.climateControlSelections
    }
}
