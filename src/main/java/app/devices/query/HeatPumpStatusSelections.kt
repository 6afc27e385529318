/*
 * Declares the selection tree for heatPumpStatus, queried by the accountNumber variable. The tree
 * holds a connection flag and two nested status objects, one for climate control and one for water
 * temperature. Each private list is one nesting level passed to its parent's selections, so the
 * children are declared first. root is a getter over heatPumpStatusField.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.BooleanScalar
import app.energy2.ClimateControlDetailsTypeOperation
import app.energy2.DecimalSchema
import app.energy2.HeatPumpStatusTypeSchema
import app.energy2.WaterTemperatureDetailsTypeSchema
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.GraphQLSelection

internal object HeatPumpStatusSelections {
    /**
     * Temperatures are typed with DecimalSchema.schema rather than FloatScalar, which the battery
     * readings use, and none of the three fields is wrapped in Fields.nonNull.
     */
    private val CLIMATE_CONTROL_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "climateControlEnabled", type = BooleanScalar.type).build(),
        Field.Builder(name = "currentClimateControlTemperature", type = DecimalSchema.schema).build(),
        Field.Builder(name = "targetClimateControlTemperature", type = DecimalSchema.schema).build(),
    )

    /**
     * Unlike the climate-control list, this one selects no target temperature, only the enabled
     * flag and the current value.
     */
    private val WATER_TEMPERATURE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "waterTemperatureEnabled", type = BooleanScalar.type).build(),
        Field.Builder(name = "currentWaterTemperature", type = DecimalSchema.schema).build(),
    )

    private val HEAT_PUMP_STATUS_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "isConnected", type = BooleanScalar.type).build(),
        Field.Builder(name = "climateControlStatus", type = ClimateControlDetailsTypeOperation.operation)
            .selections(selections = CLIMATE_CONTROL_FIELDS)
            .build(),
        Field.Builder(name = "waterTemperatureStatus", type = WaterTemperatureDetailsTypeSchema.waterTemperatureDetailsType)
            .selections(selections = WATER_TEMPERATURE_FIELDS)
            .build(),
    )

    val heatPumpStatusField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "heatPumpStatus", type = HeatPumpStatusTypeSchema.heatPumpStatusType)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumber5)
                        .value(Argument("accountNumber"))
                        .build(),
                ),
            )
            .selections(selections = HEAT_PUMP_STATUS_FIELDS)
            .build(),
    )

    /** The operation's root selections. */
    val root: List<GraphQLSelection> get() = heatPumpStatusField
}
