/*
 * Reads and writes the single nullable make string of an OnboardingStep.ChargePointMake inside a
 * JSON object that is already open. ChargePointMakeRefAdapter uses it for its chargePointMake
 * field.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object MakeAdapter2 : Adapter<OnboardingStep.ChargePointMake> {
  private val RESPONSE_NAMES = listOf("make")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.ChargePointMake {
    var _make: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _make = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnboardingStep.ChargePointMake(make = _make)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.ChargePointMake) {
    // The make name is written even when value.make is null, so the output always carries the key.
    writer.name("make")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.make)
  }
}
