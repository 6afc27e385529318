/*
 * Writes the single propertyId variable of GetSmartMeterInstallationEligibilityForPropertyQuery as
 * a string; serializeVariables passes straight through to writeVariable.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object PropertyIdVariablesAdapter3 {
    fun writeVariable(
        writer: JsonWriter,
        value: GetSmartMeterInstallationEligibilityForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("propertyId")
        // StringAdapter is the non-null string adapter, so propertyId is always written as a
        // string value inside an object that the caller has already opened.
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }

    fun serializeVariables(
        writer: JsonWriter,
        value: GetSmartMeterInstallationEligibilityForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = writeVariable(writer, value, customScalarAdapters, withDefaultValues)
}
