package app.energy4

import app.meterreadings.GetGasReadingsForRegisterQuery

object GasMeterReadingNodeAdapter : M4.a_2<GetGasReadingsForRegisterQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasReadingsForRegisterQuery.Edge {
    var node: GetGasReadingsForRegisterQuery.Node? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // node may stay null when the key is absent. Unlike edges in GasMeterReadingEdgesAdapter,
        // nothing requires it.
        0 -> node = M4.b_2.b(M4.b_2.d(ReadingAdapter)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetGasReadingsForRegisterQuery.Edge(
      node = node
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasReadingsForRegisterQuery.Edge) {
    writer.N("node")
    // This uses the same adapter chain as in b.
    M4.b_2.b(M4.b_2.d(ReadingAdapter)).a(writer, customScalarAdapters, value.node)
  }
}
