/*
 * Writes the four variables of GetPaymentSchedulesByLedgerQuery by name in a fixed order: two
 * required strings, then two optional booleans.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPaymentSchedulesByLedgerQuery

object AccountFilterWriter {
    /**
     * Writes only names and values, so the caller must already have begun the enclosing JSON
     * object and must end it afterwards.
     */
    fun writeVariables(
        writer: JsonWriter,
        value: GetPaymentSchedulesByLedgerQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("ledgerNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.ledgerNumber)
        // NullableBooleanAdapter writes JSON null when a flag is null, so the includeDormant and
        // active keys are written even then.
        writer.name("includeDormant")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeDormant)
        writer.name("active")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
}
