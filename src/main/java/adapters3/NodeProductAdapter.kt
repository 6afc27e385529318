/*
 * Converts a node of the product-code connection, holding an optional product that
 * ProductCodeAdapter reads and writes inside an object wrapper.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetProductCodeForAgreementQuery

object NodeProductAdapter : Adapter<GetProductCodeForAgreementQuery.Node> {
  private val RESPONSE_NAMES = listOf("product")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductCodeForAgreementQuery.Node {
    var product: GetProductCodeForAgreementQuery.Product? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() maps a JSON null product to null without calling ProductCodeAdapter.
        0 -> product = ProductCodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // product stays null when the key is absent, so Node can be built without one.
    return GetProductCodeForAgreementQuery.Node(product)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductCodeForAgreementQuery.Node) {
    // The key is written even when product is null, giving "product": null in the output.
    writer.name("product")
    ProductCodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
  }
}
