package app.api.adapters

import app.electricity.query.GetElectricityAgreementForMeterQuery.Data
import app.electricity.query.GetElectricityAgreementForMeterQuery.Property

object PropertyWrapperAdapter : M4.a_2<Data> {
  private val RESPONSE_NAMES = listOf(
    "property"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Data {
    var _property: Property? = null
    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // The same PropertyMeterPointsAdapter chain is used in a, so change both together.
        0 -> _property = M4.b_2.b(M4.b_2.c(PropertyMeterPointsAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // No presence check runs, so a response without property gives Data with a null property.
    return Data(
      property = _property
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: Data
  ) {
    writer.N("property")
    M4.b_2.b(M4.b_2.c(PropertyMeterPointsAdapter, false)).a(writer,
        customScalarAdapters, value.property)
  }
}
