/*
 * Reads a connection node in two passes over one buffered object: first only __typename, then,
 * after a rewind, every session field through ChargingSessionAdapter. ChargingSessionEdgeAdapter
 * provides the buffering with obj(true). Unlike the fragment checks in ChargingSessionAdapter, the
 * session part is read for every node, whatever its __typename.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object SessionNodeTypenameAdapter : Adapter<ChargeHistoryFragment.Node> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.Node {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the session fields
    reader.rewind()
    val onDeviceChargingSession = ChargingSessionAdapter.fromJson(reader, customScalarAdapters)
    return ChargeHistoryFragment.Node(
      __typename = __typename ?: missingField(reader, "__typename"),
      onDeviceChargingSession = onDeviceChargingSession
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.Node,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // ChargingSessionAdapter writes its fields, starting with its own __typename, into this same
    // object.
    ChargingSessionAdapter.toJson(writer, customScalarAdapters, value.onDeviceChargingSession)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
