package app.energy4

import app.meterreadings.GetAgreementsForElectricityMeterQuery

object AgreementAdapter : M4.a_2<GetAgreementsForElectricityMeterQuery.Node> {
  /**
   * Branches 0 to 4 in b follow this order. Reordering the list without the branches would put
   * values in the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "validFrom", "validTo", "isActive", "product")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetAgreementsForElectricityMeterQuery.Node {
    var id: Int? = null
    var validFrom: kotlin.time.Instant? = null
    var validTo: kotlin.time.Instant? = null
    var isActive: Boolean? = null
    var product: GetAgreementsForElectricityMeterQuery.Product? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> id = M4.b_2.k.b(reader, customScalarAdapters)
        // validFrom and validTo share the same J4.a_2 conversion, so both end up as Ol.h_2.
        1 -> validFrom = M4.b_2.b(J4.a_2).b(reader, customScalarAdapters)
        2 -> validTo = M4.b_2.b(J4.a_2).b(reader, customScalarAdapters)
        3 -> isActive = M4.b_2.l.b(reader, customScalarAdapters)
        4 -> product = M4.b_2.b(M4.b_2.d(ProductAdapter)).b(reader, customScalarAdapters)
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
   * Keys are written in list order, each one always, whatever its value.
   */
  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetAgreementsForElectricityMeterQuery.Node) {
    writer.N("id")
    M4.b_2.k.a(writer, customScalarAdapters, value.id)
    writer.N("validFrom")
    M4.b_2.b(J4.a_2).a(writer, customScalarAdapters, value.validFrom)
    writer.N("validTo")
    M4.b_2.b(J4.a_2).a(writer, customScalarAdapters, value.validTo)
    writer.N("isActive")
    M4.b_2.l.a(writer, customScalarAdapters, value.isActive)
    writer.N("product")
    M4.b_2.b(M4.b_2.d(ProductAdapter)).a(writer, customScalarAdapters, value.product)
  }
}
