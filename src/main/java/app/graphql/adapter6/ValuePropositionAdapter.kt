package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetDevicesFooterValuePropositionQuery

/**
 * Data root for the footer query. Its single "valueProposition" field goes through
 * ValuePropositionContentAdapter, then ContentAdapter.
 */
object ValuePropositionAdapter : M4.a_2<GetDevicesFooterValuePropositionQuery.Data> {
  private val RESPONSE_NAMES = listOf("valueProposition")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetDevicesFooterValuePropositionQuery.Data {
    // Stays null when the response lacks "valueProposition". Any index other than 0 ends the loop.
    var valueProposition: GetDevicesFooterValuePropositionQuery.ValueProposition? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> valueProposition = M4.b_2.b(M4.b_2.d(ValuePropositionContentAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetDevicesFooterValuePropositionQuery.Data(
      valueProposition = valueProposition
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetDevicesFooterValuePropositionQuery.Data) {
    writer.N("valueProposition")
    M4.b_2.b(M4.b_2.d(ValuePropositionContentAdapter, false, 1, null)).a(writer, customScalarAdapters, value.valueProposition)
  }
}
