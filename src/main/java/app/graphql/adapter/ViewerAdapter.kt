/*
 * Maps the top-level data of the user query, which holds one optional viewer. The viewer is read
 * and written through UserAdapter wrapped in obj() and nullable(), so a null viewer gives
 * Data(viewer = null), while a viewer object lacking a required field fails inside UserAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetUserQuery

// Adapter for GetUserQuery.Data handling viewer field
object ViewerAdapter : Adapter<GetUserQuery.Data> {
    /**
     * With a single name, selectName yields 0 for viewer and -1 at the end of the object.
     */
    private val FIELD_NAMES = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserQuery.Data {
        var viewer: GetUserQuery.Viewer? = null

        while (true) {
            val index = reader.selectName(FIELD_NAMES)
            when (index) {
                -1 -> break
                0 -> viewer = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetUserQuery.Data(viewer = viewer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserQuery.Data) {
        writer.name("viewer")
        UserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
}
