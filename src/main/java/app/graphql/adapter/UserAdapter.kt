/*
 * Converts the viewer of the user query between JSON and GetUserQuery.Viewer. fromJson reads seven
 * string fields in any order, then checks the five required ones, so only preferredName and
 * pronouns may be absent or null. toJson writes all seven names in the order of FIELD_NAMES,
 * choosing StringAdapter or NullableStringAdapter to match which fields are required.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetUserQuery

// Adapter for GetUserQuery.Viewer
object UserAdapter : Adapter<GetUserQuery.Viewer> {
    /**
     * Each fromJson branch index is a position in this list, from 0 for id to 6 for pronouns;
     * reordering the list without renumbering the branches would store values in the wrong
     * variables.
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

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetUserQuery.Viewer {
        var id: String? = null
        var preferredName: String? = null
        var givenName: String? = null
        var familyName: String? = null
        var email: String? = null
        var mobile: String? = null
        var pronouns: String? = null

        while (true) {
            val index = reader.selectName(FIELD_NAMES)
            when (index) {
                -1 -> break
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // preferredName and pronouns are the only fields read with NullableStringAdapter,
                // so a JSON null is accepted for them.
                1 -> preferredName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> givenName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> familyName = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> mobile = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> pronouns = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Validate required fields
        if (id == null) {
            // Because missingField throws, the checks run in this order, and when several fields
            // are absent the error names the first missing one among id, givenName, familyName,
            // email and mobile.
            missingField(reader, "id")
        }
        if (givenName == null) {
            missingField(reader, "givenName")
        }
        if (familyName == null) {
            missingField(reader, "familyName")
        }
        if (email == null) {
            missingField(reader, "email")
        }
        if (mobile == null) {
            missingField(reader, "mobile")
        }

        // The checks above make the five required values non-null here; the two optional ones pass
        // through as read, possibly null.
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

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserQuery.Viewer,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("preferredName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.preferredName)
        writer.name("givenName")
        StringAdapter.toJson(writer, customScalarAdapters, value.givenName)
        writer.name("familyName")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyName)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("mobile")
        StringAdapter.toJson(writer, customScalarAdapters, value.mobile)
        writer.name("pronouns")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pronouns)
    }
}
