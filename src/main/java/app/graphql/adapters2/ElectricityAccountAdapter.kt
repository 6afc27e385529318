/*
 * Reads and writes the account object of the tariff product codes query: a list of electricity
 * agreements parsed by TariffAdapter, an optional number and a required __typename. fromJson
 * collects the fields in whatever order they arrive and checks __typename before building Account.
 * toJson writes all three in a fixed order. AccountFieldAdapter wraps it in obj(), so it never
 * opens or closes the JSON object itself.
 */
package app.graphql.adapters2

import account.tariffcodes.GetAccountTariffProductCodesQuery
import account.tariffcodes.GetAccountTariffProductCodesQuery.Account
import account.tariffcodes.GetAccountTariffProductCodesQuery.Tariff
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the account in the tariff product codes query. */
object ElectricityAccountAdapter : Adapter<Account> {
  /** Reads the account's electricity agreements, number and __typename. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var electricityAgreements: List<GetAccountTariffProductCodesQuery.ElectricityAgreement?>? = null
    var number: String? = null
    var typename: String? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain accepts a JSON null for the whole array as well as null entries inside it.
        0 -> electricityAgreements = TariffAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws, so Account is never built without a __typename, and typename is treated
    // as a String from here on.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    // filterNotNull drops null entries: [a, null, b] becomes [a, b], so toJson later writes only
    // those two.
    return Account(
      electricityAgreements = electricityAgreements?.filterNotNull(),
      number = number,
      __typename = typename
    )
  }

  /** Writes the account back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
    writer.name("electricityAgreements")
    TariffAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.electricityAgreements)
    writer.name("number")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  /**
   * Each name's index is its branch number in fromJson, so reordering this list means renumbering
   * those branches.
   */
  private val RESPONSE_NAMES = listOf("electricityAgreements", "number", "__typename")
}
