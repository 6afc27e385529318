/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that fetches a time series of
 * performance entries for one euid between startAt and endAt, grouped by performanceGrouping.
 * serializeVariables passes the query to PerformanceInputWriter. The adapter from adapter() builds
 * Data, a nullable list of Performance entries, and each entry holds its own time range plus
 * optional EnergyInput, EnergyOutput and OutdoorTemperature wrappers. Each wrapper keeps the
 * __typename that the document requests beside its fragment, together with that fragment's
 * EnergyMeasurement or TemperatureMeasurement. Every class here compares and hashes by its fields.
 */
package account.tariffcodes

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import kotlin.collections.filterNotNull
import app.adapter3.EnergyMeasurement
import app.adapter3.TemperatureMeasurement
import app.energy.control.PerformanceGrouping
import app.energy.control.QueryType
import app.graphql.adapters2.HeatPumpPerformanceAdapter2
import app.graphql.adapters2.PerformanceInputWriter
import app.graphql4.TimeSeriesPerformanceSelection

/**
 * All four variables are non-null, and the document declares each of them as required (ID!,
 * DateTime!, PerformanceGrouping!).
 */
class OctoHeatPumpTimeSeriesPerformanceQuery(
  val euid: String,

  val startAt: kotlin.time.Instant,

  val endAt: kotlin.time.Instant,

  val performanceGrouping: PerformanceGrouping,
) : Query<OctoHeatPumpTimeSeriesPerformanceQuery.Data> {

  // Response data adapter
  override fun adapter(): Adapter<Data> = HeatPumpPerformanceAdapter2.obj()

  // Operation id
  override fun id(): String = "d79366c2aa2b46b7e02f84cd974570f2d489f4af59a3bcbb2dfe4e225b2bebfe"

  // Operation document
  override fun document(): String = DOCUMENT

  companion object {
    const val OPERATION_ID: String = "d79366c2aa2b46b7e02f84cd974570f2d489f4af59a3bcbb2dfe4e225b2bebfe"

    /**
     * The two fragment definitions follow the operation in the same string. Each nested object
     * asks for __typename, which fills the __typename field of the matching wrapper class.
     */
    val DOCUMENT: String
      get() = "query OctoHeatPumpTimeSeriesPerformance(${'$'}euid: ID!, ${'$'}startAt: DateTime!, ${'$'}endAt: DateTime!, ${'$'}performanceGrouping: PerformanceGrouping!) { octoHeatPumpTimeSeriesPerformance(euid: ${'$'}euid, startAt: ${'$'}startAt, endAt: ${'$'}endAt, performanceGrouping: ${'$'}performanceGrouping) { startAt endAt energyInput { __typename ...EnergyMeasurement } energyOutput { __typename ...EnergyMeasurement } outdoorTemperature { __typename ...TemperatureMeasurement } } }  fragment EnergyMeasurement on Energy { value unit }  fragment TemperatureMeasurement on Temperature { value unit }"
  }

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole query, so the writer reads all four variables from it; withDefaultValues is
    // forwarded unchanged.
    PerformanceInputWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Operation name
  override fun name(): String = "OctoHeatPumpTimeSeriesPerformance"

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(TimeSeriesPerformanceSelection.rootFields)
    .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OctoHeatPumpTimeSeriesPerformanceQuery) return false

    if (euid != other.euid) return false
    if (startAt != other.startAt) return false
    if (endAt != other.endAt) return false
    if (performanceGrouping != other.performanceGrouping) return false

    return true
  }

  /**
   * Folds the four fields in the order that equals checks them, multiplying by 31 at each step, so
   * equal queries hash alike.
   */
  override fun hashCode(): Int {
    var result = euid.hashCode()
    result = 31 * result + startAt.hashCode()
    result = 31 * result + endAt.hashCode()
    result = 31 * result + performanceGrouping.hashCode()
    return result
  }

  override fun toString(): String = "OctoHeatPumpTimeSeriesPerformanceQuery(euid=$euid, startAt=$startAt, endAt=$endAt, performanceGrouping=$performanceGrouping)"

  class Data(
    private val octoHeatPumpTimeSeriesPerformance: List<Performance>?,
  ) : Query.Data {
    val performances: List<Performance>?
      get() = octoHeatPumpTimeSeriesPerformance
    /**
     * Returns a new list rather than the stored one. The element type is non-null, so every entry
     * is kept: a list of three entries yields a fresh list holding the same three.
     */
    fun copyPerformances(): List<Performance>? {
      // A null list stays null through the safe call, and filterNotNull() is not invoked.
      return octoHeatPumpTimeSeriesPerformance?.filterNotNull()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      // List equality goes element by element and in order, so the same entries in another order
      // compare unequal.
      if (performances != other.performances) return false

      return true
    }

    override fun hashCode(): Int {
      return performances?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(octoHeatPumpTimeSeriesPerformance=$octoHeatPumpTimeSeriesPerformance)"
  }

  /**
   * Only the three nested objects may be null; startAt and endAt are always present.
   */
  class Performance(
    val startAt: kotlin.time.Instant,
    val endAt: kotlin.time.Instant,
    val energyInput: EnergyInput?,
    val energyOutput: EnergyOutput?,
    val outdoorTemperature: OutdoorTemperature?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Performance) return false

      if (startAt != other.startAt) return false
      if (endAt != other.endAt) return false
      if (energyInput != other.energyInput) return false
      if (energyOutput != other.energyOutput) return false
      if (outdoorTemperature != other.outdoorTemperature) return false

      return true
    }

    /**
     * Each null nested object counts as 0. An entry with all three missing therefore hashes to 31
     * * 31 * 31 * (31 * startAt.hashCode() + endAt.hashCode()).
     */
    override fun hashCode(): Int {
      var result = startAt.hashCode()
      result = 31 * result + endAt.hashCode()
      result = 31 * result + (energyInput?.hashCode() ?: 0)
      result = 31 * result + (energyOutput?.hashCode() ?: 0)
      result = 31 * result + (outdoorTemperature?.hashCode() ?: 0)
      return result
    }

    /**
     * Labels the entry with the GraphQL field name rather than with the class name Performance.
     */
    override fun toString(): String = "OctoHeatPumpTimeSeriesPerformance(startAt=$startAt, endAt=$endAt, energyInput=$energyInput, energyOutput=$energyOutput, outdoorTemperature=$outdoorTemperature)"
  }

  class EnergyInput(
    val __typename: String,
    val energyMeasurement: EnergyMeasurement,
  ) {
    /**
     * The !is check means an EnergyOutput with the same __typename and measurement is never equal
     * to an EnergyInput.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EnergyInput) return false

      if (__typename != other.__typename) return false
      if (energyMeasurement != other.energyMeasurement) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + energyMeasurement.hashCode()
      return result
    }

    override fun toString(): String = "EnergyInput(__typename=$__typename, energyMeasurement=$energyMeasurement)"
  }

  class EnergyOutput(
    val __typename: String,
    val energyMeasurement: EnergyMeasurement,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EnergyOutput) return false

      if (__typename != other.__typename) return false
      if (energyMeasurement != other.energyMeasurement) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + energyMeasurement.hashCode()
      return result
    }

    override fun toString(): String = "EnergyOutput(__typename=$__typename, energyMeasurement=$energyMeasurement)"
  }

  /**
   * Same shape as the energy wrappers, but it carries a TemperatureMeasurement filled from the
   * TemperatureMeasurement fragment.
   */
  class OutdoorTemperature(
    val __typename: String,
    val temperatureMeasurement: TemperatureMeasurement,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OutdoorTemperature) return false

      if (__typename != other.__typename) return false
      if (temperatureMeasurement != other.temperatureMeasurement) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + temperatureMeasurement.hashCode()
      return result
    }

    override fun toString(): String = "OutdoorTemperature(__typename=$__typename, temperatureMeasurement=$temperatureMeasurement)"
  }
}
