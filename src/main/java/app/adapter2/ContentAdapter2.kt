package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetLatestNewsQuery

/**
 * Wraps one Item1, whose only field, content, is handled by TitleAdapter.
 */
object ContentAdapter2 : a_2<GetLatestNewsQuery.Item1> {
    override fun b(
        reader: f_2,
        customScalarAdapters: C_2,
    ): GetLatestNewsQuery.Item1 {
        // Left null if content is absent from the input.
        var content0: GetLatestNewsQuery.Content1? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 ->
                    content0 =
                        b_2.b(b_2.d(TitleAdapter, false)).b(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return GetLatestNewsQuery.Item1(content = content0)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: C_2,
        value: GetLatestNewsQuery.Item1,
    ) {
        writer.N("content")
        // Uses the same wrapper chain as b so both directions agree on content.
        b_2.b(b_2.d(TitleAdapter, false)).a(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES =
        listOf("content")
}
