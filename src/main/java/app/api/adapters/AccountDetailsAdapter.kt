/*
 * Converts between the JSON object for GetElectricityAgreementForMeterQuery.Product and its Kotlin
 * class. fromJson collects five fields in whatever order they arrive, then checks the required
 * ones before building the object. toJson writes all five back under the same names in a fixed
 * order.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import app.api.FieldErrors
import app.electricity.query.GetElectricityAgreementForMeterQuery
import app.util.MissingFieldException

object AccountDetailsAdapter : Adapter<GetElectricityAgreementForMeterQuery.Product> {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * depend on this order; reordering the list without the branches would put values into the wrong
   * fields.
   */
  private val fieldNames = listOf("displayName", "fullName", "isWholesale", "id",
      "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityAgreementForMeterQuery.Product {
    var displayName: String? = null
    var fullName: String? = null
    var isWholesale: Boolean? = null
    var id: String? = null
    var __typename: String? = null
    // If a name appears twice, the later value overwrites the earlier one; any result outside 0 to
    // 4 ends the loop.
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
        // isWholesale is the only field read with a nullable adapter and is never checked, so a
        // missing or null value reaches Product as null.
        2 -> isWholesale = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The checks run in this order and stop at the first failure: a payload lacking both fullName
    // and id reports only fullName.
    if(displayName == null) {
      FieldErrors.missingField(reader, "displayName")
      throw MissingFieldException()
    }

    if(fullName == null) {
      FieldErrors.missingField(reader, "fullName")
      throw MissingFieldException()
    }

    if(id == null) {
      FieldErrors.missingField(reader, "id")
      throw MissingFieldException()
    }

    if(__typename == null) {
      FieldErrors.missingField(reader, "__typename")
      throw MissingFieldException()
    }

    return app.electricity.query.GetElectricityAgreementForMeterQuery.Product(displayName, fullName,
        isWholesale, id, __typename
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: app.electricity.query.GetElectricityAgreementForMeterQuery.Product,
  ) {
    // Only names and values are written, so the caller must already have a JSON object open, as
    // the obj wrapper does.
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.displayName)
    writer.name("fullName")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.fullName)
    writer.name("isWholesale")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.isWholesale)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
  }
}
