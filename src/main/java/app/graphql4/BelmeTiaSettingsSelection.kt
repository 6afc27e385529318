/*
 * Describes, as a tree of Apollo compiled selections, what one controller-configuration query asks
 * for: the flow temperature settings of a heat pump in its fixed and weather-compensated modes.
 * Each private list is passed to the builder of a list declared after it, so the object
 * initializes them top to bottom and rootFields is the only public value. The tree is built once,
 * when the object is first used, and is only read after that. Several fields are aliased, so
 * response keys differ from schema field names, and parsing code must follow the aliases.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.BooleanType
import app.energy.control.BelmeTiaConfigurationType
import app.energy.control.HeatPumpConfigurationDefinition
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.energy.control.TemperatureRangeSchema
import app.energy.control.WeatherCompensationConfigurationTypeHolder
import app.energy.control.ControllerAndZoneConfigurationTypeHolder
import app.query3.TemperatureRangeSelections
import app.query3.TemperatureUnitSelections

/** Builds the selection path used by: Fields for flow temperature settings query operations. */
object BelmeTiaSettingsSelection {
    /**
     * Allowable range in fixed mode. __typename is requested beside the TemperatureRange fragment
     * so the parser can check the fragment's type condition against the type actually returned.
     */
    private val minimumRangeFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("TemperatureRange", listOf("TemperatureRange")).selections(TemperatureRangeSelections.selections).build(),
        )
    /**
     * Current temperature in fixed mode, built with the same __typename-plus-fragment pattern but
     * with the Temperature fragment filled from TemperatureUnitSelections.
     */
    private val temperatureFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("Temperature", listOf("Temperature")).selections(TemperatureUnitSelections.selections).build(),
        )
    /**
     * Children of the fixed mode, both non-null. currentTemperature arrives under the key
     * "current". This does not clash with the "current" alias in the weather-compensated branch,
     * because the two sit under different parents.
     */
    private val allowableRangeFields =
        listOf(
            CompiledField.Builder("allowableRange", TemperatureRangeSchema.schema.notNull()).selections(minimumRangeFields).build(),
            CompiledField.Builder(
                "currentTemperature",
                app.energy.control.TemperatureSchema.schema.notNull(),
            )
                .alias("current")
                .selections(temperatureFields)
                .build(),
        )
    /**
     * Holds the same content as minimumRangeFields and allowableMaximumRangeFields, but each is a
     * separate list, so a change to the range shape must be made in every list that should change.
     */
    private val allowableMinimumRangeFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("TemperatureRange", listOf("TemperatureRange")).selections(TemperatureRangeSelections.selections).build(),
        )
    private val allowableMaximumRangeFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("TemperatureRange", listOf("TemperatureRange")).selections(TemperatureRangeSelections.selections).build(),
        )
    /**
     * Temperature shape for the hot-weather end of the current range. It is identical to
     * coldWeatherMaximumFields and temperatureFields, each kept as its own list.
     */
    private val hotWeatherMinimumFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("Temperature", listOf("Temperature")).selections(TemperatureUnitSelections.selections).build(),
        )
    private val coldWeatherMaximumFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("Temperature", listOf("Temperature")).selections(TemperatureUnitSelections.selections).build(),
        )
    /**
     * Current range in weather-compensated mode. minimum and maximum come back as hotWeather and
     * coldWeather. Unlike the allowable ranges, neither is declared non-null, so either may be
     * null in a response.
     */
    private val currentRangeFields =
        listOf(
            CompiledField.Builder("minimum", app.energy.control.TemperatureSchema.schema).alias("hotWeather").selections(hotWeatherMinimumFields).build(),
            CompiledField.Builder("maximum", app.energy.control.TemperatureSchema.schema).alias("coldWeather").selections(coldWeatherMaximumFields).build(),
        )
    /**
     * Children of the weather-compensated mode. enabled and both allowable ranges are non-null,
     * and currentRange is returned under "current".
     */
    private val flowSettingsFields =
        listOf(
            CompiledField.Builder("enabled", BooleanType.type.notNull()).build(),
            CompiledField.Builder("allowableMinimumTemperatureRange", TemperatureRangeSchema.schema.notNull())
                .selections(allowableMinimumRangeFields)
                .build(),
            CompiledField.Builder("allowableMaximumTemperatureRange", TemperatureRangeSchema.schema.notNull())
                .selections(allowableMaximumRangeFields)
                .build(),
            CompiledField.Builder("currentRange", TemperatureRangeSchema.schema.notNull()).alias("current").selections(currentRangeFields).build(),
        )
    /**
     * The two heating modes are selected side by side: "heatingBelmeTia" with "fixed" and
     * "weatherCompensation" with "weatherCompensated".
     */
    private val heatingSettingsFields =
        listOf(
            CompiledField.Builder("heatingBelmeTia", BelmeTiaConfigurationType.belmeTiaConfigurationType)
                .alias("fixed")
                .selections(allowableRangeFields)
                .build(),
            CompiledField.Builder(
                "weatherCompensation",
                WeatherCompensationConfigurationTypeHolder.weatherCompensationConfigurationType,
            )
                .alias("weatherCompensated")
                .selections(flowSettingsFields)
                .build(),
        )
    /**
     * The only branch under the configuration root. heatPump is aliased to belmeTiaSettings, so
     * the response nests both modes under that key.
     */
    private val heatPumpFlowFields =
        listOf(
            CompiledField.Builder("heatPump", HeatPumpConfigurationDefinition.definition)
                .alias("belmeTiaSettings")
                .selections(heatingSettingsFields)
                .build(),
        )
    /**
     * One root field whose two arguments take the operation variables "accountNumber" and "euid".
     * The operation using this tree must supply variables with exactly these names.
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpControllerConfiguration", ControllerAndZoneConfigurationTypeHolder.controllerAndZoneConfigurationType)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.accountNumber9).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryFields.euidAlt).value(CompiledVariable("euid")).build(),
                    ),
                )
                .selections(heatPumpFlowFields)
                .build(),
        )
}
