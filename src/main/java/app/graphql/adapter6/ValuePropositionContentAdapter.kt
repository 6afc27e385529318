package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetDevicesFooterValuePropositionQuery

/**
 * Both b and a route "content" through ContentAdapter, so reading and writing share one nested
 * shape.
 */
object ValuePropositionContentAdapter : M4.a_2<GetDevicesFooterValuePropositionQuery.ValueProposition> {
  private val RESPONSE_NAMES = listOf("content")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetDevicesFooterValuePropositionQuery.ValueProposition {
    // Null when "content" is absent from the response.
    var content: GetDevicesFooterValuePropositionQuery.Content? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> content = M4.b_2.b(M4.b_2.d(ContentAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetDevicesFooterValuePropositionQuery.ValueProposition(
      content = content
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetDevicesFooterValuePropositionQuery.ValueProposition) {
    writer.N("content")
    M4.b_2.b(M4.b_2.d(ContentAdapter, false, 1, null)).a(writer, customScalarAdapters, value.content)
  }
}
