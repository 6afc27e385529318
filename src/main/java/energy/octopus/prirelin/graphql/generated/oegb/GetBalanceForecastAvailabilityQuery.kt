/*
 * Describes a GraphQL query that asks whether a balance forecast is available for one account
 * number and, if it is not, the reason why. Every fixed part lives in the Document companion and
 * is returned by the Query methods: the identifier, operation name, query text, response adapter
 * and root field. As a result, instances differ only in accountNumber. Variables are written by
 * BalanceForecastVariables, and ADAPTER reads the reply into Data.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BalanceForecastDataAdapter
import unnamed.BalanceForecastFields
import unnamed.BalanceForecastVariables
import unnamed.CompiledTypes
import unnamed.UnavailabilityReason

data class GetBalanceForecastAvailabilityQuery(
  val accountNumber: String
) : Query<GetBalanceForecastAvailabilityQuery.Data> {

  override fun id(): String = Document.ID

  override fun name(): String = Document.OPERATION_NAME

  override fun document(): String = Document.queryText()

  override fun adapter(): Adapter<Data> = Document.ADAPTER

  override fun rootField(): CompiledField = Document.ROOT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean
  ) = BalanceForecastVariables.serialize(writer, this, customScalarAdapters,
      withDefaultValues)

  companion object Document {
    private const val ID: String = "bd0c5ca047be8c2600d96c64109a95f508b7f3410ba13e095517fc4c23219a61"

    private const val OPERATION_NAME: String = "GetBalanceForecastAvailability"

    private val ROOT: CompiledField = CompiledField.Builder("data", CompiledTypes.Query)
        .selections(BalanceForecastFields.build())
        .build()

    private val ADAPTER: Adapter<Data> = BalanceForecastDataAdapter.obj()

    fun queryText(): String = "query GetBalanceForecastAvailability(${'$'}accountNumber: String!) { balanceForecast(accountNumber: ${'$'}accountNumber) { __typename availability { __typename isAvailable unavailabilityReason } } }"
  }

  /**
   * Every level below Data is nullable, so a null balanceForecast, a null availability and a null
   * isAvailable each have to be handled.
   */
  data class Data(
    val balanceForecast: BalanceForecast?
  ) : Query.Data

  data class BalanceForecast(
    val __typename: String,
    val availability: Availability?
  )

  /**
   * isAvailable and unavailabilityReason are separate nullable fields, and nothing in these types
   * ties one to the other.
   */
  data class Availability(
    val __typename: String,
    val isAvailable: Boolean?,
    val unavailabilityReason: UnavailabilityReason?
  )
}
