/*
 * Handles the top-level data of GetElectricityAgreementsForPropertyQuery, whose single property
 * field is converted by PropertyElectricityAdapter wrapped in obj() and nullable(). It heads the
 * chain PropertyElectricityAdapter, MaloAdapter, SupplyAgreementAdapter, ProductAdapter.
 */
package app.graphql.adapter2

import app.energy.graphql.GetElectricityAgreementsForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Result data for the query, a Property.
 */
object PropertyWrapperAdapter : Adapter<GetElectricityAgreementsForPropertyQuery.Data> {
  private val RESPONSE_NAMES = listOf("property")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForPropertyQuery.Data {
    var property: GetElectricityAgreementsForPropertyQuery.Property? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No required check follows, so a missing key or {"property": null} yields Data with a
        // null property.
        0 -> property = PropertyElectricityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetElectricityAgreementsForPropertyQuery.Data(
      property = property
    )
  }
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForPropertyQuery.Data) {
    writer.name("property")
    PropertyElectricityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
  }
}
