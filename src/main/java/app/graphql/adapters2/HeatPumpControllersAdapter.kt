/*
 * Decodes and encodes the heat pump controllers query result. The top-level adapter reads one key
 * into a nullable list, and each entry is read by HeatPumpControllerAtLocationAdapter wrapped in
 * obj(), which opens and closes the JSON object around it. That adapter in turn hands the
 * controller object to EuidAdapter and the provisioning time to a private string-to-Instant
 * adapter. Writing walks the same chain in the same key order.
 */
package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetControllersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

/**
 * Top-level data of OctoHeatPumpGetControllers: the heat pump controllers at the property, a list
 * that may be null.
 */
object HeatPumpControllersAdapter : Adapter<OctoHeatPumpGetControllersQuery.Data> {
    private val RESPONSE_NAMES = listOf("octoHeatPumpControllersAtLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpGetControllersQuery.Data {
        // Stays null when the key is absent or JSON null, and Data accepts that, so a missing list
        // never raises an error here.
        var controllers: List<OctoHeatPumpGetControllersQuery.OctoHeatPumpControllersAtLocation>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read inside out: obj() frames each entry as an object, list() reads the array of
                // them, and the outer nullable() lets the whole array be JSON null; entries inside
                // the array may not be null.
                0 -> controllers = HeatPumpControllerAtLocationAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OctoHeatPumpGetControllersQuery.Data(octoHeatPumpControllersAtLocation = controllers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpGetControllersQuery.Data) {
        writer.name("octoHeatPumpControllersAtLocation")
        HeatPumpControllerAtLocationAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.octoHeatPumpControllersAtLocation)
    }
}

/**
 * One controller at the property: the heat pump model, the controller's euid (read with
 * EuidAdapter) and when it was provisioned, if it was.
 */
object HeatPumpControllerAtLocationAdapter : Adapter<OctoHeatPumpGetControllersQuery.OctoHeatPumpControllersAtLocation> {
    /**
     * selectName answers with an index into this list, so its order fixes the branch numbers
     * below.
     */
    private val RESPONSE_NAMES = listOf("heatPumpModel", "controller", "provisionedAt")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetControllersQuery.OctoHeatPumpControllersAtLocation {
        var heatPumpModel: String? = null
        var controller: OctoHeatPumpGetControllersQuery.Controller? = null
        var provisionedAt: Instant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> heatPumpModel = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> controller = EuidAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> provisionedAt = ProvisionedAtAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // heatPumpModel and controller must have appeared, or missingField throws naming the
        // absent key; provisionedAt may stay null.
        return OctoHeatPumpGetControllersQuery.OctoHeatPumpControllersAtLocation(
            heatPumpModel = heatPumpModel ?: missingField(reader, "heatPumpModel"),
            controller = controller ?: missingField(reader, "controller"),
            provisionedAt = provisionedAt,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetControllersQuery.OctoHeatPumpControllersAtLocation,
    ) {
        // Fields go out in RESPONSE_NAMES order; the surrounding object is opened by whichever
        // obj() wrapper calls this.
        writer.name("heatPumpModel")
        StringAdapter.toJson(writer, customScalarAdapters, value.heatPumpModel)
        writer.name("controller")
        EuidAdapter.obj().toJson(writer, customScalarAdapters, value.controller)
        writer.name("provisionedAt")
        ProvisionedAtAdapter.nullable().toJson(writer, customScalarAdapters, value.provisionedAt)
    }

    /** DateTime values as ISO-8601 strings. */
    private object ProvisionedAtAdapter : Adapter<Instant> {
        /**
         * Uses kotlinx.datetime.Instant; a JSON null must be handled by the nullable() wrapper
         * first, since the !! rejects it.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant =
            Instant.parse(reader.nextString()!!)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
            writer.value(value.toString())
        }
    }
}
