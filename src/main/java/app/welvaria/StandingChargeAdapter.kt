package app.welvaria

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2

@Suppress("ClassName", "RedundantVisibilityModifier")
object StandingChargeAdapter : a_2<GetWelvaRiaStandingCharges.StandingCharge> {
  /**
   * Order matters: indexes 0, 1 and 2 in the when below refer to these names.
   */
  private val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("unitType",
      "pricePerUnitIncTax", "threshold")

  public override fun b(reader: f_2, customScalarAdapters: C_2):
      GetWelvaRiaStandingCharges.StandingCharge {
    var _unitType: kotlin.String? = null
    var _pricePerUnitIncTax: kotlin.Double? = null
    var _threshold: kotlin.Double? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _unitType = b_2.i.b(reader, customScalarAdapters)
        1 -> _pricePerUnitIncTax = b_2.c.b(reader, customScalarAdapters)
        2 -> _threshold = b_2.j.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only the price is checked, so a missing unitType or threshold stays null. The constructor
    // takes a non-null price, so this call cannot return normally when it is absent.
    if (_pricePerUnitIncTax == null) {
      M4.f_2.a(reader, "pricePerUnitIncTax")
    }
    return GetWelvaRiaStandingCharges.StandingCharge(
      unitType = _unitType,
      pricePerUnitIncTax = _pricePerUnitIncTax,
      threshold = _threshold
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: GetWelvaRiaStandingCharges.StandingCharge,
  ) {
    // All three fields are written in RESPONSE_NAMES order, nullable ones included.
    writer.N("unitType")
    b_2.i.a(writer, customScalarAdapters, value.unitType)
    writer.N("pricePerUnitIncTax")
    b_2.c.a(writer, customScalarAdapters, value.pricePerUnitIncTax)
    writer.N("threshold")
    b_2.j.a(writer, customScalarAdapters, value.threshold)
  }
}
