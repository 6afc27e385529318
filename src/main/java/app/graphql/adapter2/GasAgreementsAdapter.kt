/*
 * Parses and writes one gas malo entry of GetEstimatedAnnualConsumptionQuery, shaped like the
 * electricity variant. Its gas agreement elements are handled by
 * EstimatedAnnualConsumptionAdapter, imported here under the alias AnnualConsumptionAdapter.
 * MaloDetailsAdapter applies this adapter to each element of gasMalos.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.GasAgreement as BillingInput
import app.graphql.adapter2.EstimatedAnnualConsumptionAdapter as AnnualConsumptionAdapter
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.GasMalo

internal object GasAgreementsAdapter : Adapter<GasMalo> {
  private val RESPONSE_NAMES: List<String> = listOf("agreements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      ): GasMalo {
    // BillingInput is an import alias for the query's GasAgreement type. Both the list and its
    // elements are nullable, so null, [] and [null] all parse.
    var agreements: List<BillingInput?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> agreements =
            AnnualConsumptionAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return GasMalo(
      agreements = agreements
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GasMalo,
  ) {
    writer.name("agreements")
    AnnualConsumptionAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.agreements)
  }
}
