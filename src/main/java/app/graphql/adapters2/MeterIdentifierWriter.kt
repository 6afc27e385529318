/*
 * Writes the variables of the gas readings query as JSON name/value pairs: accountNumber as a
 * string, meterId as an integer and cursor as a nullable string.
 */
package app.graphql.adapters2

import account.tariffcodes.GasReadingsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object MeterIdentifierWriter {
  fun writeMeterIdentifier(
    writer: JsonWriter,
    value: GasReadingsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only name/value pairs are emitted, with no beginObject or endObject, so the caller must
    // already have an object open on the writer.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("meterId")
    IntAdapter.toJson(writer, customScalarAdapters, value.meterId)

    writer.name("cursor")
    // A null cursor is written as JSON null rather than left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
  }

    /**
     * serializeVariables passes all its arguments through to writeMeterIdentifier, so both produce
     * the same output.
     */
    fun serializeVariables(
        writer: JsonWriter,
        value: GasReadingsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = writeMeterIdentifier(writer, value, customScalarAdapters, withDefaultValues)
}
