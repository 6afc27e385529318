/*
 * Converts a controller entry, which holds only a required euid string, between JSON and
 * Controller. Parsing collects euid from its key, and once no further key matches it reports a
 * missing euid through Errors.missingField before building the Controller.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.OctoHeatPumpGetControllersQuery.Controller
import app.graphql.Errors

object EuidAdapter : Adapter<Controller> {
    private val RESPONSE_KEYS = listOf("euid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Controller {
        var euid: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    euid = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // The check runs only after the key loop ends, so euid may appear anywhere
                    // among the object's keys.
                    if (euid == null) {
                        Errors.missingField(reader, "euid")
                    }
                    return Controller(
                        euid = euid
                    )
                }
            }
        }
    }

    /**
     * Writes only the name and value, so the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Controller) {
        writer.name("euid")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.euid)
    }
}
