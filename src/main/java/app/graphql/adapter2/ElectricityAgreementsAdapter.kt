/*
 * Parses and writes one electricity malo entry of GetEstimatedAnnualConsumptionQuery, whose only
 * field is an optional list of optional agreements. Each element is handed to
 * EstimatedConsumptionAdapter, and MaloDetailsAdapter applies this adapter to every entry of
 * electricityMalos.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.ElectricityAgreement as DirectSource
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.ElectricityMalo

internal object ElectricityAgreementsAdapter : Adapter<ElectricityMalo> {
  private val RESPONSE_NAMES: List<String> = listOf("agreements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      ): ElectricityMalo {
    var agreements: List<DirectSource?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read the wrapper chain from the outside in: the field may be null; otherwise it is a
        // list whose elements may each be null, and each non-null element is a JSON object parsed
        // by EstimatedConsumptionAdapter.
        0 -> agreements =
            EstimatedConsumptionAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return ElectricityMalo(
      agreements = agreements
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ElectricityMalo,
  ) {
    writer.name("agreements")
    EstimatedConsumptionAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.agreements)
  }
}
