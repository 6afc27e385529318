/*
 * Defines a GraphQL query that fetches, for one account number, its Dalvoza enrollment status,
 * eligibility with reasons, a web URL split into url, domain and path, and a v2 flag. The Apollo
 * runtime sends document() or id(), writes the variables through serializeVariables, and parses
 * the reply with adapter() into the nested Data classes. rootField() supplies the compiled
 * selections that describe the same shape.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.IneligibilityReasonsEnum
import app.energy.control.DalvozaEnrollmentStatus
import app.energy.control.QueryFields
import app.graphql.adapters2.AccountInfoAdapter
import app.graphql.adapters2.AccountNumberWriter
import app.graphql4.DalvozaAccountInfoQuery

public class GetDalvozaAccountInfoQuery(
  public val accountNumber: String,
) : Query<GetDalvozaAccountInfoQuery.Data> {
  /**
   * The adapter turns the response JSON into Data, and that Data is what running this query
   * returns to callers.
   */
  public override fun adapter(): Adapter<Data> = AccountInfoAdapter.obj(false)

  /**
   * Constant operation identifier that is not computed from document(), so editing the query text
   * leaves this value unchanged.
   */
  public override fun id(): String =
      "a48cc6794b12c24302494a82a3f044574391f6729ca912c0e7222a15aa02963b"

  public override fun document(): String = Companion.document()

  /**
   * Writes the $accountNumber variable, which the document declares as a non-null String!,
   * matching the non-null Kotlin property.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = AccountNumberWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType) 
      .selections(DalvozaAccountInfoQuery.selections).build()

  /**
   * Equality depends only on accountNumber, which matches hashCode, so two queries for the same
   * account are interchangeable as map or cache keys.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetDalvozaAccountInfoQuery) {
      return false
    }
    if (accountNumber != other.accountNumber) {
      return false
    }
    return true
  }

  public override fun name(): String = "GetDalvozaAccountInfo"

  public override fun hashCode(): Int = accountNumber.hashCode()

  public override fun toString(): String =
      "GetDalvozaAccountInfoQuery(accountNumber=" + accountNumber + ")"

  /**
   * Every field down to the URL object is nullable, so a missing account info or a missing part of
   * it arrives as null and each caller must check for it.
   */
  public data class Data(
    public val dalvozaAccountInfo: DalvozaAccountInfo?,
  ) : Query.Data

  public data class DalvozaAccountInfo(
    public val enrollmentStatus: DalvozaEnrollmentStatus?,
    public val dalvozaEligibility: DalvozaEligibility?,
    public val dalvozaSnapWebUrl: DalvozaSnapWebUrl?,
    public val shouldUseV2: Boolean?,
  )

  public data class DalvozaEligibility(
    public val isEligible: Boolean?,
    public val ineligibilityReasons: List<IneligibilityReasonsEnum?>?,
  )

  /**
   * Unlike its parent, all three URL parts are non-null once the object is present.
   */
  public data class DalvozaSnapWebUrl(
    public val url: String,
    public val domain: String,
    public val path: String,
  )

  public companion object {
    public fun document(): String =
        "query GetDalvozaAccountInfo(${'$'}accountNumber: String!) { dalvozaAccountInfo(accountNumber: ${'$'}accountNumber) { enrollmentStatus dalvozaEligibility { isEligible ineligibilityReasons } dalvozaSnapWebUrl { url domain path } shouldUseV2 } }" 
  }
}
