package app.graphql.adapters2

import account.tariffcodes.TimeRangedPerformanceQuery

public object TimeRangeInputAdapter {
  /**
   * Writes the three variables in a fixed order: euid, startAt and then endAt, each under its own
   * name.
   */
  public fun toJson(
    writer: Q4.g_2,
    value: TimeRangedPerformanceQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ) {
    writer.N("euid")
    M4.b_2.a.a(writer, customScalarAdapters, value.euid)
    writer.N("startAt")
    DateTimeAdapter.a(writer, customScalarAdapters, value.startAt)
    writer.N("endAt")
    DateTimeAdapter.a(writer, customScalarAdapters, value.endAt)
  }
}
