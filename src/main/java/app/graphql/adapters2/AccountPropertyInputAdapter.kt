/*
 * Serializes the two variables of GetSmartMeterInstallationInterestForPropertyQuery as name and
 * value pairs into a JsonWriter that the caller passes in. serializeVariables forwards every
 * argument unchanged to write, so both entry points produce identical output.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery

/**
 * Writes accountNumber, then propertyId, both through StringAdapter.
 */
object AccountPropertyInputAdapter {
    fun write(
        writer: JsonWriter,
        value: GetSmartMeterInstallationInterestForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // No beginObject is called here, so the caller must already have opened the enclosing JSON
        // object before name can be used. Both values go through the non-null StringAdapter and
        // are always written as JSON strings.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }

    fun serializeVariables(
        writer: JsonWriter,
        value: GetSmartMeterInstallationInterestForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = write(writer, value, customScalarAdapters, withDefaultValues)
}
