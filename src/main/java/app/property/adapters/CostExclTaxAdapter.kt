/*
 * Converts a cost object with two required fields, costCurrency and estimatedAmount, between JSON
 * and CostExclTax for the statistics entries. fromJson collects the fields in whatever order they
 * appear and throws through missingField if either is absent. toJson writes the two name/value
 * pairs without opening or closing an object, because the obj() wrapper in UtilityFilterAdapter
 * supplies the braces.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.zallaria.GetZallaRiaQuery.CostExclTax

object CostExclTaxAdapter: Adapter<CostExclTax> {
  private val RESPONSE_NAMES = listOf("costCurrency", "estimatedAmount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CostExclTax {
    var costCurrency: String? = null
    var estimatedAmount: Double? = null
    while (true) {
      // selectName gives the index into RESPONSE_NAMES of the next matching field, and any other
      // result ends the loop, so key order in the JSON does not matter.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> costCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> estimatedAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (costCurrency == null) {
      missingField(reader, "costCurrency")
    }
    if (estimatedAmount == null) {
      missingField(reader, "estimatedAmount")
    }
    return CostExclTax(
      costCurrency = costCurrency,
      estimatedAmount = estimatedAmount
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CostExclTax
  ) {
      writer.name("costCurrency")
      StringAdapter.toJson(writer, customScalarAdapters, value.costCurrency)

      writer.name("estimatedAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.estimatedAmount)
  }
}
