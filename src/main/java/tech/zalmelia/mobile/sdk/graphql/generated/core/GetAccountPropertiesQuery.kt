/*
 * Describes a GraphQL query that fetches the properties of the account given by accountNumber:
 * each property's id, address, split address, postcode and occupancy periods. Apollo sends the
 * getDocument() text, writes the variable through PropertiesQuerySerializer, and reads the reply
 * through ADAPTER. The reply nests as PropertiesQueryData, then PropertyAccount, then Property,
 * then OccupancyPeriod. ADAPTER and ROOT_FIELD are companion values built once for all instances.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CollectionsKt
import unnamed.DateTimeAdapter
import unnamed.ObjectTypes
import unnamed.PropertiesQueryAdapter
import unnamed.PropertiesQuerySerializer
import unnamed.PropertiesRootFieldSelections

data class GetAccountPropertiesQuery(
  val accountNumber: String,
) : Query<GetAccountPropertiesQuery.PropertiesQueryData> {
  override fun adapter(): Adapter<PropertiesQueryData> = ADAPTER

  override fun document(): String = getDocument()

  override fun id(): String = "3ee0c29f37ac5643dad9ed09a56484fa28d73f591c8bac7eb877b658eef01300"

  override fun name(): String = "GetAccountProperties"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = PropertiesQuerySerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  override fun toString(): String = "GetAccountPropertiesQuery(accountNumber=$accountNumber)"

  companion object {
    private val ADAPTER: Adapter<PropertiesQueryData> = PropertiesQueryAdapter.obj()

    /**
     * The root field is named "data" and typed as the schema's Query object, with its child
     * selections supplied by PropertiesRootFieldSelections.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        name  = "data",
        type  = ObjectTypes.Query.type()
      )
      .selections(PropertiesRootFieldSelections.selections())
      .build()

    /**
     * ${'$'} produces a literal dollar sign, so the variable appears as "$accountNumber" in the
     * text. The selection nests account, properties and occupancyPeriods in the same order as the
     * data classes below.
     */
    fun getDocument(): String = "query GetAccountProperties(${'$'}accountNumber: String!) { account(accountNumber:"+
    " ${'$'}accountNumber) { __typename properties { __typename id address splitAddress"+
    " postcode occupancyPeriods { __typename effectiveTo effectiveFrom } } number } }"
  }

  data class PropertiesQueryData(
    val account: PropertyAccount?,
  ) : Query.Data {
    override fun toString(): String = "Data(account=$account)"
  }

  data class PropertyAccount(
    val __typename: String,
    val properties: List<Property>?,
    val number: String?,
  ) {
    /**
     * Gives null when properties is null, and otherwise the result of CollectionsKt.toList on the
     * list.
     */
    fun propertiesCopy(): List<Property>? = if (this.properties == null) null else CollectionsKt.toList(this.properties)

    override fun toString(): String = "Account(__typename=$__typename, properties=$properties, number=$number)"
  }

  /**
   * Apart from __typename, postcode is the only non-nullable field, so every Property must be
   * built with a postcode string.
   */
  data class Property(
    val __typename: String,
    val id: String?,
    val address: String?,
    val splitAddress: List<String>?,
    val postcode: String,
    val occupancyPeriods: List<OccupancyPeriod>?,
  ) {
    override fun toString(): String = "Property(__typename=$__typename, id=$id, address=$address, splitAddress=$splitAddress,"+
    " postcode=$postcode, occupancyPeriods=$occupancyPeriods)"
  }

  data class OccupancyPeriod(
    val __typename: String,
    val effectiveTo: DateTimeAdapter?,
    val effectiveFrom: DateTimeAdapter?,
  ) {
    override fun toString(): String = "OccupancyPeriod(__typename=$__typename, effectiveTo=$effectiveTo,"+
    " effectiveFrom=$effectiveFrom)"
  }
}
