/*
 * Converts one entry of a node's statistics list into Statistic, made of a label, a numeric value,
 * a statistic type and two optional cost objects. Every field is nullable and none is checked with
 * missingField, so even an empty object parses into a Statistic with all five values null. The
 * cost objects go to CostInclTaxAdapter and CostExclTaxAdapter through obj(), which puts braces
 * around those adapters' bare name/value pairs. toJson writes all five names in a fixed order and
 * emits null for any absent value.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.adapters3.ScalarEnumAdapter
import app.schema4.ReadingStatisticType
import app.zallaria.GetZallaRiaQuery.CostExclTax
import app.zallaria.GetZallaRiaQuery.CostInclTax
import app.zallaria.GetZallaRiaQuery.Statistic

object UtilityFilterAdapter: Adapter<Statistic> {
  private val RESPONSE_NAMES = listOf("label", "value", "type", "costInclTax", "costExclTax")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Statistic {
    var label: String? = null
    var value: Double? = null
    var type: ReadingStatisticType? = null
    var costInclTax: CostInclTax? = null
    var costExclTax: CostExclTax? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The Nullable scalar adapters accept a JSON null directly, unlike the StringAdapter and
        // DoubleAdapter used for the required cost fields.
        0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // The type value goes through ScalarEnumAdapter with a nullable() layer, so a JSON null
        // becomes a null type.
        2 -> type = ScalarEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> costInclTax = CostInclTaxAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> costExclTax = CostExclTaxAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Statistic(
      label = label,
      value = value,
      type = type,
      costInclTax = costInclTax,
      costExclTax = costExclTax
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Statistic
  ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("type")
      ScalarEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("costInclTax")
      CostInclTaxAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.costInclTax)

      writer.name("costExclTax")
      CostExclTaxAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.costExclTax)
  }
}
