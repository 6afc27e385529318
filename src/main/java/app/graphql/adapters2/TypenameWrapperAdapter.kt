package app.graphql.adapters2

import account.tariffcodes.HeatPumpGetBelmeTiaConfigurationQuery
import app.adapter3.TemperatureAdapter

public object TypenameWrapperAdapter : M4.a_2<HeatPumpGetBelmeTiaConfigurationQuery.Current> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "__typename"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      HeatPumpGetBelmeTiaConfigurationQuery.Current {
    var __typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.L()
    // The temperature fields come from the same object as __typename, so that object is read
    // twice.
    val temperature = TemperatureAdapter.b(reader, customScalarAdapters)
    // The check runs only after the temperature has been read.
    if (__typename == null) {
      M4.f_2.a(reader, "__typename")
    }
    return HeatPumpGetBelmeTiaConfigurationQuery.Current(
      __typename = __typename,
      temperature = temperature
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: HeatPumpGetBelmeTiaConfigurationQuery.Current,
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
    // The temperature fields are written into the same object, with no key of their own.
    TemperatureAdapter.a(writer, customScalarAdapters,
        value.temperature)
  }
}
