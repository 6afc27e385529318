package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetLatestNewsQuery

object LinkAdapter : a_2<GetLatestNewsQuery.Link> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetLatestNewsQuery.Link {
        var url0: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> url0 = b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other fields here, a missing url is not left null: M4.f_2.a gets the reader
        // and the name "url" instead.
        return GetLatestNewsQuery.Link(
            url =
                url0
                    ?: M4.f_2.a(reader, "url"),
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLatestNewsQuery.Link,
    ) {
        writer.N("url")
        b_2.a.a(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES =
        listOf("url")
}
