/*
 * Converts one agreement entry of GetGasAgreementsForPropertyQuery between Apollo JSON and
 * Agreement. Reading accepts fields in any order, and writing uses a fixed order. Every field is
 * nullable, so a missing key leaves that value null instead of failing. The two Instant fields use
 * J4.a_2 wrapped with nullable(), and product is a nested object handled by DisplayNameAdapter.
 * MaloAgreementsAdapter applies this adapter to each list element.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasAgreementsForPropertyQuery.Agreement
import app.energy.graphql.GetGasAgreementsForPropertyQuery.Product

internal object AgreementItemAdapter : Adapter<Agreement> {
  /**
   * The position of each name is the index selectName returns, so the when branches below depend
   * on this exact order; a new field needs both an entry here and a matching branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "validFrom", "validTo",
      "product")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Agreement {
    var id: Int? = null
    var isActive: Boolean? = null
    var validFrom: kotlin.time.Instant? = null
    var validTo: kotlin.time.Instant? = null
    var product: Product? = null
    // Any index outside the list ends the loop, and a property whose key never appears keeps its
    // null start value, so an empty object yields an Agreement with all five properties null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> validFrom = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        3 -> validTo = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        4 -> product = DisplayNameAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return Agreement(
      id = id,
      isActive = isActive,
      validFrom = validFrom,
      validTo = validTo,
      product = product
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Agreement,
  ) {
    // All five keys are written in RESPONSE_NAMES order even when a value is null; no braces are
    // written here because obj() at the call sites wraps the fields in an object.
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("isActive")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

    writer.name("validFrom")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validFrom)

    writer.name("validTo")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.validTo)

    writer.name("product")
    DisplayNameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.product)
  }
}
