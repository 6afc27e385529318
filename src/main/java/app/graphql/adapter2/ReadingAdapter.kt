package app.graphql.adapter2

import app.energy.graphql.GetGasMeterRegistersQuery

object ReadingAdapter : M4.a_2<GetGasMeterRegistersQuery.Node> {
    /**
     * Positions match the branches in b: 0 is readAt, 1 is value.
     */
    private val RESPONSE_NAMES = listOf("readAt", "value")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasMeterRegistersQuery.Node {
        var readAt: kotlin.time.Instant? = null
        var value: String? = null
        while (true) {
            var idx: Int
            if (reader.c3(RESPONSE_NAMES).also { idx = it } != 0) {
                // Both readAt and value are required, and each !! fails if its field never
                // arrived.
                if (idx != 1) {
                    val checkedReadAt = readAt
                    if (checkedReadAt == null) M4.f_2.a(reader, "readAt")
                    val checkedValue = value
                    if (checkedValue == null) M4.f_2.a(reader, "value")
                    return GetGasMeterRegistersQuery.Node(checkedReadAt!!, checkedValue!!)
                }
                value = M4.b_2.a.b(reader, customScalarAdapters)
            } else {
                // readAt goes through J4.a_2.a, and a writes it with the same adapter so the value
                // reads back the same.
                readAt = J4.a_2.a.b(reader, customScalarAdapters)
            }
        }
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasMeterRegistersQuery.Node) {
        writer.N("readAt")
        J4.a_2.a.a(writer, customScalarAdapters, value.readAt)
        writer.N("value")
        M4.b_2.a.a(writer, customScalarAdapters, value.value)
    }
}
