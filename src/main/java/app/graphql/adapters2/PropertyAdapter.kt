package app.graphql.adapters2

import account.tariffcodes.GetMetersForPropertyQuery.Data
import account.tariffcodes.GetMetersForPropertyQuery.Property

internal object PropertyAdapter : M4.a_2<Data> {
  private val RESPONSE_NAMES = listOf("property")

  /**
   * Top-level data for the meters query. property is unchecked and may be null.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Data {
    var property: Property? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // PropertyMeterPointsAdapter handles the property object itself, in both directions.
        0 -> property = M4.b_2.b(M4.b_2.c(PropertyMeterPointsAdapter,)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
            property = property
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: Data) {
    writer.N("property")
    M4.b_2.b(M4.b_2.c(PropertyMeterPointsAdapter,)).a(writer, customScalarAdapters, value.property)
  }
}
