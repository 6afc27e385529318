package app.graphql.adapter2

import app.energy.graphql.GetElectricityMeterRegistersQuery.Edge
import app.energy.graphql.GetElectricityMeterRegistersQuery.Readings

/**
 * edges is required, and the same list chain is used for reading and writing.
 */
internal object EdgesAdapter2 : M4.a_2<Readings> {
  private val RESPONSE_NAMES = listOf("edges")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Readings {
    var edges: List<Edge?>? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> edges = M4.b_2.a(M4.b_2.b(M4.b_2.d(NodeWrapperAdapter))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent edges key leaves null and is handed to M4.f_2.a by name.
    if (edges == null) {
      M4.f_2.a(reader, "edges")
    }
    return Readings(edges)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: Readings) {
    writer.N("edges")
    M4.b_2.a(M4.b_2.b(M4.b_2.d(NodeWrapperAdapter))).a(writer, customScalarAdapters, value.edges)
  }
}
