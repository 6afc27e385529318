/*
 * Converts an OnboardingStep.OnSelectChargePointMakeListItem to and from the id and
 * chargePointMake fields of a JSON object that is already open. The fields are read in any order
 * and written in a fixed order. The nested object is delegated to MakeAdapter2, wrapped as
 * nullable to match the nullable chargePointMake property.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object ChargePointMakeRefAdapter : Adapter<OnboardingStep.OnSelectChargePointMakeListItem> {
  private val RESPONSE_NAMES = listOf("id", "chargePointMake")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnboardingStep.OnSelectChargePointMakeListItem {
    var _id: String? = null
    var _chargePointMake: OnboardingStep.ChargePointMake? = null
    // Index 0 or 1 fills a local, and any other result ends the loop, so a field that was never
    // seen is passed to the constructor as null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _chargePointMake =
            Adapters.nullable(Adapters.obj(MakeAdapter2)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnboardingStep.OnSelectChargePointMakeListItem(id = _id, chargePointMake =
        _chargePointMake)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectChargePointMakeListItem) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("chargePointMake")
    Adapters.nullable(Adapters.obj(MakeAdapter2)).toJson(writer, customScalarAdapters, value.chargePointMake)
  }
}
