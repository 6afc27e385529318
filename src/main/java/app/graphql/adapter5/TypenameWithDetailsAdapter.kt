/*
 * Reads and writes a charging session of GetFentaNiaChargeHistoryQuery as its __typename plus a
 * fragment read by ChargingSessionsConnectionAdapter. Reading scans the object once for
 * __typename, rewinds, and hands the whole object to the fragment adapter, so the reader passed in
 * must support rewind. Writing puts __typename and the fragment's fields side by side in one
 * object.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.StringAdapter
import app.charging.ChargingSessionsConnectionAdapter
import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithDetailsAdapter : Adapter<GetFentaNiaChargeHistoryQuery.ChargePointChargingSession> {
  private val RESPONSE_FIELDS = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryQuery.ChargePointChargingSession {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The fragment is read for every type, with no type test as in DeviceAdapter. It is also read
    // before __typename is checked, so a fragment error is raised ahead of a missing __typename.
    val chargingSessionsConnection = ChargingSessionsConnectionAdapter.fromJson(reader, customScalarAdapters)

    return GetFentaNiaChargeHistoryQuery.ChargePointChargingSession(
      __typename = typename ?: missingField(reader, "__typename"),
      chargeHistoryFragment = chargingSessionsConnection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryQuery.ChargePointChargingSession) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's fields are written flat, right after __typename, into the object the caller
    // opened.
    ChargingSessionsConnectionAdapter.toJson(writer, customScalarAdapters, value.chargeHistoryFragment)
  }
}

/**
 * Exposes __typename as typename for toJson.
 */
private val GetFentaNiaChargeHistoryQuery.ChargePointChargingSession.typename: String get() = __typename
