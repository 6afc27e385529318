package app.graphql.adapter6

import M4.C_2
import app.graphql.model.GetDevicesFooterValuePropositionQuery

/**
 * Reads and writes the footer content block. Response names use snake_case ("cta_title",
 * "cta_link"), and each must match the response key exactly.
 */
object ContentAdapter : M4.a_2<GetDevicesFooterValuePropositionQuery.Content> {
  /**
   * Each name's position is the index the when in b switches on, so reordering this list without
   * the branches would fill the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("image", "title", "body", "cta_title", "cta_link")

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2): GetDevicesFooterValuePropositionQuery.Content {
    // A field missing from the response stays null. A repeated field keeps its last value.
    var image: String? = null
    var title: String? = null
    var body: String? = null
    var ctaTitle: String? = null
    var ctaLink: GetDevicesFooterValuePropositionQuery.CtaLink? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> image = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> title = M4.b_2.i.b(reader, customScalarAdapters)
        2 -> body = M4.b_2.i.b(reader, customScalarAdapters)
        3 -> ctaTitle = M4.b_2.i.b(reader, customScalarAdapters)
        4 -> ctaLink = M4.b_2.b(M4.b_2.d(CtaLinkAdapter, false, 1, null)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetDevicesFooterValuePropositionQuery.Content(
      image = image,
      title = title,
      body = body,
      ctaTitle = ctaTitle,
      ctaLink = ctaLink
    )
  }

  /**
   * All five names are always written, in list order, whatever the values.
   */
  override fun a(writer: Q4.g_2, customScalarAdapters: C_2, value: GetDevicesFooterValuePropositionQuery.Content) {
    writer.N("image")
    M4.b_2.i.a(writer, customScalarAdapters, value.image)

    writer.N("title")
    M4.b_2.i.a(writer, customScalarAdapters, value.title)

    writer.N("body")
    M4.b_2.i.a(writer, customScalarAdapters, value.body)

    writer.N("cta_title")
    M4.b_2.i.a(writer, customScalarAdapters, value.ctaTitle)

    writer.N("cta_link")
    M4.b_2.b(M4.b_2.d(CtaLinkAdapter, false, 1, null)).a(writer, customScalarAdapters, value.ctaLink)
  }
}
