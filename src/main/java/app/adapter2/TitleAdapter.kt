package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetLatestNewsQuery

object TitleAdapter : a_2<GetLatestNewsQuery.Content1> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetLatestNewsQuery.Content1 {
        // Stays null if the title field never appears; no default is filled in.
        var title0: String? = null
        while (true) {
            // The loop ends on any index other than 0, the position of "title" in RESPONSE_NAMES.
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> title0 = b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLatestNewsQuery.Content1(title = title0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLatestNewsQuery.Content1,
    ) {
        writer.N("title")
        b_2.i.a(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES =
        listOf("title")
}
