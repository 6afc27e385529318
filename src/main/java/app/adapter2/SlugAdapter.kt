package app.adapter2

import app.content.ExplainerCarouselQuery

object SlugAdapter {
  /**
   * Writes only the "slug" key of the query.
   */
  fun writeSlug(
    writer: Q4.g_2,
    `value`: ExplainerCarouselQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    writer.N("slug")
    M4.b_2.a.a(writer, customScalarAdapters, value.slug)
  }
}
