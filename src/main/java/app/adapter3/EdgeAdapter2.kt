package app.adapter3

import app.adapter3.GasRegisters.Edge
import app.adapter3.GasRegisters.Node

object EdgeAdapter2 : M4.a_2<Edge> {
  private val RESPONSE_NAMES = listOf(
    "node"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Edge {
    var node: Node? = null

    loop@ while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> {
          // The nullable wrapper lets node be null. a builds the same chain for writing.
          node = M4.b_2.b(M4.b_2.c(ReadingAdapter)).b(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }

    // node is nullable, so an Edge is returned even if no node field was read.
    return Edge(
      node = node,
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: Edge,
  ) {
    writer.N("node")
    M4.b_2.b(M4.b_2.c(ReadingAdapter)).a(writer, customScalarAdapters, value.node)
  }
}
