package app.graphql.adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.config.flags.DalvozaRewardStatus

/**
 * An adapter for [DalvozaRewardStatus].
 */
public object ValueEnumAdapter : a_2<DalvozaRewardStatus> {
  public override fun b(reader: f_2, customScalarAdapters: C_2): DalvozaRewardStatus {
    // A null string from the reader throws here instead of yielding a status.
    return DalvozaRewardStatus.safeValueOf(reader.P()!!)
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: DalvozaRewardStatus,
  ) {
    // Writes rawValue, the same form that b passes to safeValueOf.
    writer.R(value.rawValue)
  }
}
