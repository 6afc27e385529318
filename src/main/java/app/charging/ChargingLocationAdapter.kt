/*
 * Converts the fields of the PublicChargingSession inline fragment between JSON and
 * ChargeHistoryFragment.OnPublicChargingSession. ChargingSessionAdapter calls it on an object it
 * has already opened and rewound, so this adapter neither begins nor ends a JSON object itself.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object ChargingLocationAdapter : Adapter<ChargeHistoryFragment.OnPublicChargingSession> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.OnPublicChargingSession {
    var location: String? = null
    var operatorImageUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // location is required. StringAdapter has no nullable() wrapper here, and if the name
        // never appears, the fallback below throws through missingField.
        0 -> location = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> operatorImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return ChargeHistoryFragment.OnPublicChargingSession(
      location = location ?: missingField(reader, "location"),
      operatorImageUrl = operatorImageUrl
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.OnPublicChargingSession,
  ) {
    writer.name("location")
    StringAdapter.toJson(writer, customScalarAdapters, value.location)

    writer.name("operatorImageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.operatorImageUrl)
  }

  /**
   * The order must match the when branches in fromJson: index 0 is location and index 1 is
   * operatorImageUrl.
   */
  private val RESPONSE_NAMES: List<String> = listOf("location", "operatorImageUrl")
}
