package app.graphql.adapters2

import account.tariffcodes.RecentGasMeterReadingsQuery.Data
import account.tariffcodes.RecentGasMeterReadingsQuery.GasMeterReadings
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the recent gas meter readings query data. */
object GasMeterReadingsAdapter : Adapter<Data> {
  /** Reads the gas meter readings of the query result. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var gasMeterReadings: GasMeterReadings? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NodeEdgeListAdapter reads the fields inside gasMeterReadings. obj() handles the
        // surrounding braces and nullable() handles a JSON null.
        0 -> gasMeterReadings = NodeEdgeListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required, so an empty object yields Data with null readings.
    return Data(
      gasMeterReadings = gasMeterReadings
    )
  }

  /** Writes the gas meter readings back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("gasMeterReadings")
    NodeEdgeListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gasMeterReadings)
  }

  /**
   * Index 0 here pairs with branch 0.
   */
  private val RESPONSE_NAMES = listOf("gasMeterReadings")
}
