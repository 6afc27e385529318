package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery

/**
 * Both rates use the same adapter, M4.b_2.j.
 */
public object ChargeRatesAdapter : M4.a_2<GetWelvaRiaForGasBrisaTecQuery.Tariff> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "standingCharge",
    "unitRate"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetWelvaRiaForGasBrisaTecQuery.Tariff {
    var _standingCharge: Double? = null
    var _unitRate: Double? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _standingCharge = M4.b_2.j.b(reader, customScalarAdapters)
        1 -> _unitRate = M4.b_2.j.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither rate is checked after the loop, so an absent rate reaches the Tariff as null.
    return GetWelvaRiaForGasBrisaTecQuery.Tariff(
      standingCharge = _standingCharge,
      unitRate = _unitRate
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetWelvaRiaForGasBrisaTecQuery.Tariff,
  ) {
    // Keys are written in RESPONSE_FIELDS order, each name before its value.
    writer.N("standingCharge")
    M4.b_2.j.a(writer, customScalarAdapters, value.standingCharge)
    writer.N("unitRate")
    M4.b_2.j.a(writer, customScalarAdapters, value.unitRate)
  }
}
