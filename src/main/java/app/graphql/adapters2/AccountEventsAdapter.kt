/*
 * Converts the events query's result object between JSON and ZenvoLorEventsQuery.ZenvoLor, handing
 * the account object to TesterAccountAdapter and each event to EventWindowAdapter. fromJson
 * accepts the two keys in any order the JSON gives them, and toJson always writes them back in a
 * fixed order, account then events.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.ZenvoLorEventsQuery
import app.graphql.api.Adapters

public object AccountEventsAdapter : Adapter<ZenvoLorEventsQuery.ZenvoLor> {
  /**
   * The position of each name is the index selectName returns, so 0 picks the account branch and 1
   * the events branch.
   */
  private val RESPONSE_NAMES = listOf<String>("account", "events")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZenvoLorEventsQuery.ZenvoLor {
    var account: ZenvoLorEventsQuery.Account? = null
    var events: List<ZenvoLorEventsQuery.Event?>? = null

    // A key that appears twice is assigned twice, so the later value wins.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
        account = Adapters.nullable(Adapters.obj<ZenvoLorEventsQuery.Account>(TesterAccountAdapter)).fromJson(reader,
            customScalarAdapters)
        1 ->
        events =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj<ZenvoLorEventsQuery.Event>(EventWindowAdapter)))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ZenvoLorEventsQuery.ZenvoLor(
      account = account
      ,events = events?.filterNotNull()
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ZenvoLorEventsQuery.ZenvoLor,
  ) {
    writer.name("account")
    Adapters.nullable<ZenvoLorEventsQuery.Account>(Adapters.obj(TesterAccountAdapter)).toJson(writer, customScalarAdapters, value.account)
    writer.name("events")
    Adapters.nullable(Adapters.list(Adapters.nullable<ZenvoLorEventsQuery.Event>(Adapters.obj(EventWindowAdapter)))).toJson(writer,
        customScalarAdapters, value.events)
  }
}
