/*
 * Converts an article link object, whose only key, url, is required. It is reached from
 * ArticleAdapter through a nullable wrapper, so a null link object is allowed but a present link
 * without url is not.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.content.GetLatestNewsQuery

object LinkAdapter : Adapter<GetLatestNewsQuery.Link> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLatestNewsQuery.Link {
        var url0: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // url is read with the non-null StringAdapter rather than the nullable one used
                // for the article's other strings.
                0 -> url0 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when no url key was seen, so a Link is never built with a null url.
        return GetLatestNewsQuery.Link(
            url =
                url0
                    ?: missingField(reader, "url"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLatestNewsQuery.Link,
    ) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES =
        listOf("url")
}
