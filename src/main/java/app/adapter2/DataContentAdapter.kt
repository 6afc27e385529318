package app.adapter2

import app.content.ExplainerCarouselQuery.ExplainerCarouselItem
import app.content.ExplainerCarouselQuery.Pages

/**
 * Maps an object with a single "content" key to ExplainerCarouselItem and back.
 */
object DataContentAdapter : M4.a_2<ExplainerCarouselItem> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): ExplainerCarouselItem {
    var content: Pages? = null
    while (true) {
      // Any result other than index 0 ends the loop, so an absent "content" key leaves content
      // null.
      when(reader.c3(FIELD_NAMES)) {
        0 -> content = M4.b_2.b(M4.b_2.d(PagesAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return ExplainerCarouselItem(
      content = content
    		)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: ExplainerCarouselItem) {
    writer.N("content")
    M4.b_2.b(M4.b_2.d(PagesAdapter, false)).a(writer, customScalarAdapters, value.content)
  }
}
