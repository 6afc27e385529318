/*
 * Reads and writes one entry of a session's problems list, choosing which inline fragments to fill
 * from the entry's __typename. fromJson first scans only for __typename. For each of
 * FentaNiaChargingError and FentaNiaChargingTruncation whose possible type matches, it then
 * rewinds the reader and passes the same object to ErrorCauseAdapter or TruncationAdapter. The
 * rewinds depend on ErrorDetailsAdapter reading each entry through obj(true), which buffers the
 * object.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

public object ChargingResultAdapter : Adapter<ChargeHistoryFragment.Problem> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.Problem {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException before any fragment is tried,
    // because the type checks below need it.
    val __typename_ = checkNotNull(__typename) { "__typename was not found" }
    // Each matching inline fragment re-reads the same object
    val onFentaNiaChargingError = if (possibleTypes("FentaNiaChargingError").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null))   {
      reader.rewind()
      ErrorCauseAdapter.fromJson(reader, customScalarAdapters)
    } else null
    val onFentaNiaChargingTruncation = if (possibleTypes("FentaNiaChargingTruncation").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null))   {
      reader.rewind()
      TruncationAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return ChargeHistoryFragment.Problem(
      __typename = __typename_,
      onFentaNiaChargingError = onFentaNiaChargingError,
      onFentaNiaChargingTruncation = onFentaNiaChargingTruncation
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.Problem,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Fragment fields are written into the same object as __typename, because the fragment
    // adapters write names without opening an object of their own.
    value.onFentaNiaChargingError?.let { it ->
      ErrorCauseAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onFentaNiaChargingTruncation?.let { it ->
      TruncationAdapter.toJson(writer, customScalarAdapters, it)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
