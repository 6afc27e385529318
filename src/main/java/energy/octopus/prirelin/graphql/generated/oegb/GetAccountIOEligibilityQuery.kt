/*
 * Describes a single GraphQL query that asks, for one account number, whether that account is
 * eligible for IO, and carries what a client needs to send it and read the reply. Every Query
 * method returns a fixed value kept in the Document companion: the identifier, operation name,
 * query text, response adapter and root field. All instances therefore share these values, and
 * only accountNumber differs between them. Variables are written by
 * GetAccountIoEligibilityQueryVariables, and ADAPTER reads the response into Data.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AccountIoEligibilityDataAdapter
import unnamed.AccountIoEligibilityFields
import unnamed.CompiledTypes
import unnamed.GetAccountIoEligibilityQueryVariables

data class GetAccountIOEligibilityQuery(
  val accountNumber: String
) : Query<GetAccountIOEligibilityQuery.Data> {

  override fun id(): String = Document.ID

  override fun name(): String = Document.OPERATION_NAME

  override fun document(): String = Document.queryText()

  override fun adapter(): Adapter<Data> = Document.ADAPTER

  override fun rootField(): CompiledField = Document.ROOT

  /**
   * Passes this instance to the variables serializer so it can write accountNumber as the non-null
   * $accountNumber the query text declares.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean
  ) = GetAccountIoEligibilityQueryVariables
      .serialize(writer, this, customScalarAdapters, withDefaultValues)

  companion object Document {
    private const val ID: String = "f98566d9f22e36aaa5771daba5412e1e2fbd52f822c851080a16220e4536d9e3"

    private const val OPERATION_NAME: String = "GetAccountIOEligibility"

    private val ROOT: CompiledField = CompiledField.Builder("data", CompiledTypes.Query)
        .selections(AccountIoEligibilityFields.build())
        .build()

    private val ADAPTER: Adapter<Data> = AccountIoEligibilityDataAdapter.obj()

    // The ${'$'} escape puts a literal dollar sign in the string, so the text holds the GraphQL
    // variable $accountNumber rather than a Kotlin string template.
    fun queryText(): String = "query GetAccountIOEligibility(${'$'}accountNumber: String!) { accountIoEligibility(accountNumber: ${'$'}accountNumber) { __typename isEligibleForIo } }"
  }

  data class Data(
    val accountIoEligibility: AccountIoEligibility?
  ) : Query.Data

  /**
   * isEligibleForIo is nullable, so a null answer is distinct from false and has to be handled on
   * its own.
   */
  data class AccountIoEligibility(
    val __typename: String,
    val isEligibleForIo: Boolean?
  )
}
