/*
 * Describes one GraphQL query that reads a heat pump controller's zone sensor configuration and
 * its live sensor telemetry in a single request. Both root fields take the same accountNumber and
 * euid variables. EuidVariablesAdapter writes those variables, and HeatPumpControllerAdapter
 * decodes the reply into Data. Sensor details come from the HeatpumpSensorConfiguration and
 * HeatpumpSensorTelemetry fragments, which are held as single non-null fields inside their parent
 * types.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.EuidVariablesAdapter
import app.graphql.adapters2.HeatPumpControllerAdapter
import app.adapter3.HeatpumpSensorConfiguration
import app.adapter3.HeatpumpSensorTelemetry
import app.graphql4.ZoneConfigurationSelection
import app.energy.control.QueryFields
import app.energy.control.ZoneType
import app.energy.control.ZoneType2

public data class HeatPumpSensorsQuery(
  public val accountNumber: String,
  public val euid: String,
) : Query<HeatPumpSensorsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Passes this instance, whose two properties match the two non-null variables declared in the
    // document.
    EuidVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = HeatPumpControllerAdapter.obj()

  /**
   * Builds the root field from the schema's query type with the ZoneConfigurationSelection
   * selections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType).selections(ZoneConfigurationSelection.rootFields).build()

  // Named after the GraphQL operation rather than this class.
  public override fun toString(): String =
    "OctoHeatPumpGetSensorsConfigurationQuery(accountNumber=" + accountNumber + ", euid=" + euid + ")"

  /**
   * The configuration and status fields are independent and both nullable, so one can be present
   * while the other is null.
   */
  @Suppress("ArrayInDataClass")
  public data class Data(
    public val octoHeatPumpControllerConfiguration: OctoHeatPumpControllerConfiguration?,
    public val octoHeatPumpControllerStatus: OctoHeatPumpControllerStatus?,
  ) : Query.Data

  /**
   * Both zones and each zone's configuration may be null, so reaching a sensor list takes two null
   * checks.
   */
  public data class OctoHeatPumpControllerConfiguration(
    public val zones: List<Zone>?,
  )

  public data class Zone(
    public val configuration: Configuration?,
  )

  /**
   * zoneType and code are selected directly on the zone configuration. heatpumpSensorConfiguration
   * holds the fragment, which selects its own code and __typename inside the fragment.
   */
  public data class Configuration(
    public val __typename: String,
    public val zoneType: ZoneType2?,
    public val code: ZoneType?,
    public val heatpumpSensorConfiguration: HeatpumpSensorConfiguration,
  )

  /**
   * The telemetry fragment renames the server's sensors field to sensorTelemetry, so its response
   * key differs from the sensors key in the configuration fragment.
   */
  public data class OctoHeatPumpControllerStatus(
    public val __typename: String,
    public val heatpumpSensorTelemetry: HeatpumpSensorTelemetry,
  )

  public companion object {
    public const val OPERATION_ID: String = "9e5304182f4385ef6b63bddb3c12857d3e3ebecc17efa4a554e4a694082d52fa"

    /**
     * The two fragment definitions follow the operation in the same string, so the document sent
     * or hashed includes both of them.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query OctoHeatPumpGetSensorsConfiguration(${'$'}accountNumber: String!, ${'$'}euid: ID!) { octoHeatPumpControllerConfiguration(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid) { zones { configuration { __typename zoneType ...HeatpumpSensorConfiguration code } } } octoHeatPumpControllerStatus(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid) { __typename ...HeatpumpSensorTelemetry } }  fragment HeatpumpSensorConfiguration on ZoneConfiguration { sensors: sensors { __typename ... on ADCSensorConfiguration { code displayName } ... on ZigbeeSensorConfiguration { code displayName id } } code __typename }  fragment HeatpumpSensorTelemetry on ControllerStatus { sensorTelemetry: sensors { code connectivity { online } telemetry { temperatureInCelsius humidityPercentage voltage } } }"

    public const val OPERATION_NAME: String = "OctoHeatPumpGetSensorsConfiguration"
  }
}
