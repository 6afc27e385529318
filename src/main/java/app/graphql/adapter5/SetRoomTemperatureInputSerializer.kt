/*
 * Writes the variables of SetDaikinHeatPumpRoomTemperatureMutation as "input" followed by
 * value.input through TemperatureReadingAdapter. It is wrapped in Adapters.nullable, so a null
 * input is written as JSON null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.adapters2.TemperatureReadingAdapter
import app.flex.graphql.SetDaikinHeatPumpRoomTemperatureMutation
import app.graphql.api.Adapters

object SetRoomTemperatureInputSerializer {
    fun write(writer: JsonWriter, value: SetDaikinHeatPumpRoomTemperatureMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        Adapters.nullable(Adapters.obj(TemperatureReadingAdapter, false)).toJson(writer, customScalarAdapters, value.input)
    }
}
