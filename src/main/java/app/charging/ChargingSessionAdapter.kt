/*
 * Maps the DeviceChargingSession fields of a charge history node, plus two optional inline
 * fragments, between JSON and ChargeHistoryFragment.OnDeviceChargingSession.
 * SessionNodeTypenameAdapter calls it after rewinding a buffered node object that is already open.
 * fromJson reads the plain fields in one pass. It then rewinds and re-reads the object for
 * ErrorDetailsAdapter when __typename matches FentaNiaChargingSession, and for
 * ChargingLocationAdapter when it matches PublicChargingSession. toJson writes every field flat
 * into the caller's object.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

public object ChargingSessionAdapter : Adapter<ChargeHistoryFragment.OnDeviceChargingSession> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.OnDeviceChargingSession {
    var __typename: String? = null
    // start and end have no nullable() wrapper and fall back to missingField after the loop, so a
    // node that lacks either one fails the whole parse.
    var start: kotlin.time.Instant? = null
    var end: kotlin.time.Instant? = null
    var stateOfChargeChange: Double? = null
    var stateOfChargeFinal: Double? = null
    var energyAdded: ChargeHistoryFragment.EnergyAdded? = null
    var cost: ChargeHistoryFragment.Cost? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> start = J4.a_2.fromJson(reader, customScalarAdapters)

        2 -> end = J4.a_2.fromJson(reader, customScalarAdapters)

        3 -> stateOfChargeChange = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        4 -> stateOfChargeFinal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        // energyAdded and cost may be JSON null or absent. obj() opens and closes the nested
        // object around QuantityAdapter or MoneyAdapter, which only read the names inside it.
        5 -> energyAdded = QuantityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        6 -> cost = MoneyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // __typename must be known before the fragment checks below. Without it, checkNotNull throws
    // IllegalStateException, while a missing start or end throws through missingField instead.
    val __typename_ = checkNotNull(__typename) { "__typename was not found" }
    // Each matching inline fragment re-reads the same object
    val onFentaNiaChargingSession = if (possibleTypes("FentaNiaChargingSession").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null))   {
      reader.rewind()
      ErrorDetailsAdapter.fromJson(reader, customScalarAdapters)
    } else null
    // This check runs separately from the FentaNia one, so both fragments can be set at once,
    // each from its own re-read.
    val onPublicChargingSession = if (possibleTypes("PublicChargingSession").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null))   {
      reader.rewind()
      ChargingLocationAdapter.fromJson(reader, customScalarAdapters)
    } else null
    // The fragment values are built after the loop, so the re-reads for the fragments leave the
    // plain fields collected above unchanged.
    return ChargeHistoryFragment.OnDeviceChargingSession(
      __typename = __typename_,
      start = start ?: missingField(reader, "start"),
      end = end ?: missingField(reader, "end"),
      stateOfChargeChange = stateOfChargeChange,
      stateOfChargeFinal = stateOfChargeFinal,
      energyAdded = energyAdded,
      cost = cost,
      onFentaNiaChargingSession = onFentaNiaChargingSession,
      onPublicChargingSession = onPublicChargingSession
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.OnDeviceChargingSession,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("start")
    J4.a_2.toJson(writer, customScalarAdapters, value.start)

    writer.name("end")
    J4.a_2.toJson(writer, customScalarAdapters, value.end)

    writer.name("stateOfChargeChange")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stateOfChargeChange)

    writer.name("stateOfChargeFinal")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stateOfChargeFinal)

    writer.name("energyAdded")
    QuantityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.energyAdded)

    writer.name("cost")
    MoneyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cost)

    // Fragment fields follow cost in the same JSON object. When both fragments are set, both sets
    // of names are written, one after the other.
    value.onFentaNiaChargingSession?.let { it ->
      ErrorDetailsAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.onPublicChargingSession?.let { it ->
      ChargingLocationAdapter.toJson(writer, customScalarAdapters, it)
    }
  }

  /**
   * The order must match the indices in fromJson. Fragment-only names such as location or type are
   * not listed here; the fragment adapters pick them up on their own re-read.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "start", "end",
      "stateOfChargeChange", "stateOfChargeFinal", "energyAdded", "cost")
}
