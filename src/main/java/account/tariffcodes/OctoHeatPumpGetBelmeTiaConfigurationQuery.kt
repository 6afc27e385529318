/*
 * Defines a GraphQL query that fetches the BelmeTia settings of one heat pump controller,
 * identified by accountNumber and euid. Apollo gets the operation text, fixed id, name, variable
 * writer and root field description from the Query methods. adapter() turns the JSON reply into
 * the nested classes below. The reply holds an optional configuration with an optional settings
 * block, which holds a fixed part and a weather-compensated part, and each temperature comes with
 * its __typename.
 */
package account.tariffcodes

import app.adapter3.Temperature
import app.adapter3.TemperatureRange
import app.energy.control.QueryFields
import app.graphql.adapters2.AccountIdentityInputSerializer
import app.graphql.adapters2.HeatPumpConfigurationAdapter
import app.graphql4.BelmeTiaSettingsSelection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The two properties supply the $accountNumber and $euid variables of the operation, and as a data
 * class two queries with equal values are equal.
 */
data class OctoHeatPumpGetBelmeTiaConfigurationQuery(
    val accountNumber: String,
    val euid: String
) : Query<OctoHeatPumpGetBelmeTiaConfigurationQuery.Data> {
    /**
     * Reads the reply through HeatPumpConfigurationAdapter, wrapped by obj() as an object adapter,
     * and yields the Data shape declared below.
     */
    override fun adapter(): Adapter<Data> {
        return HeatPumpConfigurationAdapter.obj()

    }

    /**
     * Constant identifier for the operation, the same for every pair of variable values.
     */
    override fun id(): String {
        return "1e6c91625cc0271e101dfb939f295eef8f5bf2ee8ba6b9e78511ec9a849937b7"
    }

    override fun document(): String {
        return operationDocument
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes the whole query as value, so the serializer can read accountNumber and euid,
        // which the document declares as String! and ID!.
        AccountIdentityInputSerializer.toJson(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues
        )
    }

    /**
     * Describes the reply root as a field named data of QueryFields.type, with its child
     * selections taken from BelmeTiaSettingsSelection.rootFields.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = QueryFields.type
        )
            .selections(
                selections = BelmeTiaSettingsSelection.rootFields
            )
            .build()
    }

    override fun name(): String = "OctoHeatPumpGetBelmeTiaConfiguration"

    /**
     * Every level down to fixed and weatherCompensated is nullable, so callers must handle a
     * missing configuration, missing settings or either block being absent.
     */
    data class Data(
        val octoHeatPumpControllerConfiguration: OctoHeatPumpControllerConfiguration?
    ) : Query.Data

    data class OctoHeatPumpControllerConfiguration(
        val belmeTiaSettings: BelmeTiaSettings?
    )

    data class BelmeTiaSettings(
        val fixed: Fixed?,
        val weatherCompensated: WeatherCompensated?
    )

    data class Fixed(
        val allowableRange: AllowableRange,
        val current: Current
    )

    /**
     * __typename is selected beside the temperatureRange fragment spread, and temperatureRange
     * holds that fragment's minimum and maximum, each a value with its unit.
     */
    data class AllowableRange(
        val __typename: String,
        val temperatureRange: TemperatureRange
    )

    data class Current(
        val __typename: String,
        val temperature: Temperature
    )

    data class WeatherCompensated(
        val enabled: Boolean,
        val allowableMinimumTemperatureRange: AllowableMinimumTemperatureRange,
        val allowableMaximumTemperatureRange: AllowableMaximumTemperatureRange,
        val current: Current1
    )

    data class AllowableMinimumTemperatureRange(
        val __typename: String,
        val temperatureRange: TemperatureRange
    )

    data class AllowableMaximumTemperatureRange(
        val __typename: String,
        val temperatureRange: TemperatureRange
    )

    /**
     * This is kept apart from Current because the alias current selects currentRange here but
     * currentTemperature under fixed, so the two shapes differ.
     */
    data class Current1(
        val hotWeather: HotWeather?,
        val coldWeather: ColdWeather?
    )

    data class HotWeather(
        val __typename: String,
        val temperature: Temperature
    )

    data class ColdWeather(
        val __typename: String,
        val temperature: Temperature
    )

    companion object {
        /**
         * Each alias (belmeTiaSettings, fixed, weatherCompensated, current, hotWeather,
         * coldWeather) must match a Kotlin property name below. Renaming only one side breaks
         * parsing. hotWeather reads currentRange.minimum and coldWeather reads
         * currentRange.maximum.
         */
        val operationDocument: String =
            """query OctoHeatPumpGetBelmeTiaConfiguration(${'$'}accountNumber: String!, ${'$'}euid: ID!) { octoHeatPumpControllerConfiguration(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid) { belmeTiaSettings: heatPump { fixed: heatingBelmeTia { allowableRange { __typename ...temperatureRange } current: currentTemperature { __typename ...temperature } } weatherCompensated: weatherCompensation { enabled allowableMinimumTemperatureRange { __typename ...temperatureRange } allowableMaximumTemperatureRange { __typename ...temperatureRange } current: currentRange { hotWeather: minimum { __typename ...temperature } coldWeather: maximum { __typename ...temperature } } } } } }  fragment temperature on Temperature { value unit }  fragment temperatureRange on TemperatureRange { minimum { __typename ...temperature } maximum { __typename ...temperature } }"""
    }

}
