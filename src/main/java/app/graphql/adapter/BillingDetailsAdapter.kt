/*
 * Maps the account object of GetAccountBillingDetailsQuery between JSON and a model holding a
 * billing name, a postcode, five address lines, an account number and __typename. fromJson stores
 * each key in a local variable according to its position in RESPONSE_NAMES, and builds the model
 * once the loop ends. toJson writes the same nine keys back in list order. Only __typename is
 * required; the other eight fields are nullable and stay null when their key is missing.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetAccountBillingDetailsQuery

public object BillingDetailsAdapter : Adapter<GetAccountBillingDetailsQuery.Account> {
  /**
   * Order matters here, because selectName returns a position in this list and each when branch in
   * fromJson is keyed to that position. For example, if a name were inserted before "number",
   * index 7 would point at the new name. The value for "number" would then land in the branch at
   * index 8, which is the __typename branch, unless the branches were renumbered.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "billingName",
      "billingAddressPostcode",
      "billingAddressLine1",
      "billingAddressLine2",
      "billingAddressLine3",
      "billingAddressLine4",
      "billingAddressLine5",
      "number",
      "__typename"
      )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAccountBillingDetailsQuery.Account {
    var billingName: String? = null
    var billingAddressPostcode: String? = null
    var billingAddressLine1: String? = null
    var billingAddressLine2: String? = null
    var billingAddressLine3: String? = null
    var billingAddressLine4: String? = null
    var billingAddressLine5: String? = null
    var number: String? = null
    // Not nullable in the model: if no __typename key is read, the constructor call below reaches
    // missingField, which throws instead of returning a model.
    var __typename: String? = null
    // Keys are handled in whatever order the JSON gives them. A key seen twice overwrites the
    // earlier value, and any selectName result other than 0 to 8 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> billingName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> billingAddressPostcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> billingAddressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> billingAddressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> billingAddressLine3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> billingAddressLine4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> billingAddressLine5 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetAccountBillingDetailsQuery.Account(
        billingName = billingName,
        billingAddressPostcode = billingAddressPostcode,
        billingAddressLine1 = billingAddressLine1,
        billingAddressLine2 = billingAddressLine2,
        billingAddressLine3 = billingAddressLine3,
        billingAddressLine4 = billingAddressLine4,
        billingAddressLine5 = billingAddressLine5,
        number = number,
        __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAccountBillingDetailsQuery.Account
  ) {
    writer.name("billingName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingName)
    writer.name("billingAddressPostcode")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.billingAddressPostcode)
    writer.name("billingAddressLine1")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingAddressLine1)
    writer.name("billingAddressLine2")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingAddressLine2)
    writer.name("billingAddressLine3")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingAddressLine3)
    writer.name("billingAddressLine4")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingAddressLine4)
    writer.name("billingAddressLine5")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingAddressLine5)
    writer.name("number")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
