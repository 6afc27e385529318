/*
 * Converts the updateUser result of UpdateUserDetailsMutation, a wrapper around one optional
 * viewer object, between JSON and its model. UpdateUserAdapter reaches it through obj(), and the
 * viewer itself goes to ProfileInputAdapter.
 */
package app.graphql.adapter

import app.account.models.UpdateUserDetailsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object ViewerAdapter3 : Adapter<UpdateUserDetailsMutation.UpdateUser> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): UpdateUserDetailsMutation.UpdateUser {
        var viewer: UpdateUserDetailsMutation.Viewer? = null

        while (true) {
            // viewer is the only listed key. The loop stops once the reader reports no further
            // listed key, leaving viewer null if it never appeared.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> viewer = ProfileInputAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateUserDetailsMutation.UpdateUser(viewer = viewer)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: UpdateUserDetailsMutation.UpdateUser,
    ) {
        writer.name("viewer")
        ProfileInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }

    private val RESPONSE_NAMES =
        listOf(
            "viewer",
        )
}
