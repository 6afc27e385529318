/*
 * Converts the account node of the billing-history query between JSON and Account. The nested
 * bills connection goes to ConnectionAdapter2, and number and __typename are read as strings.
 * AccountWrapperAdapter6 reaches this object through obj().nullable(), so obj() on the calling
 * side opens and closes the JSON object, and this code handles only the fields inside it.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.account.models.GetPreKrakenBillingHistoryQuery.Account
import app.account.models.GetPreKrakenBillingHistoryQuery.Bills
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object AccountBillsAdapter : Adapter<Account> {
  /**
   * selectName returns a position in this list, so 0 is bills, 1 is number and 2 is __typename;
   * the order must match the when branches below.
   */
  private val RESPONSE_KEYS = listOf<String>(
    "bills",
    "number",
    "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var bills: Bills? = null
    var number: String? = null
    var typename: String? = null
    // Fields are taken in whatever order the response lists them, and any result outside 0..2 ends
    // the loop.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> bills = ConnectionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a response without __typename fails the whole parse, while an absent
    // bills or number just stays null.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return Account(
      bills = bills,
      number = number,
      typeName = typename
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Account) {
    writer.name("bills")
    ConnectionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.bills)

    writer.name("number")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
  }
}
