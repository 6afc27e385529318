/*
 * Converts one electricity agreement of GetElectricityAgreementsForPropertyQuery: an integer id,
 * an active flag, a validity window as two Instants and an optional product. Date-times go through
 * DateTimeAdapter from the sibling adapter package, and the file opts in to kotlin.time's
 * experimental Instant type; the product is delegated to ProductAdapter. Every field is optional,
 * so fromJson performs no missingField checks and toJson writes all five keys, using JSON null
 * where a value is absent.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.adapter2

import app.energy.graphql.GetElectricityAgreementsForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.graphql.adapter.DateTimeAdapter

/**
 * Agreement.
 */
object SupplyAgreementAdapter : Adapter<GetElectricityAgreementsForPropertyQuery.Agreement> {
  /**
   * Order here sets the indices 0 to 4 matched in fromJson.
   */
  private val RESPONSE_NAMES = listOf("id", "isActive", "validFrom", "validTo", "product")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForPropertyQuery.Agreement {
    var id: Int? = null
    var isActive: Boolean? = null
    var validFrom: Instant? = null
    var validTo: Instant? = null
    var product: GetElectricityAgreementsForPropertyQuery.Product? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // validFrom and validTo share one conversion; nullable() handles a JSON null before
        // DateTimeAdapter sees the value.
        2 -> validFrom = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> validTo = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        // A present product object still needs displayName, which ProductAdapter enforces.
        4 -> product = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is checked, so an empty object {} yields an Agreement with all five values null.
    return GetElectricityAgreementsForPropertyQuery.Agreement(
      id = id,
      isActive = isActive,
      validFrom = validFrom,
      validTo = validTo,
      product = product
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForPropertyQuery.Agreement) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("isActive")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    writer.name("validFrom")
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.validFrom)
    writer.name("validTo")
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.validTo)
    writer.name("product")
    ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
  }
}
