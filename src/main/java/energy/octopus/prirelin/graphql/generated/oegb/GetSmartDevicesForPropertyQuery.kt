/*
 * Describes one GraphQL query that fetches a property by id together with the SmartDeviceNetworks
 * fragment, and hands Apollo what it needs to run it. The Query methods return fixed companion
 * values, so every instance shares one document, id, adapter and root field. Instances differ only
 * in propertyId, which serializeVariables writes out. A parsed response is a Data wrapping a
 * nullable Property, whose networks are held in SmartDeviceNetworks.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledType
import unnamed.DataAdapter
import unnamed.GetSmartDevicesForPropertyQuery_VariablesAdapter
import unnamed.RootSelections
import unnamed.SmartDeviceNetworks

/**
 * GraphQL operation: GetSmartDevicesForProperty
 */
public data class GetSmartDevicesForPropertyQuery(
  public val propertyId: String,
) : Query<GetSmartDevicesForPropertyQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Writes propertyId for the $propertyId variable; the document declares that variable ID!, so it
   * cannot be null, which matches the non-null String here.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit = GetSmartDevicesForPropertyQuery_VariablesAdapter.serializeVariables(writer,
      this, customScalarAdapters, withDefaultValues)

  public data class Data(
    public val property: Property?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.property != other.property) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      // With a null property this yields 31 * 0 + 0 = 0; otherwise the result equals the
      // property's own hash.
      result = 31 * result + (this.property?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "Data(property=$property)"
  }

  public data class Property(
    public val __typename: String,
    public val id: String?,
    public val smartDeviceNetworks: SmartDeviceNetworks,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Property) return false
      if (this.__typename != other.__typename) return false
      if (this.id != other.id) return false
      if (this.smartDeviceNetworks != other.smartDeviceNetworks) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.__typename.hashCode()
      // Fields are folded in declaration order with multiplier 31; a null id adds 0, so the result
      // is 961 * typenameHash + networksHash.
      result = 31 * result + (this.id?.hashCode() ?: 0)
      result = 31 * result + this.smartDeviceNetworks.hashCode()
      return result
    }

    public override fun toString(): String =
        """Property(__typename=$__typename, id=$id, smartDeviceNetworks=$smartDeviceNetworks)"""
  }

  public companion object {
    public const val OPERATION_ID: String =
        "1bea6bfc97a8b999db14b24c89eb761fb4fcf5f4fd1379635024fb2f543461f4"

    /**
     * ${'$'} produces a literal dollar sign, so the text carries $propertyId. The fragment selects
     * the devices, with their electricity and gas meter details, that fill smartDeviceNetworks
     * under the aliases networks and devices.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetSmartDevicesForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename ...SmartDeviceNetworks id } }  fragment SmartDeviceNetworks on PropertyType { __typename networks: smartDeviceNetworks { __typename devices: smartDevices { __typename deviceId model type importElectricityMeter { __typename id serialNumber meterPoint { __typename mpan id } } gasMeter { __typename id serialNumber meterPoint { __typename mprn id } } } id } id }"

    public const val OPERATION_NAME: String = "GetSmartDevicesForProperty"

    /**
     * obj() wraps DataAdapter so that it reads and writes Data as a JSON object; it is created
     * once and shared by all instances.
     */
    private val ADAPTER: Adapter<Data> = DataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", CompiledType.type).selections(RootSelections.root).build()
  }
}
