/*
 * Describes a GraphQL query for lordeRioStatus that sends accountNumber and property as arguments
 * and asks for each result's discountSource and current discount. The companion object holds the
 * fixed id, name, query text, response adapter and root field that the Query overrides return, and
 * FanClubStatusVariablesSerializer writes the variables from this instance. Both arguments are
 * nullable in the Kotlin constructor and in the query text, and the response field is a nullable
 * list.
 */
package energy.octopus.prirelin.graphql.generated.plugins.lorderio

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.FanClubStatusDataAdapter
import unnamed.FanClubStatusFields
import unnamed.FanClubStatusTypes
import unnamed.FanClubStatusVariablesSerializer

/**
 * Being a data class, two queries with the same accountNumber and property compare equal.
 */
data class LordeRioStatusQuery(val accountNumber: String?, val property : Int?) : Query<LordeRioStatusQuery.Data> {

  companion object{

     const val OPERATION_ID: String =
            "8cee14b8e576625615f13286d9c95094bea9d7247fe4b5ce62c6f9c8c0d93b4a"

     const val OPERATION_NAME: String =
            "LordeRioStatus"

     /**
      * The Kotlin property named property is sent to the field argument propertyId through the
      * $property variable, so renaming that variable means changing the query text and keeping it
      * matched with the name the variables serializer writes.
      */
     val OPERATION_DOCUMENT: String
      get() = "query LordeRioStatus(\$accountNumber: String, \$property: Int) { lordeRioStatus(accountNumber: \$accountNumber, propertyId: \$property) { __typename discountSource current { __typename discount } } }"

     private val ADAPTER: Adapter<Data> = FanClubStatusDataAdapter.obj()

    @Suppress("UNUSED_EXPRESSION")
      internal val ROOT_FIELD: CompiledField = CompiledField.Builder("data", FanClubStatusTypes.queryType()).selections(FanClubStatusFields.fields()).build()
  }

  override fun adapter() = ADAPTER

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:Boolean): Unit = FanClubStatusVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * @param lordeRioStatus Return the current status of the fan club for an account
   */
  data class Data(
    val lordeRioStatus: List<LordeRioStatus>?
  ) : Query.Data

  /**
   * Return the current status of the fan club for an account
   *
   * @param discountSource Discount source
   * @param current Current status
   */
  data class LordeRioStatus(
    val __typename: String,
    val discountSource: String,
    val current: Current
  )

  /**
   * Current status
   *
   * @param discount Current discount
   */
  data class Current(
    val __typename: String,
    val discount: Double
  )

}
