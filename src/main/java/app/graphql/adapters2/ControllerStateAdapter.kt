/*
 * Reads and writes the heat pump controller configuration: a controller object, a heat pump object
 * and a list of zones. Each is handled by its own adapter, and any of them may be null. fromJson
 * gathers the three values by name in whatever order the JSON gives them, then builds the result
 * once no recognised names remain. toJson emits them in a fixed order without opening or closing
 * the object itself.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.Zone as ConfigurationResponse
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.Controller
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.HeatPump
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.OctoHeatPumpControllerConfiguration
import app.graphql.GraphQl

object ControllerStateAdapter : Adapter<OctoHeatPumpControllerConfiguration> {
    /**
     * The positions match the when branches below: 0 is controller, 1 is heatPump and 2 is zones.
     */
    private val RESPONSE_NAMES = listOf("controller", "heatPump", "zones")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpControllerConfiguration {
        var controller: Controller? = null
        var heatPump: HeatPump? = null
        var zones: List<ConfigurationResponse?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> controller = GraphQl.Adapters.nullable(GraphQl.Adapters.obj(ConnectedAdapter)).fromJson(reader, customScalarAdapters)
                1 -> heatPump = GraphQl.Adapters.nullable(GraphQl.Adapters.obj(HeatPumpConfigurationAdapter2)).fromJson(reader, customScalarAdapters)
                // There are two levels of nullability: the zones field itself may be null, and so
                // may each entry. So [null, {...}] yields a two-element list whose first item is
                // null.
                2 -> zones = GraphQl.Adapters.nullable(GraphQl.Adapters.list(GraphQl.Adapters.nullable(GraphQl.Adapters.obj(ConfigurationResponseAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OctoHeatPumpControllerConfiguration(
                controller = controller,
                heatPump = heatPump,
                zones = zones
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpControllerConfiguration) {
        writer.name("controller")
        GraphQl.Adapters.nullable(GraphQl.Adapters.obj(ConnectedAdapter)).toJson(writer, customScalarAdapters, value.controller)
        writer.name("heatPump")
        GraphQl.Adapters.nullable(GraphQl.Adapters.obj(HeatPumpConfigurationAdapter2)).toJson(writer, customScalarAdapters, value.heatPump)
        writer.name("zones")
        GraphQl.Adapters.nullable(GraphQl.Adapters.list(GraphQl.Adapters.nullable(GraphQl.Adapters.obj(ConfigurationResponseAdapter)))).toJson(writer, customScalarAdapters, value.zones)
    }
}
