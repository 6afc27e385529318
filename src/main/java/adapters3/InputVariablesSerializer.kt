/*
 * Writes the single mutation variable, input, for UpdateMeterConsentsMutation as a named field of
 * an object the caller has opened, using SupplyPointConsentInputAdapter wrapped as an object.
 */
package adapters3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapter.SupplyPointConsentInputAdapter
import app.agreements.UpdateMeterConsentsMutation

object InputVariablesSerializer {
    fun writeVariables(writer: JsonWriter, value: UpdateMeterConsentsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        SupplyPointConsentInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
