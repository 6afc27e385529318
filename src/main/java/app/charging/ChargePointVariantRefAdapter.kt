/*
 * Converts an OnboardingStep.OnSelectChargePointVariantListItem to and from the id and
 * chargePointVariant fields of a JSON object that is already open. The fields are read in any
 * order and written in a fixed order. The nested object is delegated to VariantMakeAdapter,
 * wrapped as nullable to match the nullable chargePointVariant property.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object ChargePointVariantRefAdapter : Adapter<OnboardingStep.OnSelectChargePointVariantListItem> {
  private val RESPONSE_NAMES = listOf("id", "chargePointVariant")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnboardingStep.OnSelectChargePointVariantListItem {
    var _id: String? = null
    var _chargePointVariant: OnboardingStep.ChargePointVariant? = null
    // When a name appears twice, the later value wins, since each branch simply reassigns its
    // local. Names that never appear stay null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _chargePointVariant =
            Adapters.nullable(Adapters.obj(VariantMakeAdapter)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnboardingStep.OnSelectChargePointVariantListItem(id = _id, chargePointVariant =
        _chargePointVariant)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectChargePointVariantListItem) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("chargePointVariant")
    Adapters.nullable(Adapters.obj(VariantMakeAdapter)).toJson(writer, customScalarAdapters, value.chargePointVariant)
  }
}
