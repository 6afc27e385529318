package app.adapter2

import M4.C_2
import M4.b_2
import Q4.g_2
import app.content.GetContactUsQuery

object SlugWriter {
  fun writeSlug(
    writer: g_2,
    `value`: GetContactUsQuery,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ) {
    // Writes only the "slug" field, name before value.
    writer.N("slug")
    b_2.a.a(writer, customScalarAdapters, value.slug)
  }
}
