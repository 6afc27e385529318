package app.graphql.adapter

import app.account.models.GetBillQuery.Node

/**
 * Bill node holding only the temporary URL. A missing field leaves it null instead of failing the
 * read.
 */
object TemporaryUrlAdapter : M4.a_2<Node> {
    private val RESPONSE_NAMES = listOf("temporaryUrl")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): Node {
        var temporaryUrl: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> temporaryUrl = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Node(
            temporaryUrl = temporaryUrl
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: Node
    ) {
        writer.N("temporaryUrl")
        M4.b_2.i.a(writer, customScalarAdapters, value.temporaryUrl)
    }
}
