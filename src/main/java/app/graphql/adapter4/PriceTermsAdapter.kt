/*
 * Maps the prices object of GetWelvaRiaForBrisaTecQuery to Prices and back. The two price terms
 * are nullable lists whose elements may also be null, each paired with a nullable units string,
 * and adjustmentMechanism is delegated to AverageRateAdapter. PricesAdapter reaches this adapter
 * through obj().nullable().
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.AdjustmentMechanism
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Prices

object PriceTermsAdapter : Adapter<Prices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Prices {
      // Every variable starts null and none is checked with missingField, so a field absent from
      // the response stays null in Prices instead of failing the read.
      var fixedTerm: List<Double?>? = null
      var fixedTermUnits: String? = null
      var variableTerm: List<Double?>? = null
      var variableTermUnits: String? = null
      var adjustmentMechanism: AdjustmentMechanism? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable() accepts either JSON null, giving a null list, or an array whose null
          // elements are kept in place. So [0.12,null,0.3] becomes a three-element list with null
          // in the middle.
          0 -> fixedTerm = NullableDoubleAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          1 -> fixedTermUnits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> variableTerm = NullableDoubleAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> variableTermUnits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the nested braces for AverageRateAdapter, and nullable() lets a JSON
          // null leave adjustmentMechanism null.
          4 -> adjustmentMechanism =
              AverageRateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Prices(
        fixedTerm =  fixedTerm,
        fixedTermUnits =  fixedTermUnits,
        variableTerm =  variableTerm,
        variableTermUnits =  variableTermUnits,
        adjustmentMechanism =  adjustmentMechanism
      )
    }

    /**
     * Writes all five names in RESPONSE_NAMES order, emitting JSON null for a null value instead
     * of leaving the name out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Prices) {
      writer.name("fixedTerm")
      NullableDoubleAdapter.list().nullable().toJson(writer, customScalarAdapters, value.fixedTerm)

      writer.name("fixedTermUnits")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fixedTermUnits)

      writer.name("variableTerm")
      NullableDoubleAdapter.list().nullable().toJson(writer, customScalarAdapters, value.variableTerm)

      writer.name("variableTermUnits")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.variableTermUnits)

      writer.name("adjustmentMechanism")
      AverageRateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.adjustmentMechanism)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "fixedTerm",
      "fixedTermUnits",
      "variableTerm",
      "variableTermUnits",
      "adjustmentMechanism"
    )
}
