package app.graphql4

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
     * This list is identical to allowableMinimumRangeFields and allowableMaximumRangeFields. The
     * three are separate lists, so a shape change must be repeated in each.
     */
    private val minimumRangeFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("TemperatureRange", listOf("TemperatureRange")).b(TemperatureRangeSelections.selections).a(),
        )
    /**
     * This list is identical to hotWeatherMinimumFields and coldWeatherMaximumFields, and each
     * copy is edited on its own.
     */
    private val temperatureFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("Temperature", listOf("Temperature")).b(TemperatureUnitSelections.selections).a(),
        )
    /**
     * This is the fixed flow temperature branch, giving the permitted range and the current value;
     * "currentTemperature" is paired with "current".
     */
    private val allowableRangeFields =
        listOf(
            M4.t.a_2("allowableRange", M4.v_2.b(TemperatureRangeSchema.schema)).e(minimumRangeFields).c(),
            M4.t.a_2(
                "currentTemperature",
                M4.v_2.b(app.energy.control.TemperatureSchema.schema),
            )
                .a("current")
                .e(temperatureFields)
                .c(),
        )
    private val allowableMinimumRangeFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("TemperatureRange", listOf("TemperatureRange")).b(TemperatureRangeSelections.selections).a(),
        )
    private val allowableMaximumRangeFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("TemperatureRange", listOf("TemperatureRange")).b(TemperatureRangeSelections.selections).a(),
        )
    private val hotWeatherMinimumFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("Temperature", listOf("Temperature")).b(TemperatureUnitSelections.selections).a(),
        )
    private val coldWeatherMaximumFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("Temperature", listOf("Temperature")).b(TemperatureUnitSelections.selections).a(),
        )
    /**
     * "minimum" is paired with "hotWeather" and "maximum" with "coldWeather". Under weather
     * compensation, the lower flow temperature goes with warmer weather.
     */
    private val currentRangeFields =
        listOf(
            M4.t.a_2("minimum", app.energy.control.TemperatureSchema.schema).a("hotWeather").e(hotWeatherMinimumFields).c(),
            M4.t.a_2("maximum", app.energy.control.TemperatureSchema.schema).a("coldWeather").e(coldWeatherMaximumFields).c(),
        )
    /**
     * This is the weather-compensated branch: an enabled flag, the permitted range for each end,
     * and the range now in force.
     */
    private val flowSettingsFields =
        listOf(
            M4.t.a_2("enabled", M4.v_2.b(BooleanType.type)).c(),
            M4.t.a_2("allowableMinimumTemperatureRange", M4.v_2.b(TemperatureRangeSchema.schema))
                .e(allowableMinimumRangeFields)
                .c(),
            M4.t.a_2("allowableMaximumTemperatureRange", M4.v_2.b(TemperatureRangeSchema.schema))
                .e(allowableMaximumRangeFields)
                .c(),
            M4.t.a_2("currentRange", M4.v_2.b(TemperatureRangeSchema.schema)).a("current").e(currentRangeFields).c(),
        )
    /**
     * The two heating modes are selected side by side: "heatingBelmeTia" with "fixed" and
     * "weatherCompensation" with "weatherCompensated".
     */
    private val heatingSettingsFields =
        listOf(
            M4.t.a_2("heatingBelmeTia", BelmeTiaConfigurationType.belmeTiaConfigurationType)
                .a("fixed")
                .e(allowableRangeFields)
                .c(),
            M4.t.a_2(
                "weatherCompensation",
                WeatherCompensationConfigurationTypeHolder.weatherCompensationConfigurationType,
            )
                .a("weatherCompensated")
                .e(flowSettingsFields)
                .c(),
        )
    /**
     * Only flow temperature settings are requested from the heat pump; controller and zone data
     * are left out.
     */
    private val heatPumpFlowFields =
        listOf(
            M4.t.a_2("heatPump", HeatPumpConfigurationDefinition.definition)
                .a("belmeTiaSettings")
                .e(heatingSettingsFields)
                .c(),
        )
    /**
     * This uses the same root and argument sources as the configuration root in
     * HeatPumpStatusSelection, with a narrower selection.
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpControllerConfiguration", ControllerAndZoneConfigurationTypeHolder.controllerAndZoneConfigurationType)
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.accountNumber9).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(QueryFields.euidAlt).b(M4.B_2("euid")).a(),
                    ),
                )
                .e(heatPumpFlowFields)
                .c(),
        )
}
