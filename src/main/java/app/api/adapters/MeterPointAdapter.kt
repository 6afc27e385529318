package app.api.adapters

import app.electricity.query.GetElectricityAgreementForMeterQuery.Agreement
import app.electricity.query.GetElectricityAgreementForMeterQuery.MeterPoint

object MeterPointAdapter : M4.a_2<MeterPoint> {
  private val RESPONSE_NAMES = listOf(
    "agreements",
    "id",
    "__typename"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      MeterPoint {
    // Both the list and its elements may be null, as the nested adapter chain reflects.
    var _agreements: List<Agreement?>? = null
    var _id: String? = null
    var _typename: String? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _agreements = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(AgreementAdapter, false)))).b(reader, customScalarAdapters)
        1 -> _id = M4.b_2.a.b(reader, customScalarAdapters)
        // Here __typename is an ordinary required field, read at index 2 with no fragment match or
        // reader rewind.
        2 -> _typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and __typename must be present. agreements may be missing.
    if (_id == null) {
      M4.f_2.a(reader, "id")
    }

    if (_typename == null) {
      M4.f_2.a(reader, "__typename")
    }
    return MeterPoint(
      agreements = _agreements,
      id = _id,
      typename = _typename
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: MeterPoint
  ) {
    writer.N("agreements")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(AgreementAdapter, false)))).a(writer, customScalarAdapters, value.agreements)
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
  }
}
