/*
 * Writes the single accountNumber variable of MeterPreferenceQuery. It can be called as write or
 * as serializeVariables, which passes every argument straight to write.
 */
package app.graphql.adapters2

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.MeterPreferenceQuery

object AccountNumberInputAdapter {
    fun write(
        writer: JsonWriter,
        value: MeterPreferenceQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Only the field is emitted, so the caller must begin the enclosing JSON object before
        // this call and end it afterwards.
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }

    /**
     * Produces exactly the same output as write.
     */
    fun serializeVariables(
        writer: JsonWriter,
        value: MeterPreferenceQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = write(writer, value, customScalarAdapters, withDefaultValues)
}
