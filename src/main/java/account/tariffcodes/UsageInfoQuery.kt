/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that takes one account number and reads
 * back a meterDeviceId and a first address line. serializeVariables hands the query to
 * AccountInputAdapter2.writeInput. The adapter from adapter() parses the response into Data, and
 * rootField() links the response shape to CallatoUsageInfoQuery.selections. The query compares and
 * hashes by its account number alone, and the response classes compare and hash by their field
 * values.
 */
package account.tariffcodes

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.QueryType
import app.graphql.adapters2.AccountInputAdapter2
import app.graphql.adapters2.UsageInfoAdapter
import app.graphql4.CallatoUsageInfoQuery

class UsageInfoQuery(
  val accountNumber: String,
) : Query<UsageInfoQuery.Data> {

  // Response data adapter
  override fun adapter(): Adapter<Data> = UsageInfoAdapter.obj()

  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = DOCUMENT

  companion object {
    /**
     * id() returns this constant, so the operation id the query reports and the one exposed here
     * stay the same.
     */
    const val OPERATION_ID: String = "34a95a751b7e0ca160aec3faba436fe7327c5175f7892215af3e8104b6b62a8e"

    /**
     * The ${'$'} escape keeps the variable reference as literal GraphQL text. The selection lists
     * exactly the two fields that UsageInfo holds.
     */
    val DOCUMENT: String
      get() = "query CallatoUsageInfo(${'$'}accountNumber: String!) { callatoUsageInfo(accountNumber: ${'$'}accountNumber) { meterDeviceId propertyAddressLine1 } }"
  }

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Reads accountNumber from the passed query; withDefaultValues is forwarded unchanged.
    AccountInputAdapter2.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Operation name
  override fun name(): String = "CallatoUsageInfo"

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(CallatoUsageInfoQuery.selections)
    .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UsageInfoQuery) return false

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

  override fun toString(): String = "CallatoUsageInfoQuery(accountNumber=$accountNumber)"

  /**
   * Null when the root field callatoUsageInfo is null, which makes hashCode return 0.
   */
  class Data(
    private val callatoUsageInfo: UsageInfo?,
  ) : Query.Data {
    val usageInfo: UsageInfo?
      get() = callatoUsageInfo
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (usageInfo != other.usageInfo) return false

      return true
    }

    override fun hashCode(): Int {
      return usageInfo?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(callatoUsageInfo=$callatoUsageInfo)"
  }

  /**
   * Both fields are non-null, so hashCode needs no null branch and folds them as 31 *
   * meterDeviceId.hashCode() + propertyAddressLine1.hashCode().
   */
  class UsageInfo(
    val meterDeviceId: String,
    val propertyAddressLine1: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UsageInfo) return false

      if (meterDeviceId != other.meterDeviceId) return false
      if (propertyAddressLine1 != other.propertyAddressLine1) return false

      return true
    }

    override fun hashCode(): Int {
      var result = meterDeviceId.hashCode()
      result = 31 * result + propertyAddressLine1.hashCode()
      return result
    }

    override fun toString(): String = "CallatoUsageInfo(meterDeviceId=$meterDeviceId, propertyAddressLine1=$propertyAddressLine1)"
  }
}
