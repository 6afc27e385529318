/*
 * Describes the GetTalleTecInstructions GraphQL query, which looks up an account by number and
 * asks for up to ten of its direct debit instructions, filtered by status. The query object
 * carries the two variables and passes them to GetBankDebitInstructionsVariablesAdapter when it is
 * serialized. ADAPTER decodes the response into Data, then Account, DirectDebitInstructions, Edge
 * and Node, following the connection shape of the query. rootField() and adapter() return
 * companion values that are built once.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AccountAdapter
import unnamed.DirectDebitInstructionStatus
import unnamed.GetBankDebitInstructionsDataAdapter
import unnamed.GetBankDebitInstructionsVariablesAdapter
import unnamed.ObjectTypes

public data class GetTalleTecInstructionsQuery(
  public val accountNumber: String,
  public val status: List<DirectDebitInstructionStatus?>,
) : Query<GetTalleTecInstructionsQuery.Data> {
  public override fun document(): String = QUERY_DOCUMENT

  public override fun name(): String = "GetTalleTecInstructions"

  public override fun id(): String = "ae55ae19907f2e2515d4a6040fa6a5608c71f8cca7208b8e2d87d396eaa33216"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBankDebitInstructionsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * status is non-null, so this always returns a list. For example, [A, null] becomes [A], while
   * an empty status gives an empty list.
   */
  public fun statusFilterNotNull(): List<DirectDebitInstructionStatus> = status.filterNotNull()

  public data class Data(
    public val account: Account?,
  ) : Query.Data

  public data class Account(
    public val __typename: String,
    public val directDebitInstructions: DirectDebitInstructions?,
    public val number: String?,
  )

  /**
   * edges is never null, but each Edge.node may be, so code that reads instructions has to skip
   * null nodes.
   */
  public data class DirectDebitInstructions(
    public val __typename: String,
    public val edges: List<Edge>,
  )

  public data class Edge(
    public val __typename: String,
    public val node: Node?,
  )

  /**
   * Only maskedIban and maskedAccountIdentifier are nullable, while id, accountHolder and sortCode
   * are declared non-null.
   */
  public data class Node(
    public val __typename: String,
    public val id: String,
    public val accountHolder: String,
    public val maskedIban: String?,
    public val maskedAccountIdentifier: String?,
    public val sortCode: String,
  )

  public companion object {
    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectTypes.Query.type()
      )
      .selections(AccountAdapter.root())
      .build()

    private val ADAPTER: Adapter<Data> = GetBankDebitInstructionsDataAdapter.obj()

    /**
     * The page size first: 10 is written into the document text, not passed as a variable, so
     * changing it means editing this string.
     */
    public val QUERY_DOCUMENT: String
      get() = "query GetTalleTecInstructions(\$accountNumber: String!, \$status: [DirectDebitInstructionStatus]!) { account(accountNumber: \$accountNumber) { __typename directDebitInstructions(first: 10, statuses: \$status) { __typename edges { __typename node { __typename id accountHolder maskedIban maskedAccountIdentifier sortCode } } } number } }"
  }
}
