/*
 * Reads and writes the product of an electricity agreement, which carries only a required
 * displayName string.
 */
package app.graphql.adapter2

import app.energy.graphql.GetElectricityAgreementsForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Product.
 */
object ProductAdapter : Adapter<GetElectricityAgreementsForPropertyQuery.Product> {
  private val RESPONSE_NAMES = listOf("displayName")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForPropertyQuery.Product {
    var displayName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // displayName is required: an object like {} without it fails through missingField instead of
    // producing a Product.
    if (displayName == null) {
      missingField(reader, "displayName")
    }
    return GetElectricityAgreementsForPropertyQuery.Product(
      displayName = displayName
    )
  }
  /**
   * When reached through SupplyAgreementAdapter's nullable() wrapper, a null product is written by
   * that wrapper and does not reach this method.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForPropertyQuery.Product) {
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
  }
}
