/*
 * Handles the FentaNiaChargingSession fragment of a session: a required type, read with
 * AlertLevelAdapter, and an optional problems list. ChargingSessionAdapter calls it on the rewound
 * session object. Each problems entry is buffered by obj(true) so that ChargingResultAdapter can
 * rewind into it for its own fragments.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.adapters2.AlertLevelAdapter
import app.energy2.FentaNiaChargingType

public object ErrorDetailsAdapter : Adapter<ChargeHistoryFragment.OnFentaNiaChargingSession> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.OnFentaNiaChargingSession {
    var type: FentaNiaChargingType? = null
    var problems: List<ChargeHistoryFragment.Problem?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = AlertLevelAdapter.fromJson(reader, customScalarAdapters)

        // The wrappers, from the inside out: each entry is buffered and may be null, the list
        // holds those entries, and the whole list may be null or absent. Unlike edges in the
        // connection, null entries are kept.
        1 -> problems =
            ((ChargingResultAdapter.obj(true).nullable()).list()).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return ChargeHistoryFragment.OnFentaNiaChargingSession(
      type = type ?: missingField(reader, "type"),
      problems = problems
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.OnFentaNiaChargingSession,
  ) {
    writer.name("type")
    AlertLevelAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("problems")
    ((ChargingResultAdapter.obj(true).nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.problems)
  }

  private val RESPONSE_NAMES: List<String> = listOf("type", "problems")
}
