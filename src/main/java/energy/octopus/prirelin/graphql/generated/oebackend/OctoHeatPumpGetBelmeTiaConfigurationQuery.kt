/*
 * Defines a GraphQL query that reads a heat pump controller's configuration for one account number
 * and euid, plus the typed classes its response fills. The query object supplies the operation
 * text, a fixed id and name, and the root compiled field. Its two properties are handed to
 * QueryVariablesSerializer when variables are written. Response data is read into Data by the
 * companion's adapter, nesting through the fixed and weather-compensated branches down to the
 * shared TemperatureRange and TemperatureMeasurement types.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.HeatPumpControllerConfigurationSelections
import unnamed.QueryType
import unnamed.QueryVariablesSerializer
import unnamed.TemperatureMeasurement
import unnamed.TemperatureRange
import unnamed.toObjectAdapter

/**
 * accountNumber fills the String! variable and euid the ID! variable of the document; both are
 * required and cannot be null.
 */
data class OctoHeatPumpGetBelmeTiaConfigurationQuery(
  val accountNumber: String,
  val euid: String,
) : Query<OctoHeatPumpGetBelmeTiaConfigurationQuery.Data> {
  override fun id(): String = "e7df583b6e584a2ff98d52afb461386232b3c5d84bfda65b0d59ebf7ad14e1ae"

  override fun name(): String = "OctoHeatPumpGetBelmeTiaConfiguration"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole query instance is passed, so accountNumber and euid reach the JSON through that
    // serializer rather than being written here.
    QueryVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    private val ADAPTER: Adapter<Data> = DataAdapter.toObjectAdapter()

    // Root "data" field of the operation with its full selection set.
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(HeatPumpControllerConfigurationSelections.root)
      .build()

    /**
     * Aliases in this text, such as belmeTiaSettings for heatPump, fixed for heatingBelmeTia,
     * hotWeather for minimum and coldWeather for maximum, are the names the Data classes use, so
     * renaming one side means renaming the other. The dollar signs are escaped so Kotlin does not
     * read the variables as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query OctoHeatPumpGetBelmeTiaConfiguration(\$accountNumber: String!, \$euid: ID!) { heatPumpControllerConfiguration(accountNumber: \$accountNumber, euid: \$euid) { __typename belmeTiaSettings: heatPump { __typename fixed: heatingBelmeTia { __typename allowableRange { __typename ...TemperatureRange } current: currentTemperature { __typename ...TemperatureMeasurement } } weatherCompensated: weatherCompensation { __typename enabled allowableMinimumTemperatureRange { __typename ...TemperatureRange } allowableMaximumTemperatureRange { __typename ...TemperatureRange } current: currentRange { __typename hotWeather: minimum { __typename ...TemperatureMeasurement } coldWeather: maximum { __typename ...TemperatureMeasurement } } } } } }  fragment TemperatureMeasurement on Temperature { __typename value unit }  fragment TemperatureRange on TemperatureRange { __typename minimum { __typename ...TemperatureMeasurement } maximum { __typename ...TemperatureMeasurement } }"
  }

  /**
   * heatPumpControllerConfiguration is nullable, so callers must handle a response without a
   * configuration.
   */
  data class Data(
    val heatPumpControllerConfiguration: HeatPumpControllerConfiguration?,
  ) : Query.Data

  data class HeatPumpControllerConfiguration(
    val __typename: String,
    val belmeTiaSettings: BelmeTiaSettings?,
  )

  data class BelmeTiaSettings(
    val __typename: String,
    val fixed: Fixed?,
    val weatherCompensated: WeatherCompensated?,
  )

  data class Fixed(
    val __typename: String,
    val allowableRange: AllowableRange,
    val current: Current,
  )

  /**
   * Holds the TemperatureRange fragment spread; its minimum and maximum sit inside
   * temperatureRange, not on this class.
   */
  data class AllowableRange(
    val __typename: String,
    val temperatureRange: TemperatureRange,
  )

  data class Current(
    val __typename: String,
    val temperatureMeasurement: TemperatureMeasurement,
  )

  data class WeatherCompensated(
    val __typename: String,
    val enabled: Boolean,
    val allowableMinimumTemperatureRange: AllowableMinimumTemperatureRange,
    val allowableMaximumTemperatureRange: AllowableMaximumTemperatureRange,
    val current: Current1,
  )

  data class AllowableMinimumTemperatureRange(
    val __typename: String,
    val temperatureRange: TemperatureRange,
  )

  data class AllowableMaximumTemperatureRange(
    val __typename: String,
    val temperatureRange: TemperatureRange,
  )

  /**
   * Named Current1 because Current already holds the fixed mode's currentTemperature; this one is
   * the weather compensation currentRange, whose minimum is hotWeather and maximum is coldWeather.
   */
  data class Current1(
    val __typename: String,
    val hotWeather: HotWeather?,
    val coldWeather: ColdWeather?,
  )

  /**
   * Each of HotWeather and ColdWeather carries one TemperatureMeasurement, the value and unit from
   * the fragment.
   */
  data class HotWeather(
    val __typename: String,
    val temperatureMeasurement: TemperatureMeasurement,
  )

  data class ColdWeather(
    val __typename: String,
    val temperatureMeasurement: TemperatureMeasurement,
  )
}
