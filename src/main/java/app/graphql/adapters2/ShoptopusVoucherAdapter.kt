package app.graphql.adapters2

import account.tariffcodes.RewardHistoryQuery

internal object ShoptopusVoucherAdapter : M4.a_2<RewardHistoryQuery.OnShoptopusVoucherType> {
  private val RESPONSE_NAMES = listOf("code")

  /**
   * code is optional. If it never appears, the loop ends with code still null, and that null goes
   * into the result unchanged.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      RewardHistoryQuery.OnShoptopusVoucherType {
    var code: String? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> code = M4.b_2.i.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return RewardHistoryQuery.OnShoptopusVoucherType(
      code = code
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: RewardHistoryQuery.OnShoptopusVoucherType
  ) {
    writer.N("code")
    M4.b_2.i.a(writer, customScalarAdapters, value.code)
  }
}
