/*
 * Maps a cost object with required costCurrency and estimatedAmount between JSON and CostInclTax,
 * with the same shape as the tax-exclusive variant. Reading fills two nullable locals from the
 * fields that appear, then rejects the object if either is still null. Writing emits only the two
 * pairs, because the obj() wrapper in UtilityFilterAdapter opens and closes the surrounding
 * object.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.zallaria.GetZallaRiaQuery.CostInclTax

object CostInclTaxAdapter: Adapter<CostInclTax> {
  private val RESPONSE_NAMES = listOf("costCurrency", "estimatedAmount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CostInclTax {
    var costCurrency: String? = null
    var estimatedAmount: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> costCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> estimatedAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so an object such as {"costCurrency":"EUR"} fails here instead of
    // producing a CostInclTax with a null amount; once both checks pass, the locals are smart-cast
    // to non-null for the constructor.
    if (costCurrency == null) {
      missingField(reader, "costCurrency")
    }
    if (estimatedAmount == null) {
      missingField(reader, "estimatedAmount")
    }
    return CostInclTax(
      costCurrency = costCurrency,
      estimatedAmount = estimatedAmount
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CostInclTax
  ) {
      writer.name("costCurrency")
      StringAdapter.toJson(writer, customScalarAdapters, value.costCurrency)

      writer.name("estimatedAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.estimatedAmount)
  }
}
