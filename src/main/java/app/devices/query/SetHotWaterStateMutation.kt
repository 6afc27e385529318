/*
 * Describes the hot water state mutation for a heat pump. One variable named input is passed as
 * the whole argument, and the mutation reads back only the heat pump device's string id. The vals
 * nest from the inside out and must keep that declaration order.
 */
package app.devices.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy2.HeatPumpDeviceTypeSchema
import app.energy2.MutationSchema
import app.energy2.SetHotWaterStateOperation
import app.energy2.StringScalar

object SetHotWaterStateMutation {
    private val deviceIdSelections: List<CompiledSelection> = listOf(CompiledField.Builder("krakenflexDeviceId", StringScalar.type).build())
    private val heatPumpDeviceSelections: List<CompiledSelection> = listOf(CompiledField.Builder("heatPumpDevice", HeatPumpDeviceTypeSchema.heatPumpDeviceType).selections(SetHotWaterStateMutation.deviceIdSelections).build())
    /**
     * heatPumpDevice and its id are both nullable here, so a reply may carry neither.
     */
    private val hotWaterSelections: List<CompiledSelection> = listOf(CompiledField.Builder("setHotWaterState", SetHotWaterStateOperation.operation).arguments(listOf(CompiledArgument.Builder(MutationSchema.setHotWaterStateInput).value(CompiledVariable("input")).build())).selections(SetHotWaterStateMutation.heatPumpDeviceSelections).build())

    fun getHotWaterSelections(): List<CompiledSelection> {
        return SetHotWaterStateMutation.hotWaterSelections
    }
}
