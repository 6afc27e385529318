/*
 * Converts the header block of a configuration item, GetFaqsContentQuery.Content2, between JSON
 * and Kotlin. Three keys are nullable strings, and browse_all_url is a nested object read and
 * written by UrlAdapter3. The JSON keys use snake_case while the Kotlin properties use camelCase.
 * RESPONSE_NAMES and the name() calls in toJson are what tie the two spellings together.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object HeaderAdapter : Adapter<GetFaqsContentQuery.Content2> {
  /**
   * Indices 0 to 3 line up with the when branches in fromJson. Reordering this list without
   * renumbering them puts values in the wrong fields; swapping the middle two would send
   * browse_all_button_text into subtitle.
   */
  private val RESPONSE_NAMES = listOf("title", "subtitle", "browse_all_button_text", "browse_all_url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Content2 {
    var title: String? = null
    var subtitle: String? = null
    var browseAllButtonText: String? = null
    var browseAllUrl: GetFaqsContentQuery.BrowseAllUrl? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> browseAllButtonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> browseAllUrl = UrlAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFaqsContentQuery.Content2(
      title = title,
      subtitle = subtitle,
      browseAllButtonText = browseAllButtonText,
      browseAllUrl = browseAllUrl
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Content2,
  ) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("browse_all_button_text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.browseAllButtonText)
    writer.name("browse_all_url")
    UrlAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.browseAllUrl)
  }
}
