/*
 * Reads and writes Product, whose single field "prices" is passed to PriceTermsAdapter as a
 * nullable object. ProductAdapter calls this adapter for its product field, so it sits between the
 * agreement and the price terms.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Prices
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Product

object PricesAdapter : Adapter<Product> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
      var prices: Prices? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for prices, or no prices field at all, leaves prices null in the resulting
          // Product.
          0 -> prices = PriceTermsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Product(
        prices =  prices
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Product) {
      writer.name("prices")
      PriceTermsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.prices)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "prices"
    )
}
