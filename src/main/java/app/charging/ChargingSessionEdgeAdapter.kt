/*
 * Reads and writes one element of the connection's edges list: an optional cursor and an optional
 * node. The node goes through SessionNodeTypenameAdapter with obj(true), which buffers the node
 * object so that adapter and ChargingSessionAdapter can rewind and re-read it.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object ChargingSessionEdgeAdapter : Adapter<ChargeHistoryFragment.Edge> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.Edge {
    var cursor: kotlin.time.Instant? = null
    var node: ChargeHistoryFragment.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = J4.a_2.nullable().fromJson(reader, customScalarAdapters)

        1 -> node = SessionNodeTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Both fields may be null, so an edge with neither field still produces an Edge rather than an
    // error.
    return ChargeHistoryFragment.Edge(
      cursor = cursor,
      node = node
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.Edge,
  ) {
    writer.name("cursor")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.cursor)

    writer.name("node")
    SessionNodeTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }

  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")
}
