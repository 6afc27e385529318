/*
 * Reads and writes the single nullable make string of an OnboardingStep.ChargePointVariant inside
 * a JSON object that is already open. ChargePointVariantRefAdapter uses it for its
 * chargePointVariant field.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object VariantMakeAdapter : Adapter<OnboardingStep.ChargePointVariant> {
  private val RESPONSE_NAMES = listOf("make")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.ChargePointVariant {
    var _make: String? = null
    // Only index 0 is recognised, so the first result outside RESPONSE_NAMES stops reading. A
    // missing make is passed on as null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _make = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnboardingStep.ChargePointVariant(make = _make)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnboardingStep.ChargePointVariant) {
    writer.name("make")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.make)
  }
}
