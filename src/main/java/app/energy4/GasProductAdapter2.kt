/*
 * Converts the product of a gas agreement, two required strings, between JSON and
 * GetAgreementsForGasMeterQuery.Product.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.meterreadings.GetAgreementsForGasMeterQuery

object GasProductAdapter2 : Adapter<GetAgreementsForGasMeterQuery.Product> {
  private val RESPONSE_NAMES: List<String> = listOf("displayName", "fullName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForGasMeterQuery.Product {
    var displayName: String? = null
    var fullName: String? = null

    while (true) {
      // With {"displayName":"A"}, the loop stores displayName, then selectName finds no more
      // listed keys, and missingField throws for fullName, so no Product is returned.
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is not wrapped in nullable(), so a JSON null for either key fails here
        // rather than at missingField.
        0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
        // both fields are required; a missing one is reported through M4.f_2.a
        else -> return GetAgreementsForGasMeterQuery.Product(
          displayName = displayName ?: missingField(reader, "displayName"),
          fullName = fullName ?: missingField(reader, "fullName")
        )
      }
    }
  }

  /**
   * Writes displayName before fullName, matching RESPONSE_NAMES. Both values are non-null, so no
   * null is written.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForGasMeterQuery.Product) {
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("fullName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
  }
}
