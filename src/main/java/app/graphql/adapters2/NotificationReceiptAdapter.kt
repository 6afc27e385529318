/*
 * Maps one electricity meter reading node, with the fields id, readAt and source, between JSON and
 * Node. Parsing gathers the fields in any order and requires the id. It converts readAt with
 * kotlinx.datetime's toDeprecatedInstant into the type Node stores. Writing converts it back with
 * toStdlibInstant before serializing. Only readAt and source may be null.
 */
package app.graphql.adapters2

import account.tariffcodes.RecentElectricityMeterReadingsQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toStdlibInstant

/** Response adapter for an electricity meter reading node. */
object NotificationReceiptAdapter : Adapter<Node> {
  /** Reads a meter reading node; the id is required. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var readingId: String? = null
    var readAt: kotlin.time.Instant? = null
    var source: String? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> readingId = StringAdapter.fromJson(reader, customScalarAdapters)
        // readAt is held as a stdlib kotlin.time.Instant here and is converted only when Node is
        // built.
        1 -> readAt = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        2 -> source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws, so a node without "id" fails the whole parse instead of producing a
    // Node with a null id.
    if (readingId == null) {
      missingField(reader, "id")
    }
    return Node(
      id = readingId,
      readAt = readAt?.toDeprecatedInstant(),
      source = source
    )
  }

  /** Writes the meter reading node back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("readAt")
    // The conversion must run before writing, because Node keeps the other Instant type.
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.readAt?.toStdlibInstant())
    writer.name("source")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
  }

  private val RESPONSE_NAMES = listOf("id", "readAt", "source")
}
