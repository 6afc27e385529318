/*
 * Describes one GraphQL query that fetches an account's billing name, postcode, five address lines
 * and number for the accountNumber variable. Apollo takes the query text from document(), writes
 * the variable through serializeVariables(), and reads the reply through ADAPTER into
 * BillingQueryData, whose nullable account holds a BillingAccount. ADAPTER and ROOT_FIELD are
 * companion values, built once and shared by every instance.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BillingQueryAdapter
import unnamed.BillingQuerySerializer
import unnamed.BillingRootFieldSelections
import unnamed.ObjectTypes

/**
 * As a data class, two queries with the same accountNumber are equal and share a hash code.
 */
data class GetAccountBillingDetailsQuery(
  val accountNumber: String,
) : Query<GetAccountBillingDetailsQuery.BillingQueryData> {
  override fun adapter(): Adapter<BillingQueryData> = ADAPTER

  override fun document(): String = getDocument()

  override fun id(): String = "40af66a6ed59dbdba547b2388ac909d9a0cd948cf7f5938de6135f1d70cfa0bd"

  override fun name(): String = "getAccountBillingDetails"

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Passes this query itself so the serializer can read accountNumber, and forwards
   * withDefaultValues unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = BillingQuerySerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  override fun toString(): String = "GetAccountBillingDetailsQuery(accountNumber=$accountNumber)"

  companion object {
    private val ADAPTER: Adapter<BillingQueryData> = BillingQueryAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        name  = "data",
        type  = ObjectTypes.Query.type()
      )
      .selections(BillingRootFieldSelections.selections())
      .build()

    /**
     * Each ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin template, so
     * the text reads "$accountNumber: String!". The leading space on each joined piece keeps
     * tokens such as "account(accountNumber:" and "$accountNumber" apart.
     */
    fun getDocument(): String =
      "query getAccountBillingDetails(${'$'}accountNumber: String!) { account(accountNumber:"+
    " ${'$'}accountNumber) { __typename billingName billingAddressPostcode billingAddressLine1"+
    " billingAddressLine2 billingAddressLine3 billingAddressLine4 billingAddressLine5 number } }"
  }

  data class BillingQueryData(
    val account: BillingAccount?,
  ) : Query.Data {
    /**
     * Output is labelled "Data" rather than the class name, so logs show Data(account=...).
     */
    override fun toString(): String = "Data(account=$account)"
  }

  data class BillingAccount(
    val __typename: String,
    val billingName: String?,
    val billingAddressPostcode: String?,
    val billingAddressLine1: String?,
    val billingAddressLine2: String?,
    val billingAddressLine3: String?,
    val billingAddressLine4: String?,
    val billingAddressLine5: String?,
    val number: String?,
  ) {
    override fun toString(): String =
      "Account(__typename=$__typename, billingName=$billingName, billingAddressPostcode=$billingAddressPostcode,"+
    " billingAddressLine1=$billingAddressLine1, billingAddressLine2=$billingAddressLine2,"+
    " billingAddressLine3=$billingAddressLine3, billingAddressLine4=$billingAddressLine4,"+
    " billingAddressLine5=$billingAddressLine5, number=$number)"
  }
}
