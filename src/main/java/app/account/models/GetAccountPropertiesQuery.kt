package app.account.models

import kotlin.time.Instant
import app.account.queries.GetAccountPropertiesSelections
import app.banking.QuerySchema
import app.graphql.adapter.AccountHolderAdapter2
import app.graphql.adapter.AccountNumberVariableWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("RemoveEmptyPrimaryConstructor", "UNNECESSARY_SAFE_CALL", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATED_SINCE_KOTLIN", "unused")
class GetAccountPropertiesQuery(
  /**
   * The account number of the account
   */
  val accountNumber: String,
) : Query<GetAccountPropertiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Writes accountNumber as the document's String! variable, which is why the property is
    // non-null.
    AccountNumberVariableWriter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AccountHolderAdapter2.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.type).selections(
      GetAccountPropertiesSelections.__data
    ).build()

  /**
   * Equality and hashCode use only accountNumber, so two queries for the same account compare
   * equal and hash alike.
   */
  override fun equals(other: Any?): Boolean = other is GetAccountPropertiesQuery &&
      accountNumber == other.accountNumber

  override fun hashCode(): Int = this.accountNumber.hashCode()

  /**
   * The account number appears wherever this query is printed.
   */
  override fun toString(): String = "GetAccountPropertiesQuery(accountNumber=$accountNumber)"

  data class OccupancyPeriod(
    /**
     * When the occupancy period ended
     */
    val effectiveTo: Instant?,
    /**
     * When the occupancy period started
     */
    val effectiveFrom: Instant?,
  )

  data class Property(
    val id: String?,
    /**
     * The official address in UK official format (spaces and commas)
     */
    val address: String?,
    /**
     * The official address, UK official format split into lines
     */
    val splitAddress: List<String?>?,
    /**
     * The official address's postcode
     */
    val postcode: String,
    val occupancyPeriods: List<OccupancyPeriod?>?,
    val `__typename`: String,
  )

  data class Account(
    /**
     * A list of properties that belong to an account
     */
    val properties: List<Property?>?,
    /**
     * The account number of the account
     */
    val number: String?,
    val `__typename`: String,
  ) {
    /**
     * Drops null entries but returns null when properties itself is null; e.g. [p1, null, p2]
     * gives [p1, p2].
     */
    fun propertiesFilterNotNull(): List<Property>? = properties?.filterNotNull()
  }

  data class Data(
    /**
     * Fetches the details for the account with the given account number
     */
    val account: Account?,
  ) : Query.Data

  companion object {
    /**
     * Identifies OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String = "4b6a9616732fd467006aaa4fef227df3e236ca89bc0e083db994600054fe52cf"

    /**
     * ${'$'} emits a literal dollar sign; a bare $accountNumber would be Kotlin string
     * interpolation and put the property's value into the document.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetAccountProperties(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { properties { id address splitAddress postcode occupancyPeriods { effectiveTo effectiveFrom } __typename } number __typename } }"

    const val OPERATION_NAME: String =
        "GetAccountProperties"
  }
}
