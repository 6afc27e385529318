/*
 * Converts the value-proposition content of the devices footer query between JSON and its Content
 * model: four optional strings and an optional link object read by CtaLinkAdapter. Input keys may
 * come in any order, and unknown ones are skipped. Output always lists all five keys in the order
 * of RESPONSE_NAMES, with JSON null for absent values.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetDevicesFooterValuePropositionQuery

object ContentAdapter : Adapter<GetDevicesFooterValuePropositionQuery.Content> {
  /**
   * The JSON keys use snake case ("cta_title", "cta_link") while the Kotlin properties are
   * ctaTitle and ctaLink, so a key renamed here must also change in the matching writer.name call
   * in toJson.
   */
  private val RESPONSE_NAMES = listOf("image", "title", "body", "cta_title", "cta_link")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevicesFooterValuePropositionQuery.Content {
    var image: String? = null
    var title: String? = null
    var body: String? = null
    var ctaTitle: String? = null
    var ctaLink: GetDevicesFooterValuePropositionQuery.CtaLink? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> ctaTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A cta_link object that is present but lacks "url" throws inside CtaLinkAdapter and
        // aborts the whole content read.
        4 -> ctaLink = CtaLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDevicesFooterValuePropositionQuery.Content) {
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)

    writer.name("cta_title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaTitle)

    writer.name("cta_link")
    CtaLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ctaLink)
  }
}
