package app.welvaria

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2

@Suppress("ClassName", "RedundantVisibilityModifier")
object WelvaRiaStandingChargesAdapter : a_2<GetWelvaRiaStandingCharges> {
  /**
   * Position in this list is the index the when below matches on.
   */
  private val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("standingCharges")

  public override fun b(reader: f_2, customScalarAdapters: C_2): GetWelvaRiaStandingCharges {
    var _standingCharges: kotlin.collections.List<GetWelvaRiaStandingCharges.StandingCharge?>? = null
    // Keeps reading fields until the index matches no listed name.
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> _standingCharges = b_2.a(b_2.b(b_2.d(StandingChargeAdapter))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // The constructor takes a non-null list, so this call cannot return normally when the field
    // was never read.
    if (_standingCharges == null) {
      M4.f_2.a(reader, "standingCharges")
    }
    return GetWelvaRiaStandingCharges(
      standingCharges = _standingCharges
    )
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: GetWelvaRiaStandingCharges,
  ) {
    writer.N("standingCharges")
    b_2.a(b_2.b(b_2.d(StandingChargeAdapter))).a(writer, customScalarAdapters, value.standingCharges)
  }
}
