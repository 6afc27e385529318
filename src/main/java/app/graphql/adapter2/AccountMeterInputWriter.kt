/*
 * Writes the two variables of the gas meter registers query into an object the caller has already
 * begun. Both values are non-null strings, so there is no null case to handle.
 */
package app.graphql.adapter2

import app.energy.graphql.GetGasMeterRegistersQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Variables of getGasMeterRegisters: accountNumber, then meterId.
 */
object AccountMeterInputWriter {
    fun writeGetGasMeterRegistersQueryVariableValues(
        writer: JsonWriter,
        value: GetGasMeterRegistersQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Each name is written just before its value, since JsonWriter pairs them in that order.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("meterId")
        StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
    }
}
