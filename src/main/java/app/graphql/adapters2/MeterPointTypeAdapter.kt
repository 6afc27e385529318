/*
 * Decodes the polymorphic meter point object of the agreements query in two passes. The first pass
 * reads __typename, and then the same object is read again by the adapter for the matching
 * concrete type. Reading depends on reader.rewind(), so the reader passed in must be able to
 * replay the current object. Writing emits __typename followed inline by the fields of whichever
 * fragment is set.
 */
package app.graphql.adapters2

import account.tariffcodes.GetGasAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object MeterPointTypeAdapter : Adapter<GetGasAgreementsForMeterQuery.MeterPoints> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasAgreementsForMeterQuery.MeterPoints {
    var __typename: String? = null

    // This first pass looks only for __typename; the fragment adapters read the remaining keys
    // after a rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name no fragment can be chosen, so decoding stops with an
    // IllegalStateException.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var onElectricityMeterPointType:
        GetGasAgreementsForMeterQuery.OnElectricityMeterPointType? = null
    // evaluate returns true only when __typename is in the given set. For "GasMeterPointType",
    // only the gas branch below runs and this fragment stays null.
    if (possibleTypes("ElectricityMeterPointType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The first pass has already consumed keys of this object, so the reader must go back to its
      // start before the fragment adapter reads id.
      reader.rewind()
      onElectricityMeterPointType = MeterPointIdAdapter.fromJson(reader, customScalarAdapters)
    }

    var onGasMeterPointType: GetGasAgreementsForMeterQuery.OnGasMeterPointType? = null
    if (possibleTypes("GasMeterPointType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onGasMeterPointType = AgreementsAdapter.fromJson(reader, customScalarAdapters)
    }

    // For a type name that matches neither check, both fragments are null and only __typename is
    // kept.
    return GetGasAgreementsForMeterQuery.MeterPoints(
        __typename = __typename,
        onElectricityMeterPointType = onElectricityMeterPointType,
        onGasMeterPointType = onGasMeterPointType
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetGasAgreementsForMeterQuery.MeterPoints) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written into the same object as __typename, and a null fragment writes
    // nothing.
    value.onElectricityMeterPointType?.let { MeterPointIdAdapter.toJson(writer, customScalarAdapters, it) }
    value.onGasMeterPointType?.let { AgreementsAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
