/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that takes one account number and reads
 * back a propertyId and a first address line. serializeVariables hands the query to
 * AccountVariablesAdapter2. The adapter from adapter() parses the response into Data, and
 * rootField() links the response shape to CallatoOnboardingInfoQuery.selections. Equality and
 * hashing depend only on the account number for the query and on field values for the response
 * classes.
 */
package account.tariffcodes

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.QueryType
import app.graphql.adapters2.AccountVariablesAdapter2
import app.graphql.adapters2.OnboardingInfoAdapter
import app.graphql4.CallatoOnboardingInfoQuery

class OnboardingInfoQuery(
  val accountNumber: String,
) : Query<OnboardingInfoQuery.Data> {

  // Response data adapter
  override fun adapter(): Adapter<Data> = OnboardingInfoAdapter.obj()

  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = DOCUMENT

  companion object {
    /**
     * id() returns this constant, so the operation id the query reports and the one exposed here
     * stay the same.
     */
    const val OPERATION_ID: String = "edaec67aac9fe400a9fd84ec1f9b52ef151e5228fb55c5886048b7b0973bfd9d"

    /**
     * The ${'$'} escape keeps the variable reference as literal GraphQL text. The selection lists
     * exactly the two fields that OnboardingInfo holds.
     */
    val DOCUMENT: String
      get() = "query CallatoOnboardingInfo(${'$'}accountNumber: String!) { callatoOnboardingInfo(accountNumber: ${'$'}accountNumber) { propertyId propertyAddressLine1 } }"
  }

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Reads accountNumber from the passed query; withDefaultValues is forwarded unchanged.
    AccountVariablesAdapter2.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Operation name
  override fun name(): String = "CallatoOnboardingInfo"

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(CallatoOnboardingInfoQuery.selections)
    .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnboardingInfoQuery) return false

    if (accountNumber != other.accountNumber) return false

    return true
  }

  /**
   * Hashes the one field that equals compares, so two queries for the same account hash alike and
   * compare equal.
   */
  override fun hashCode(): Int {
    return accountNumber.hashCode()
  }

  override fun toString(): String = "CallatoOnboardingInfoQuery(accountNumber=$accountNumber)"

  /**
   * Null when the root field callatoOnboardingInfo is null, which makes hashCode return 0.
   */
  class Data(
    private val callatoOnboardingInfo: OnboardingInfo?,
  ) : Query.Data {
    val onboardingInfo: OnboardingInfo?
      get() = callatoOnboardingInfo
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (onboardingInfo != other.onboardingInfo) return false

      return true
    }

    override fun hashCode(): Int {
      return onboardingInfo?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(callatoOnboardingInfo=$callatoOnboardingInfo)"
  }

  /**
   * Both fields are non-null, so hashCode needs no null branch and folds them as 31 *
   * propertyId.hashCode() + propertyAddressLine1.hashCode().
   */
  class OnboardingInfo(
    val propertyId: String,
    val propertyAddressLine1: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnboardingInfo) return false

      if (propertyId != other.propertyId) return false
      if (propertyAddressLine1 != other.propertyAddressLine1) return false

      return true
    }

    override fun hashCode(): Int {
      var result = propertyId.hashCode()
      result = 31 * result + propertyAddressLine1.hashCode()
      return result
    }

    override fun toString(): String = "CallatoOnboardingInfo(propertyId=$propertyId, propertyAddressLine1=$propertyAddressLine1)"
  }
}
