/*
 * Writes the variables of SetDaikinHeatPumpHotWaterStateMutation as the name "input" followed by
 * value.input, which AccountStateInputAdapter2 writes. It is not wrapped in Adapters.nullable, so
 * input is always written as an object.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.adapters2.AccountStateInputAdapter2
import app.flex.graphql.SetDaikinHeatPumpHotWaterStateMutation
import app.graphql.api.Adapters

object HeatPumpInputSerializer {
    fun write(writer: JsonWriter, value: SetDaikinHeatPumpHotWaterStateMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        Adapters.obj(AccountStateInputAdapter2, false).toJson(writer, customScalarAdapters, value.input)
    }
}
