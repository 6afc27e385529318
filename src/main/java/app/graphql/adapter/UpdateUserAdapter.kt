/*
 * Converts the top-level data of UpdateUserDetailsMutation between JSON and its Data class. Its
 * only field, updateUser, is handled by ViewerAdapter3 wrapped by obj() and nullable().
 */
package app.graphql.adapter

import app.account.models.UpdateUserDetailsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object UpdateUserAdapter : Adapter<UpdateUserDetailsMutation.Data> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): UpdateUserDetailsMutation.Data {
        var updateUser: UpdateUserDetailsMutation.UpdateUser? = null

        while (true) {
            // A missing updateUser key and an explicit JSON null both leave the field null, and no
            // missingField check follows.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> updateUser = ViewerAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateUserDetailsMutation.Data(updateUser = updateUser)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: UpdateUserDetailsMutation.Data,
    ) {
        // A null updateUser is written as JSON null under its key.
        writer.name("updateUser")
        ViewerAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.updateUser)
    }

    private val RESPONSE_NAMES =
        listOf(
            "updateUser",
        )
}
