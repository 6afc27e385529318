/*
 * Converts one StandingCharge between Apollo JSON and its data class, one field at a time.
 * pricePerUnitIncTax is the only required field, and unitType and threshold stay nullable. Reading
 * and writing use the same three key names in the same order.
 */
package app.welvaria

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField


@Suppress("ClassName", "RedundantVisibilityModifier")
object StandingChargeAdapter : Adapter<GetWelvaRiaStandingCharges.StandingCharge> {
  /**
   * The index of each name here must match the when branches in fromJson, because selectName
   * returns the position of the matched key.
   */
  private val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("unitType",
      "pricePerUnitIncTax", "threshold")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetWelvaRiaStandingCharges.StandingCharge {
    var _unitType: kotlin.String? = null
    var _pricePerUnitIncTax: kotlin.Double? = null
    var _threshold: kotlin.Double? = null
    // Keys may arrive in any order. The loop ends once selectName returns anything outside 0..2.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _unitType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _pricePerUnitIncTax = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> _threshold = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the price key never appeared, missingField reports the error instead of building a charge
    // with no price. Absent unitType or threshold simply stay null.
    if (_pricePerUnitIncTax == null) {
      missingField(reader, "pricePerUnitIncTax")
    }
    return GetWelvaRiaStandingCharges.StandingCharge(
      unitType = _unitType,
      pricePerUnitIncTax = _pricePerUnitIncTax,
      threshold = _threshold
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetWelvaRiaStandingCharges.StandingCharge,
  ) {
    // All three keys are written every time, nulls included. The surrounding object braces come
    // from the obj() wrapper that WelvaRiaStandingChargesAdapter applies.
    writer.name("unitType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitType)
    writer.name("pricePerUnitIncTax")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.pricePerUnitIncTax)
    writer.name("threshold")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.threshold)
  }
}
