package app.graphql.adapter

import app.account.models.GetUserQuery

// Adapter for GetUserQuery.Data handling viewer field
object ViewerAdapter : M4.a_2<GetUserQuery.Data> {
    /**
     * Single entry, so index 0 is viewer and every other index ends the loop.
     */
    private val FIELD_NAMES = listOf("viewer")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetUserQuery.Data {
        var viewer: GetUserQuery.Viewer? = null

        while (true) {
            val index = reader.c3(FIELD_NAMES)
            when (index) {
                -1 -> break
                0 -> viewer = M4.b_2.b(M4.b_2.d(UserAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // viewer is not checked; a response without it gives Data with viewer null.
        return GetUserQuery.Data(viewer = viewer)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetUserQuery.Data) {
        writer.N("viewer")
        M4.b_2.b(M4.b_2.d(UserAdapter, false, 1, null)).a(writer, customScalarAdapters, value.viewer)
    }
}
