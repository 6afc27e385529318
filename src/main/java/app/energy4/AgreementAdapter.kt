/*
 * Converts one electricity agreement node between JSON and
 * GetAgreementsForElectricityMeterQuery.Node. fromJson collects each known key into a local
 * variable and builds the Node once no listed key remains. toJson writes the same five keys in a
 * fixed order. The product object is handed to ProductAdapter, and both date fields go through
 * J4.a_2 wrapped in nullable().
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
import app.meterreadings.GetAgreementsForElectricityMeterQuery

object AgreementAdapter : Adapter<GetAgreementsForElectricityMeterQuery.Node> {
  /**
   * A name's position in this list is its branch number in fromJson, so reordering entries without
   * renumbering the branches would store values in the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "validFrom", "validTo", "isActive", "product")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForElectricityMeterQuery.Node {
    var id: Int? = null
    var validFrom: kotlin.time.Instant? = null
    var validTo: kotlin.time.Instant? = null
    var isActive: Boolean? = null
    var product: GetAgreementsForElectricityMeterQuery.Product? = null

    while (true) {
      // Keys may arrive in any order, and keys not in RESPONSE_NAMES are skipped by selectName. A
      // key seen twice keeps its last value, and a key never seen leaves its field null. For
      // example, {"isActive":true,"id":7} matches 3 then 0 and gives id 7, isActive true, and the
      // other three fields null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // validFrom and validTo share J4.a_2, and nullable() turns a JSON null into null before
        // J4.a_2 is reached.
        1 -> validFrom = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        2 -> validTo = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        3 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> product = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return GetAgreementsForElectricityMeterQuery.Node(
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
   * Writes name and value pairs without beginObject, so writer must already be inside an open
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForElectricityMeterQuery.Node) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("validFrom")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validFrom)
    writer.name("validTo")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validTo)
    writer.name("isActive")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    writer.name("product")
    ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
  }
}
