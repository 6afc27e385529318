/*
 * Converts the banner content of the charge promo between JSON and its Content model: four
 * optional strings plus an optional nested link object read by ChargeCtaLinkAdapter. Keys are
 * matched by name, so their order in the input does not matter, while writing always emits all
 * five keys in the fixed order of RESPONSE_NAMES.
 */
package app.graphql.adapter6

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery

object ChargeBannerAdapter : Adapter<GetFentaNiaChargeHistoryPromoQuery.Content> {
  /**
   * The index of each key here is its branch number in the when in fromJson, so reordering this
   * list means renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf("image", "title", "body", "cta", "ctaLink")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryPromoQuery.Content {
    var image: String? = null
    var title: String? = null
    var body: String? = null
    var cta: String? = null
    var ctaLink: GetFentaNiaChargeHistoryPromoQuery.CtaLink? = null

    // A key repeated in the input is read each time it appears, and the later value wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> cta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A null or missing ctaLink is accepted, but a link object that is present without "url"
        // makes ChargeCtaLinkAdapter throw, which fails this whole read.
        4 -> ctaLink = ChargeCtaLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargeHistoryPromoQuery.Content(
      image = image,
      title = title,
      body = body,
      cta = cta,
      ctaLink = ctaLink
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryPromoQuery.Content) {
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)

    writer.name("cta")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta)

    writer.name("ctaLink")
    ChargeCtaLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ctaLink)
  }
}
