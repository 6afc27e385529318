/*
 * Converts the root Data of GetSmartMeterInstallationInterestForPropertyQuery between JSON and its
 * model, which holds two optional children: account, handled by Smets2InterestAdapter, and
 * property, handled by SmetsTimeslotsAdapter. fromJson collects whichever keys appear and builds
 * Data once the object ends. toJson writes both keys back, with null for an absent child.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery

public object AccountPropertyAdapter :
    Adapter<GetSmartMeterInstallationInterestForPropertyQuery.Data> {
  /**
   * selectName returns an index into this list, so the when branches below must keep the same
   * order.
   */
  private val RESPONSE_FIELDS: List<String> = listOf(
    "account",
    "property"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSmartMeterInstallationInterestForPropertyQuery.Data {
    var _account: GetSmartMeterInstallationInterestForPropertyQuery.Account? = null
    var _property: GetSmartMeterInstallationInterestForPropertyQuery.Property? = null
    while (true) {
      // Keys may come in any order. Any index other than 0 or 1, such as -1 when no key remains,
      // ends the loop.
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj() opens and closes the nested JSON object around the child adapter, and nullable()
        // turns a JSON null into a null child.
        0 -> _account =
            Smets2InterestAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _property =
            SmetsTimeslotsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSmartMeterInstallationInterestForPropertyQuery.Data(
      account = _account,
      property = _property
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSmartMeterInstallationInterestForPropertyQuery.Data,
  ) {
    writer.name("account")
    Smets2InterestAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.account)
    writer.name("property")
    SmetsTimeslotsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.property)
  }
}
