package app.graphql.adapter2

import app.energy.graphql.GetElectricityMeterRegistersQuery.Node

internal object ReadAtValueAdapter : M4.a_2<Node> {
  /**
   * The when indices follow this list: 0 is readAt, 1 is value.
   */
  private val RESPONSE_NAMES = listOf("readAt", "value")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Node {
    var readAt: kotlin.time.Instant? = null
    var value: String? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> readAt = J4.a_2.b(reader, customScalarAdapters)
        1 -> value = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. Each missing one goes to M4.f_2.a by name, readAt first.
    if (readAt == null) {
      M4.f_2.a(reader, "readAt")
    }
    if (value == null) {
      M4.f_2.a(reader, "value")
    }
    return Node(readAt, value)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: Node) {
    writer.N("readAt")
    J4.a_2.a(writer, customScalarAdapters, value.readAt)
    writer.N("value")
    M4.b_2.a.a(writer, customScalarAdapters, value.value)
  }
}
