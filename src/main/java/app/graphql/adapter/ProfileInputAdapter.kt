/*
 * Converts UpdateUserDetailsMutation.Viewer to and from JSON. fromJson collects the six fields in
 * whatever order the keys arrive, and a later duplicate key overwrites an earlier one. It then
 * requires every field except pronouns. toJson writes the six fields in a fixed order and does not
 * open or close the object itself.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.account.models.UpdateUserDetailsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProfileInputAdapter : Adapter<UpdateUserDetailsMutation.Viewer> {
    /**
     * Each key's position here is the index the when branches below match on, so reordering this
     * list means renumbering them.
     */
    private val RESPONSE_KEYS = listOf("id", "givenName", "familyName", "email", "mobile", "pronouns")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDetailsMutation.Viewer {
        var id: String? = null
        var givenName: String? = null
        var familyName: String? = null
        var email: String? = null
        var mobile: String? = null
        var pronouns: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> givenName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> familyName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> mobile = StringAdapter.fromJson(reader, customScalarAdapters)
                // pronouns is the only field read with NullableStringAdapter, so a JSON null is
                // accepted for it.
                5 -> pronouns = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields are checked in this order, and missingField throws at the first gap. If
        // both id and email are absent, the error names id.
        if (id == null) {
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

        return UpdateUserDetailsMutation.Viewer(
            id,
            givenName,
            familyName,
            email,
            mobile,
            pronouns,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserDetailsMutation.Viewer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("givenName")
        StringAdapter.toJson(writer, customScalarAdapters, value.givenName)
        writer.name("familyName")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyName)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("mobile")
        StringAdapter.toJson(writer, customScalarAdapters, value.mobile)
        // pronouns is written even when null, which produces a JSON null rather than omitting the
        // key.
        writer.name("pronouns")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pronouns)
    }
}
