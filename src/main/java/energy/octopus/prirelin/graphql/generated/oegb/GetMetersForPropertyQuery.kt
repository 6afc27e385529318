/*
 * Defines the GraphQL query that lists the meters of one property, split into electricity and gas
 * meter points and asking only for meters with includeInactive set to false. It runs through
 * Apollo the same way as the account query: id, document and name identify it, serializeVariables
 * writes propertyId, and adapter() parses the reply into PropertyData. In the reply, a Property
 * holds lists of meter points, each point holds a list of meter items, and each item wraps an
 * ElectricityMeter or GasMeter fragment object. Any of these lists, and any entry in them, may be
 * null, and the copy helpers give back only the non-null entries.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.ElectricityMeter
import unnamed.GasMeter
import unnamed.MetersSelections
import unnamed.ObjectType
import unnamed.VariablesSerializer

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier")
data class GetMetersForPropertyQuery(
  val propertyId: String,
) : Query<GetMetersForPropertyQuery.PropertyData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QueryDocument

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes propertyId, which the document declares as ID!, through VariablesSerializer.
    VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns the shared ADAPTER built once in the companion.
   */
  override fun adapter(): Adapter<PropertyData> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  public data class PropertyData(
    public val property: Property?,
  ) : Query.Data {
    /**
     * Prints with the label "Data", for example "Data(property=null)" when no property came back.
     */
    override fun toString(): String = "Data(property=$property)"
  }

  companion object {
    public const val OPERATION_ID: String =
        "e318dc269b8e3f0470a8f7afa17416b0afedc5ea5d08a56325f40d6b9ac06abb"

    /**
     * The fragment definitions come after the operation in the same string, and the Device
     * fragment is used by both meter fragments, so all of them must stay in this one document.
     */
    public val QueryDocument: String
      get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { __typename id electricityMeterPoints { __typename meters(includeInactive: false) { __typename ...ElectricityMeter id } id } gasMeterPoints { __typename meters(includeInactive: false) { __typename ...GasMeter id } id } } }  fragment Device on SmartMeterDeviceType { __typename paymentMode deviceId }  fragment ElectricityMeter on ElectricityMeterType { __typename id installationDate serialNumber consumptionUnits activeFrom activeTo meterPoint { __typename id mpan targetSsd } smartImportElectricityMeter { __typename ...Device deviceId } smartExportElectricityMeter { __typename ...Device deviceId } hasAndAllowsHhReadings isReadyForTopup }  fragment GasMeter on GasMeterType { __typename id installationDate serialNumber consumptionUnits activeFrom activeTo meterPoint { __typename id mprn targetSsd } smartGasMeter { __typename ...Device deviceId } isReadyForTopup }"

    public const val OPERATION_NAME: String = "GetMetersForProperty"

    /**
     * obj() wraps DataAdapter as an object adapter, built once and reused by every instance.
     */
    private val ADAPTER: Adapter<PropertyData> = DataAdapter.obj()

    /**
     * The root field is named "data", and its selection tree comes from MetersSelections.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectType.type()).selections(MetersSelections.selections()).build()
  }

  /**
   * Both point lists are nullable, so the copy helpers give null for a missing list and, for
   * example, [a, null, b] becomes [a, b].
   */
  public data class Property(
    public val __typename: String,
    public val id: String?,
    public val electricityMeterPoints: List<ElectricityMeterPoint?>?,
    public val gasMeterPoints: List<GasMeterPoint?>?,
  ) {
    // The non-null entries of electricityMeterPoints
    public fun copyElectricityMeterPoints(): List<ElectricityMeterPoint>? =
        electricityMeterPoints?.filterNotNull()

    // The non-null entries of gasMeterPoints
    public fun copyGasMeterPoints(): List<GasMeterPoint>? = gasMeterPoints?.filterNotNull()
  }

  /**
   * copyMeters gives an empty list when every entry is null, so [null] becomes [], which is not
   * the same as a null meters list.
   */
  public data class ElectricityMeterPoint(
    public val __typename: String,
    public val meters: List<ElectricityMeterItem?>?,
    public val id: String,
  ) {
    // The non-null entries of meters
    public fun copyMeters(): List<ElectricityMeterItem>? = meters?.filterNotNull()
  }

  public data class GasMeterPoint(
    public val __typename: String,
    public val meters: List<GasMeterItem?>?,
    public val id: String,
  ) {
    // The non-null entries of meters
    public fun copyMeters(): List<GasMeterItem>? = meters?.filterNotNull()
  }

  /**
   * The item keeps its own id next to the ElectricityMeter fragment object, which the fragment's
   * selection also fills with an id.
   */
  public data class ElectricityMeterItem(
    public val __typename: String,
    public val id: String,
    public val electricityMeter: ElectricityMeter,
  ) {
    /**
     * Uses the label "Meter" instead of the class name when printing.
     */
    override fun toString(): String =
        "Meter(__typename=${__typename}, id=$id, electricityMeter=$electricityMeter)"
  }

  public data class GasMeterItem(
    public val __typename: String,
    public val id: String,
    public val gasMeter: GasMeter,
  ) {
    /**
     * Uses the label "Meter1" for gas items, so printed gas and electricity items can be told
     * apart.
     */
    override fun toString(): String = "Meter1(__typename=${__typename}, id=$id, gasMeter=$gasMeter)"
  }
}
