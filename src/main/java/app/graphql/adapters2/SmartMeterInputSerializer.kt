package app.graphql.adapters2

import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation
import adapters4.ReadingConfigAdapter

public object SmartMeterInputSerializer {
  public fun toJson(
    writer: Q4.g_2,
    value: UpdateSmartMeterDataPreferenceMutation,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ) {
    writer.N("input")
    // ReadingConfigAdapter is written through c alone, with no b wrapper around it.
    M4.b_2.c(ReadingConfigAdapter,).a(writer, customScalarAdapters, value.input)
  }
}
