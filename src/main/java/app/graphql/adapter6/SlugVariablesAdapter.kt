package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetDevicesFooterValuePropositionQuery

object SlugVariablesAdapter {
  /**
   * Only "slug" is written, under that exact name.
   */
  fun writeVariables(writer: Q4.g_2, value: GetDevicesFooterValuePropositionQuery, customScalarAdapters: C_2, withDefaultValues: Boolean) {
    writer.N("slug")
    M4.b_2.a.a(writer, customScalarAdapters,value.slug)
  }
}
