/*
 * Converts one article content object of the latest-news query between JSON and
 * GetLatestNewsQuery.Content. fromJson collects five optional keys into locals in whatever order
 * they arrive, then builds the object once the reader is past the known keys. toJson writes the
 * same five keys back in a fixed order. The nested link object goes to LinkAdapter, wrapped so
 * that a JSON null gives a null link.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetLatestNewsQuery

object ArticleAdapter : Adapter<GetLatestNewsQuery.Content> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestNewsQuery.Content {
        // Every field starts null, so a key that is absent from the JSON leaves that property null
        // rather than failing.
        var published0: String? = null
        var summary0: String? = null
        var title0: String? = null
        var link0: GetLatestNewsQuery.Link? = null
        var imageUrl0: String? = null
        while (true) {
            // selectName gives the index of the next key within RESPONSE_NAMES, so the branch
            // numbers must stay in step with that list's order, and any other result ends the
            // loop. A repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> published0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> summary0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() handles the surrounding braces and nullable() lets JSON null through;
                // inside a present link, LinkAdapter requires url.
                3 ->
                    link0 =
                        LinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> imageUrl0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLatestNewsQuery.Content(
            published = published0,
            summary = summary0,
            title = title0,
            link = link0,
            imageUrl = imageUrl0,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestNewsQuery.Content,
    ) {
        // There is no beginObject or endObject here because the obj() wrapper used by callers
        // opens and closes the object around these names.
        writer.name("published")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.published)
        writer.name("summary")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("link")
        LinkAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.link)
        writer.name("imageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }

    /**
     * The positions in this list are the numbers that fromJson's branches 0 to 4 refer to.
     */
    private val RESPONSE_NAMES =
        listOf("published", "summary", "title", "link", "imageUrl")
}
