/*
 * Defines a GraphQL query that loads one property by id, with its electricity and gas meter points
 * and each point's active meters, fetched through the ElectricityMeter, GasMeter and Device
 * fragments. The Apollo runtime sends document() or id(), writes $propertyId through
 * serializeVariables, and parses the reply with adapter() into the nested Data classes. Those
 * classes hold lists that may be null or contain nulls. The FilterNotNull getters give callers
 * null-free lists while keeping the outer list null when the server sent none.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.collections.filterNotNull
import app.adapter3.ElectricityMeter
import app.adapter3.GasMeter
import app.energy.control.QueryFields
import app.graphql.adapters2.PropertyAdapter
import app.graphql.adapters2.PropertyIdVariablesAdapter
import app.graphql4.ElectricityPropertyMetersQuery

public class GetMetersForPropertyQuery(
  public val propertyId: String,
) : Query<GetMetersForPropertyQuery.Data> {
  public override fun adapter(): Adapter<Data> = PropertyAdapter.obj(false)

  /**
   * Constant operation identifier that is not computed from document(), so editing the query text
   * leaves this value unchanged.
   */
  public override fun id(): String =
      "01ebdd386d4236312f4056ea095f876193b1291c9f3b834b70bba02004911423"

  public override fun document(): String = Companion.document()

  /**
   * Writes the single $propertyId variable, which the document declares as a non-null ID!.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = PropertyIdVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType) 
      .selections(ElectricityPropertyMetersQuery.selections).build()

  /**
   * Only propertyId takes part in equality, which matches hashCode, so two queries for the same
   * property are treated as the same request.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetMetersForPropertyQuery) {
      return false
    }
    if (propertyId != other.propertyId) {
      return false
    }
    return true
  }

  public override fun name(): String = "GetMetersForProperty"

  public override fun hashCode(): Int = propertyId.hashCode()

  public override fun toString(): String =
      "GetMetersForPropertyQuery(propertyId=" + propertyId + ")"

  public data class Data(
    public val property: Property?,
  ) : Query.Data

  /**
   * The __typename fields come from the document's explicit __typename selections and are
   * non-null, while id and both point lists may be absent.
   */
  public data class Property(
    public val id: String?,
    public val electricityMeterPoints: List<ElectricityMeterPoint>?,
    public val gasMeterPoints: List<GasMeterPoint>?,
    public val __typename: String,
  ) {
    /**
     * This getter builds a new list on each access. A null source list stays null rather than
     * becoming empty.
     */
    public val electricityMeterPointsFilterNotNull: List<ElectricityMeterPoint>?
      get() = electricityMeterPoints?.filterNotNull()

    public val gasMeterPointsFilterNotNull: List<GasMeterPoint>?
      get() = gasMeterPoints?.filterNotNull()
  }

  public data class ElectricityMeterPoint(
    public val meters: List<ElectricityMeterItem>?,
    public val id: String,
    public val __typename: String,
  ) {
    public val metersFilterNotNull: List<ElectricityMeterItem>?
      get() = meters?.filterNotNull()
  }

  /**
   * Gas meters are declared as List<GasMeterItem?>, so individual entries can be null.
   */
  public data class GasMeterPoint(
    public val meters: List<GasMeterItem?>?,
    public val id: String,
    public val __typename: String,
  ) {
    /**
     * Drops null entries, for example [a, null, b] gives [a, b]. A null meters list returns null,
     * and the list is rebuilt on every read.
     */
    public val metersFilterNotNull: List<GasMeterItem>?
      get() = meters?.filterNotNull()
  }

  /**
   * Each meter item carries its typed meter object, read from the spread ElectricityMeter
   * fragment.
   */
  public data class ElectricityMeterItem(
    public val __typename: String,
    public val id: String,
    public val electricityMeter: ElectricityMeter,
  ) {
    /**
     * toString prints the label "Meter" followed by the fields.
     */
    public override fun toString(): String =
        "Meter(__typename=" + __typename + ", id=" + id + ", electricityMeter=" + electricityMeter + ")"
  }

  public data class GasMeterItem(
    public val __typename: String,
    public val id: String,
    public val gasMeter: GasMeter,
  ) {
    public override fun toString(): String =
        "Meter1(__typename=" + __typename + ", id=" + id + ", gasMeter=" + gasMeter + ")"
  }

  public companion object {
    /**
     * The query asks only for active meters through includeInactive: false, and the three fragment
     * definitions follow the operation in the same string. The adapter and the Data classes must
     * change together with any edit to this selection.
     */
    public fun document(): String =
        "query GetMetersForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { id electricityMeterPoints { meters(includeInactive: false) { __typename ...ElectricityMeter id } id __typename } gasMeterPoints { meters(includeInactive: false) { __typename ...GasMeter id } id __typename } __typename } }  fragment Device on SmartMeterDeviceType { paymentMode deviceId __typename }  fragment ElectricityMeter on ElectricityMeterType { id installationDate serialNumber consumptionUnits activeFrom activeTo meterPoint { id mpan __typename } smartImportElectricityMeter { __typename ...Device deviceId } smartExportElectricityMeter { __typename ...Device deviceId } hasAndAllowsHhReadings isReadyForTopup __typename }  fragment GasMeter on GasMeterType { id installationDate serialNumber consumptionUnits activeFrom activeTo meterPoint { id mprn __typename } smartGasMeter { __typename ...Device deviceId } isReadyForTopup __typename }" 
  }
}
