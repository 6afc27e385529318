/*
 * Converts the agreement objects of GetElectricityAgreementForMeterQuery between JSON and
 * Agreement, and AgreementMeterPointAdapter calls it for each element of a meter point's
 * agreements list. fromJson gathers fields in any order into local nullables and builds Agreement
 * only once validFrom, id and __typename are present. toJson writes all six fields in a fixed
 * order. The opt-in covers kotlin.time.Instant, the type of validFrom and validTo.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetElectricityAgreementForMeterQuery.Agreement
import app.electricity.query.GetElectricityAgreementForMeterQuery.Product

object AgreementAdapter : Adapter<Agreement> {
  /**
   * selectName returns an index into this list, and the when branches below are keyed to that
   * index, so reordering or inserting a name shifts every branch.
   */
  private val RESPONSE_NAMES = listOf(
    "isExportingGenerationReadings",
    "validFrom",
    "validTo",
    "product",
    "id",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Agreement {
    var _isExportingGenerationReadings: Boolean? = null
    var _validFrom: kotlin.time.Instant? = null
    var _validTo: kotlin.time.Instant? = null
    var _product: Product? = null
    var _id: String? = null
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _isExportingGenerationReadings = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // validFrom uses J4.a_2.a directly while validTo is wrapped by IntAdapter. This matches that
        // only validFrom is checked for presence below.
        1 -> _validFrom = J4.a_2.a.fromJson(reader, customScalarAdapters)
        // validTo goes through nullable() on the same adapter as validFrom, so a JSON null here
        // gives a null validTo.
        2 -> _validTo = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
        // product is an optional nested object handled by AccountDetailsAdapter inside obj(); a
        // JSON null leaves it null.
        3 -> _product = AccountDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a payload with id and __typename but no validFrom ends here, before
    // id is checked.
    if (_validFrom == null) {
      missingField(reader, "validFrom")
    }

    if (_id == null) {
      missingField(reader, "id")
    }

    if (_typename == null) {
      missingField(reader, "__typename")
    }
    return Agreement(
      isExportingGenerationReadings = _isExportingGenerationReadings,
      validFrom = _validFrom,
      validTo = _validTo,
      product = _product,
      id = _id,
      __typename = _typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Agreement
  ) {
    // Every field is written whether or not it is null, so the output always carries all six
    // names.
    writer.name("isExportingGenerationReadings")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.isExportingGenerationReadings)
    writer.name("validFrom")
    J4.a_2.a.toJson(writer, customScalarAdapters, value.validFrom)
    writer.name("validTo")
    J4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.validTo)
    writer.name("product")
    AccountDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
