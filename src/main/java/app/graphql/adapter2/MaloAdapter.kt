/*
 * Converts one electricity malo of GetElectricityAgreementsForPropertyQuery, a malo number plus
 * its list of agreements, with each agreement delegated to SupplyAgreementAdapter. Neither field
 * is required, so fromJson calls missingField for neither of them.
 */
package app.graphql.adapter2

import app.energy.graphql.GetElectricityAgreementsForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Malo.
 */
object MaloAdapter : Adapter<GetElectricityAgreementsForPropertyQuery.ElectricityMalo> {
  private val RESPONSE_NAMES = listOf("maloNumber", "agreements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForPropertyQuery.ElectricityMalo {
    var maloNumber: String? = null
    var agreements: List<GetElectricityAgreementsForPropertyQuery.Agreement?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent key and a JSON null both end up as a null maloNumber.
        0 -> maloNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Two levels of nullability: the whole agreements array may be null and so may any single
        // entry, e.g. [null, {...}] keeps a null first element.
        1 -> agreements = SupplyAgreementAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetElectricityAgreementsForPropertyQuery.ElectricityMalo(
      maloNumber = maloNumber,
      agreements = agreements
    )
  }

  /**
   * Writes both names even when their values are null, so a write always yields both keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForPropertyQuery.ElectricityMalo) {
    writer.name("maloNumber")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.maloNumber)
    writer.name("agreements")
    SupplyAgreementAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.agreements)
  }
}
