/*
 * Maps a gas malo of GetGasAgreementsForPropertyQuery, holding an optional malo number and an
 * optional list of agreements, between JSON and GasMalo. Each agreement element is delegated to
 * AgreementItemAdapter, and both keys are always written back in the same order.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasAgreementsForPropertyQuery.Agreement
import app.energy.graphql.GetGasAgreementsForPropertyQuery.GasMalo

internal object MaloAgreementsAdapter : Adapter<GasMalo> {
  /**
   * selectName returns 0 for maloNumber and 1 for agreements, and the when branches below must
   * stay in step with this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("maloNumber", "agreements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMalo {
    var maloNumber: String? = null
    var agreements: List<Agreement?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maloNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A missing or null agreements key leaves agreements null, which is distinct from the
        // empty list that [] produces.
        1 -> agreements =
            AgreementItemAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return GasMalo(
      maloNumber = maloNumber,
      agreements = agreements
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GasMalo,
  ) {
    writer.name("maloNumber")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.maloNumber)

    writer.name("agreements")
    AgreementItemAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.agreements)
  }
}
