/*
 * ChargingResultAdapter calls this adapter after a rewind when a problem's __typename matches
 * FentaNiaChargingError. It reads and writes names inside the enclosing object without opening one
 * of its own.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapters2.ThermostatStateAdapter
import app.energy2.FentaNiaChargingErrorCause

/**
 * Fields of a problem whose type is FentaNiaChargingError; cause is read and written with
 * ThermostatStateAdapter.
 */
public object ErrorCauseAdapter : Adapter<ChargeHistoryFragment.OnFentaNiaChargingError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.OnFentaNiaChargingError {
    var cause: FentaNiaChargingErrorCause? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // cause is required: if the loop ends without it, the fallback below throws through
        // missingField, naming "cause".
        0 -> cause = ThermostatStateAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return ChargeHistoryFragment.OnFentaNiaChargingError(
      cause = cause ?: missingField(reader, "cause")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.OnFentaNiaChargingError,
  ) {
    // Only the cause name is added here; ChargingResultAdapter has already written __typename into
    // the same object.
    writer.name("cause")
    ThermostatStateAdapter.toJson(writer, customScalarAdapters, value.cause)
  }

  private val RESPONSE_NAMES: List<String> = listOf("cause")
}
