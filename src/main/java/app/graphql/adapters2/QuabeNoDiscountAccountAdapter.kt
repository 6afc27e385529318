/*
 * Converts an account of GetQuabeNoDiscountApplicationsQuery between JSON and Account. Account has
 * three fields: quabeNoDiscount, parsed by ApplicationsAdapter as a nested object; number, an
 * optional string; and the required __typename. AccountContainerAdapter calls this adapter for the
 * "account" key of the query data.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Account
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.QuabeNoDiscount

internal object QuabeNoDiscountAccountAdapter : Adapter<Account> {
  /**
   * The index of each name in this list is its branch number in the when of fromJson, so
   * reordering the list means renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf("quabeNoDiscount", "number", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var quabeNoDiscount: QuabeNoDiscount? = null
    var number: String? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> quabeNoDiscount = ApplicationsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike number, typename is read through StringAdapter as a non-null String.
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only __typename is checked here, so quabeNoDiscount and number may stay null.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return Account(
            quabeNoDiscount = quabeNoDiscount,
            number = number,
            __typename = typename
    )
  }

  /**
   * Writes the keys in the same order as RESPONSE_NAMES, with null values written explicitly, so
   * every Account produces all three keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
    writer.name("quabeNoDiscount")
    ApplicationsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quabeNoDiscount)
    writer.name("number")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
