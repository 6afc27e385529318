/*
 * Handles the FentaNiaChargingTruncation fragment of a problem entry: a required truncation cause
 * read with SensorTypeAdapter and two required state-of-charge numbers. ChargingResultAdapter
 * calls it after rewinding the entry, so it reads and writes names inside an object opened
 * elsewhere.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapters2.SensorTypeAdapter
import app.energy2.FentaNiaChargingTruncationCause

public object TruncationAdapter : Adapter<ChargeHistoryFragment.OnFentaNiaChargingTruncation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.OnFentaNiaChargingTruncation {
    var originalAchievableStateOfCharge: Double? = null
    var achievableStateOfCharge: Double? = null
    var truncationCause: FentaNiaChargingTruncationCause? = null
    while (true) {
      // The indices follow RESPONSE_NAMES, where truncationCause comes first, not the order in
      // which the variables are declared above.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> truncationCause = SensorTypeAdapter.fromJson(reader, customScalarAdapters)

        1 -> originalAchievableStateOfCharge = DoubleAdapter.fromJson(reader, customScalarAdapters)

        2 -> achievableStateOfCharge = DoubleAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // All three fields are required, and the fallbacks run in the order written. An entry missing
    // both the cause and originalAchievableStateOfCharge reports truncationCause, because that
    // missingField throws first.
    return ChargeHistoryFragment.OnFentaNiaChargingTruncation(
      truncationCause = truncationCause ?: missingField(reader, "truncationCause"),
      originalAchievableStateOfCharge = originalAchievableStateOfCharge
          ?: missingField(reader, "originalAchievableStateOfCharge"),
      achievableStateOfCharge = achievableStateOfCharge
          ?: missingField(reader, "achievableStateOfCharge")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.OnFentaNiaChargingTruncation,
  ) {
    writer.name("truncationCause")
    SensorTypeAdapter.toJson(writer, customScalarAdapters, value.truncationCause)

    writer.name("originalAchievableStateOfCharge")
    // Both numbers are written exactly as held; nothing here compares the original value with the
    // current one.
    DoubleAdapter.toJson(writer, customScalarAdapters,
        value.originalAchievableStateOfCharge)

    writer.name("achievableStateOfCharge")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.achievableStateOfCharge)
  }

  private val RESPONSE_NAMES: List<String> = listOf("truncationCause", "originalAchievableStateOfCharge",
      "achievableStateOfCharge")
}
