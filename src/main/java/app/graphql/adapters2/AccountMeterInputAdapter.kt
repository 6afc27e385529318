/*
 * Writes the accountNumber and meterId of a RecentGasMeterReadingsQuery as two string fields, in
 * that order, into a JSON object that the writer must already have open.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.RecentGasMeterReadingsQuery

object AccountMeterInputAdapter {
  fun write(
	  writer: JsonWriter,
	  value: RecentGasMeterReadingsQuery,
	  customScalarAdapters: CustomScalarAdapters,
	  withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    // StringAdapter takes a non-null String, so both values must be set before this is called.
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("meterId")
    StringAdapter.toJson(writer, customScalarAdapters, value.meterId)

  }
}
