/*
 * Converts the status object of one FentaNia device between JSON and
 * GetFentaNiaDevicesStatesQuery.Status, which holds a single nullable currentState. DeviceAdapter5
 * calls it through obj(), so it reads and writes only the inner fields.
 */
package app.graphql.adapter5

import app.adapters2.HoldTypeAdapter
import app.energy2.FentaNiaDeviceState
import app.flex.graphql.GetFentaNiaDevicesStatesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

internal object DeviceStateAdapter2 : Adapter<GetFentaNiaDevicesStatesQuery.Status> {
    private val RESPONSE_NAMES = listOf("currentState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaDevicesStatesQuery.Status {
        // Stays null if currentState is absent or JSON null. No missingField check is made here,
        // unlike for the enclosing device's fields.
        var currentstate: FentaNiaDeviceState? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentstate = HoldTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetFentaNiaDevicesStatesQuery.Status(
            currentState = currentstate
        )
    }

    /**
     * The currentState key is always written, with JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaDevicesStatesQuery.Status) {
        writer.name("currentState")
        HoldTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.currentState)
    }
}
