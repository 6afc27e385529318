package app.graphql.adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.config.flags.CannotClaimReason

/**
 * An adapter for [CannotClaimReason].
 */
public object TypeEnumAdapter : a_2<CannotClaimReason> {
  public override fun b(reader: f_2, customScalarAdapters: C_2): CannotClaimReason {
    // A null string from the reader throws here rather than producing a value.
    return CannotClaimReason.safeValueOf(reader.P()!!)
  }

  public override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: CannotClaimReason,
  ) {
    // Writes the same raw string that b reads back.
    writer.R(value.rawValue)
  }
}
