/*
 * Reads and writes the connection's paging state: whether more pages exist in each direction, and
 * the cursors at each end of the current page. Every field is optional, so an empty object parses
 * to a PageInfo with four nulls instead of failing. ChargingSessionsConnectionAdapter wraps this
 * adapter in obj().nullable(), so a null pageInfo never reaches this code, and an absent one
 * leaves the connection's pageInfo null.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

public object PageInfoAdapter : Adapter<ChargeHistoryFragment.PageInfo> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.PageInfo {
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null
    var startCursor: kotlin.time.Instant? = null
    var endCursor: kotlin.time.Instant? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

        1 -> hasPreviousPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

        // The end cursors use the same J4.a_2 adapter as the cursor in ChargingSessionEdgeAdapter,
        // so edge cursors and these cursors are read and written the same way.
        2 -> startCursor = J4.a_2.nullable().fromJson(reader, customScalarAdapters)

        3 -> endCursor = J4.a_2.nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return ChargeHistoryFragment.PageInfo(
      hasNextPage = hasNextPage,
      hasPreviousPage = hasPreviousPage,
      startCursor = startCursor,
      endCursor = endCursor
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.PageInfo,
  ) {
    writer.name("hasNextPage")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name("hasPreviousPage")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

    writer.name("startCursor")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.startCursor)

    writer.name("endCursor")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.endCursor)
  }

  private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor",
      "endCursor")
}
