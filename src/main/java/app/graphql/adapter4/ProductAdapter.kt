/*
 * Converts Agreement, which holds only a nullable product, and hands that field to PricesAdapter;
 * AgreementAdapter invokes it for the query's agreement field.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Agreement
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Product

object ProductAdapter : Adapter<Agreement> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Agreement {
      var product: Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes PricesAdapter read inside the product object's braces, and nullable()
          // turns a JSON null into a null product instead of an error.
          0 -> product = PricesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Agreement(
        product =  product
      )
    }

    /**
     * Always writes the "product" name, followed by JSON null when value.product is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Agreement) {
      writer.name("product")
      PricesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "product"
    )
}
