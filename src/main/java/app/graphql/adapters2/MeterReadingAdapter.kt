/*
 * Converts one reading node of RecentGasMeterReadingsQuery, with id, readAt and source, to and
 * from JSON. Only id is required. readAt goes through J4.a_2.a wrapped in nullable(), and source
 * goes through NullableStringAdapter, so either of them may be null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import account.tariffcodes.RecentGasMeterReadingsQuery

object MeterReadingAdapter: Adapter<RecentGasMeterReadingsQuery.Node> {
  private val RESPONSE_NAMES = listOf("id", "readAt", "source")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentGasMeterReadingsQuery.Node {
    var id: kotlin.String? = null
    var readAt: kotlin.time.Instant? = null
    var source: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id uses the non-null StringAdapter, so an explicit JSON null here fails inside that
        // adapter, before the missingField check is reached.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> readAt = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
        2 -> source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when the id key never appeared, so the Node constructor always receives
    // a non-null id.
    if (id == null) missingField(reader, "id")
    return RecentGasMeterReadingsQuery.Node(id ,readAt ,source)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: RecentGasMeterReadingsQuery.Node) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("readAt")
    J4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.readAt)
    writer.name("source")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
  }
}
