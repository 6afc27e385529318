package app.api.adapters

import app.electricity.query.GetElectricityAgreementForMeterQuery.Agreement
import app.electricity.query.GetElectricityAgreementForMeterQuery.Product

object AgreementAdapter : M4.a_2<Agreement> {
  /**
   * Branch numbers 0 to 5 in b are positions in this list, so the two must change together.
   */
  private val RESPONSE_NAMES = listOf(
    "isExportingGenerationReadings",
    "validFrom",
    "validTo",
    "product",
    "id",
    "__typename"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      Agreement {
    var _isExportingGenerationReadings: Boolean? = null
    var _validFrom: kotlin.time.Instant? = null
    var _validTo: kotlin.time.Instant? = null
    var _product: Product? = null
    var _id: String? = null
    var _typename: String? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _isExportingGenerationReadings = M4.b_2.l.b(reader,
            customScalarAdapters)
        // validFrom uses J4.a_2.a directly while validTo is wrapped by M4.b_2.b. This matches that
        // only validFrom is checked for presence below.
        1 -> _validFrom = J4.a_2.a.b(reader, customScalarAdapters)
        2 -> _validTo = M4.b_2.b(J4.a_2.a).b(reader, customScalarAdapters)
        3 -> _product = M4.b_2.b(M4.b_2.c(AccountDetailsAdapter, false)).b(reader, customScalarAdapters)
        4 -> _id = M4.b_2.a.b(reader, customScalarAdapters)
        5 -> _typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // validFrom, id and __typename must be present. The other three may be null.
    if (_validFrom == null) {
      M4.f_2.a(reader, "validFrom")
    }

    if (_id == null) {
      M4.f_2.a(reader, "id")
    }

    if (_typename == null) {
      M4.f_2.a(reader, "__typename")
    }
    return Agreement(
      isExportingGenerationReadings = _isExportingGenerationReadings,
      validFrom = _validFrom,
      validTo = _validTo,
      product = _product,
      id = _id,
      typename = _typename
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: Agreement
  ) {
    writer.N("isExportingGenerationReadings")
    M4.b_2.l.a(writer, customScalarAdapters,
        value.isExportingGenerationReadings)
    writer.N("validFrom")
    // The write side mirrors the read side adapter for adapter, so keep them paired.
    J4.a_2.a.a(writer, customScalarAdapters, value.validFrom)
    writer.N("validTo")
    M4.b_2.b(J4.a_2.a).a(writer, customScalarAdapters, value.validTo)
    writer.N("product")
    M4.b_2.b(M4.b_2.c(AccountDetailsAdapter, false)).a(writer,
        customScalarAdapters, value.product)
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
  }
}
