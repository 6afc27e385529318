package app.graphql.adapters2

import account.tariffcodes.HeatPumpGetBelmeTiaConfigurationQuery

/**
 * Hot and cold weather use different inner adapters, both wrapped with the flag set to true.
 */
public object WeatherAdapter : M4.a_2<HeatPumpGetBelmeTiaConfigurationQuery.CurrentRange> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "hotWeather",
    "coldWeather"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      HeatPumpGetBelmeTiaConfigurationQuery.CurrentRange {
    var _hotWeather: HeatPumpGetBelmeTiaConfigurationQuery.HotWeather? = null
    var _coldWeather: HeatPumpGetBelmeTiaConfigurationQuery.ColdWeather? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _hotWeather =
            M4.b_2.b(M4.b_2.c(TypenameFragmentAdapter,
                true)).b(reader, customScalarAdapters)
        1 -> _coldWeather =
            M4.b_2.b(M4.b_2.c(TypenameOnlyAdapter,
                true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked after the loop, so either one may be null here.
    return HeatPumpGetBelmeTiaConfigurationQuery.CurrentRange(
      hotWeather = _hotWeather,
      coldWeather = _coldWeather
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: HeatPumpGetBelmeTiaConfigurationQuery.CurrentRange,
  ) {
    // Each write repeats the adapter chain of its read, so a written range reads back unchanged.
    writer.N("hotWeather")
    M4.b_2.b(M4.b_2.c(TypenameFragmentAdapter,
        true)).a(writer, customScalarAdapters, value.hotWeather)
    writer.N("coldWeather")
    M4.b_2.b(M4.b_2.c(TypenameOnlyAdapter,
        true)).a(writer, customScalarAdapters, value.coldWeather)
  }
}
