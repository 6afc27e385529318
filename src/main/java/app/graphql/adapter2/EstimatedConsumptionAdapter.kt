package app.graphql.adapter2

import app.energy.graphql.GetEstimatedAnnualConsumptionQuery.ElectricityAgreement

/**
 * Neither field is checked, so a missing estimatedAnnualConsumption or isActive leaves null in the
 * agreement.
 */
internal object EstimatedConsumptionAdapter : M4.a_2<ElectricityAgreement> {
  private val RESPONSE_NAMES = listOf("estimatedAnnualConsumption", "isActive")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): ElectricityAgreement {
    // Declared Int, so it cannot hold a fractional consumption.
    var estimatedAnnualConsumption: Int? = null
    var isActive: Boolean? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> estimatedAnnualConsumption = M4.b_2.k.b(reader, customScalarAdapters)
        1 -> isActive = M4.b_2.l.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return ElectricityAgreement(estimatedAnnualConsumption, isActive)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: ElectricityAgreement) {
    writer.N("estimatedAnnualConsumption")
    M4.b_2.k.a(writer, customScalarAdapters, value.estimatedAnnualConsumption)
    writer.N("isActive")
    M4.b_2.l.a(writer, customScalarAdapters, value.isActive)
  }
}
