/*
 * Converts one gas agreement node between JSON and GetAgreementsForGasMeterQuery.Node, in the same
 * way as the electricity node. fromJson gathers id, both dates, isActive and product into locals
 * and builds the Node when no listed key remains. toJson writes the same keys in list order. The
 * product is delegated to GasProductAdapter2, and both dates go through J4.a_2 wrapped in
 * nullable().
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetAgreementsForGasMeterQuery

object GasAgreementAdapter : Adapter<GetAgreementsForGasMeterQuery.Node> {
  /**
   * A name's position is its branch number in fromJson, and toJson writes the keys in this same
   * order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "validFrom", "validTo", "isActive", "product")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForGasMeterQuery.Node {
    var id: Int? = null
    var validFrom: kotlin.time.Instant? = null
    var validTo: kotlin.time.Instant? = null
    var isActive: Boolean? = null
    var product: GetAgreementsForGasMeterQuery.Product? = null

    while (true) {
      // All five fields are optional. For input {"validTo":null,"product":null,"id":3}, the result
      // has id 3 and every other field null, exactly as if those keys were absent.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> validFrom = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        2 -> validTo = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        3 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets product be JSON null. When product is an object, GasProductAdapter2
        // requires both of its strings, so a product missing one of them makes the whole node
        // fail.
        4 -> product = GasProductAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return GetAgreementsForGasMeterQuery.Node(
          id = id,
          validFrom = validFrom,
          validTo = validTo,
          isActive = isActive,
          product = product
        )
      }
    }
  }

  /**
   * Writes pairs without beginObject, so writer must already be inside an open object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForGasMeterQuery.Node) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("validFrom")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validFrom)
    writer.name("validTo")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validTo)
    writer.name("isActive")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    writer.name("product")
    GasProductAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.product)
  }
}
