package app.graphql.adapters2

import account.tariffcodes.RewardHistoryQuery

internal object VoucherUnionAdapter : M4.a_2<RewardHistoryQuery.Voucher> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      RewardHistoryQuery.Voucher {
    var __typename: String? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Neither voucher fragment can be chosen without __typename, so its absence throws
    // IllegalStateException.
    val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")
    val onDalvozaVoucherType = if (M4.n_2.b(M4.n_2.f("DalvozaVoucherType"),
          customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
      reader.L()
      ExpiresAtAdapter.b(reader, customScalarAdapters)
    } else {
      null
    }
    // This is checked independently of the Dalvoza match, so one typename may set both fragments,
    // or neither.
    val onShoptopusVoucherType = if (M4.n_2.b(M4.n_2.f("ShoptopusVoucherType"),
          customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
      reader.L()
      ShoptopusVoucherAdapter.b(reader, customScalarAdapters)
    } else {
      null
    }
    return RewardHistoryQuery.Voucher(
      typename = __typename_,
      onDalvozaVoucherType = onDalvozaVoucherType,
      onShoptopusVoucherType = onShoptopusVoucherType
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: RewardHistoryQuery.Voucher
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)

    // Fragment fields are written after __typename. A null fragment writes nothing.
    if (value.onDalvozaVoucherType != null) {
      ExpiresAtAdapter.a(writer, customScalarAdapters, value.onDalvozaVoucherType)
    }
    if (value.onShoptopusVoucherType != null) {
      ShoptopusVoucherAdapter.a(writer, customScalarAdapters, value.onShoptopusVoucherType)
    }
  }
}
