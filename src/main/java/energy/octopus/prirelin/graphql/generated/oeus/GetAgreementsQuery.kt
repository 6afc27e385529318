/*
 * Describes one GraphQL query that fetches the properties for an account number, with each
 * property's meter points, each point's agreements, their rates and their product codes. The three
 * constructor values become the query's variables, which GetAgreementsQuerySerializer writes out.
 * The companion holds the fixed query text, name, id and root field, plus the adapter that builds
 * Data from the reply. Every override returns one of those shared companion values, so instances
 * differ only in their variables.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.AgreementsPropertyTypes
import unnamed.GetAgreementsDataAdapter
import unnamed.GetAgreementsQuerySerializer
import unnamed.ti
import unnamed.ueg
import unnamed.xi

public data class GetAgreementsQuery(
  public val accountNumber: String,
  public val includeSubscriptionFees: Boolean,
  public val includeFutureActiveAgreements: Boolean?,
) : Query<GetAgreementsQuery.Data> {
  public override fun document(): String = DOCUMENT_TEXT

  public override fun adapter(): ti<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(
    writer: ueg,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetAgreementsQuerySerializer.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Callers must handle a null properties list, and null meterPoints and agreements lists at each
   * level below it.
   */
  public data class Data(
    public val properties: List<Property>?,
  ) : Query.Data

  public data class Property(
    public val __typename: String,
    public val id: String?,
    public val meterPoints: List<MeterPoint>?,
  )

  public data class MeterPoint(
    public val __typename: String,
    public val id: String,
    public val esiId: String,
    public val agreements: List<Agreement>?,
  )

  public data class Agreement(
    public val __typename: String,
    public val id: String,
    public val autoTopUpAmountSelectedByUser: Int?,
    public val totalApplicableRate: Double?,
    public val product: Product?,
  )

  public data class Product(
    public val __typename: String,
    public val code: String,
    public val id: String,
  )

  public companion object {
    private val ADAPTER: ti<Data> = xi.d(GetAgreementsDataAdapter)

    /**
     * The root field is named "data" and carries the property selections, and it has to describe
     * the same fields as DOCUMENT_TEXT and the data classes above.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", AgreementsDataTypes.type).selections(AgreementsPropertyTypes.root).build()

    private const val OPERATION_ID: String =
        "74eb577fb62bcd523c81dd0dcf39e0de603281f3363e3f9c44aef5e278d37ab1"

    private const val OPERATION_NAME: String = "GetAgreements"

    private val DOCUMENT_TEXT: String =
        "query GetAgreements(${'$'}accountNumber: String!, ${'$'}includeSubscriptionFees: Boolean!, ${'$'}includeFutureActiveAgreements: Boolean) { properties(accountNumber: ${'$'}accountNumber) { __typename id meterPoints { __typename id esiId agreements(includeFutureActiveAgreements: ${'$'}includeFutureActiveAgreements) { __typename id autoTopUpAmountSelectedByUser totalApplicableRate(includeSubscriptionFees: ${'$'}includeSubscriptionFees) product { __typename code id } } } } }"

    public fun document(): String = DOCUMENT_TEXT
  }
}
