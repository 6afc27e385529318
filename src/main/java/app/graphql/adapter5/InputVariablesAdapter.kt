/*
 * Writes the input variable of SetDaikinHeatPumpClimateControlMutation as a nested object built by
 * AccountStateInputAdapter, inside an object the caller has already opened.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.adapters2.AccountStateInputAdapter
import app.flex.graphql.SetDaikinHeatPumpClimateControlMutation
import app.graphql.api.Adapters

object InputVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: SetDaikinHeatPumpClimateControlMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        // obj adds the braces around the fields that AccountStateInputAdapter writes. input is not
        // wrapped in nullable here.
        Adapters.obj(AccountStateInputAdapter).toJson(
            writer,
            customScalarAdapters,
            value.input
        )
    }
}
