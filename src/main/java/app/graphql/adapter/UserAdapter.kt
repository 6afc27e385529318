package app.graphql.adapter

import app.account.models.GetUserQuery

// Adapter for GetUserQuery.Viewer
object UserAdapter : M4.a_2<GetUserQuery.Viewer> {
    /**
     * Order must match the when indices: 0 is id, 1 is preferredName, through 6 for pronouns.
     */
    private val FIELD_NAMES =
        listOf(
            "id",
            "preferredName",
            "givenName",
            "familyName",
            "email",
            "mobile",
            "pronouns",
        )

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): GetUserQuery.Viewer {
        var id: String? = null
        var preferredName: String? = null
        var givenName: String? = null
        var familyName: String? = null
        var email: String? = null
        var mobile: String? = null
        var pronouns: String? = null

        // A field repeated in the input keeps its last value; an index past the list ends the loop
        // just like -1.
        while (true) {
            val index = reader.c3(FIELD_NAMES)
            when (index) {
                -1 -> break
                0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> preferredName = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> givenName = M4.b_2.a.b(reader, customScalarAdapters)
                3 -> familyName = M4.b_2.a.b(reader, customScalarAdapters)
                4 -> email = M4.b_2.a.b(reader, customScalarAdapters)
                5 -> mobile = M4.b_2.a.b(reader, customScalarAdapters)
                6 -> pronouns = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Validate required fields
        if (id == null) {
            M4.f_2.a(reader, "id")
        }
        if (givenName == null) {
            M4.f_2.a(reader, "givenName")
        }
        if (familyName == null) {
            M4.f_2.a(reader, "familyName")
        }
        if (email == null) {
            M4.f_2.a(reader, "email")
        }
        if (mobile == null) {
            M4.f_2.a(reader, "mobile")
        }

        // preferredName and pronouns are never checked and may be null; the other five fields are
        // checked above, each reported by its own name.
        return GetUserQuery.Viewer(
            id = id,
            preferredName = preferredName,
            givenName = givenName,
            familyName = familyName,
            email = email,
            mobile = mobile,
            pronouns = pronouns,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetUserQuery.Viewer,
    ) {
        // All seven keys are always written, in FIELD_NAMES order, whether or not preferredName or
        // pronouns hold a value.
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)
        writer.N("preferredName")
        M4.b_2.i.a(writer, customScalarAdapters, value.preferredName)
        writer.N("givenName")
        M4.b_2.a.a(writer, customScalarAdapters, value.givenName)
        writer.N("familyName")
        M4.b_2.a.a(writer, customScalarAdapters, value.familyName)
        writer.N("email")
        M4.b_2.a.a(writer, customScalarAdapters, value.email)
        writer.N("mobile")
        M4.b_2.a.a(writer, customScalarAdapters, value.mobile)
        writer.N("pronouns")
        M4.b_2.i.a(writer, customScalarAdapters, value.pronouns)
    }
}
