/*
 * Maps the data object of the planned-dispatches query, which holds one optional list of
 * dispatches. Each entry is read and written by PlannedDispatchAdapter via obj(), and both the
 * list and its entries may be null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.flex.graphql.FlexPlannedDispatchesQuery

object FlexPlannedDispatchesDataAdapter : Adapter<FlexPlannedDispatchesQuery.FlexPlannedDispatchesData> {
    private val RESPONSE_KEYS = listOf("flexPlannedDispatches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlexPlannedDispatchesQuery.FlexPlannedDispatchesData {
        var flexPlannedDispatches: List<FlexPlannedDispatchesQuery.FlexPlannedDispatch?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Unlike the schedule list in DevicePreferencesAdapter2, null entries are kept
                // here. For example, [d1, null] yields a two-item list whose second item is null.
                0 -> flexPlannedDispatches = ((PlannedDispatchAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key leaves the list null, and nothing here treats that as an error.
        return FlexPlannedDispatchesQuery.FlexPlannedDispatchesData(flexPlannedDispatches)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlexPlannedDispatchesQuery.FlexPlannedDispatchesData) {
        writer.name("flexPlannedDispatches")
        ((PlannedDispatchAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.flexPlannedDispatches)
    }
}
