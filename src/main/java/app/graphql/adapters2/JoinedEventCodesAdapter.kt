/*
 * Converts the join-event mutation's result object, which holds only a nullable list of joined
 * event codes as strings.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.JoinZenvoLorEventMutation
import app.graphql.api.Adapters

public object JoinedEventCodesAdapter :
    Adapter<JoinZenvoLorEventMutation.JoinZenvoLorEvent> {
  private val RESPONSE_NAMES = listOf<String>("joinedEventCodes")

  /**
   * Any selectName result other than 0 ends the loop, so the list is the only value taken from the
   * object.
   */
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JoinZenvoLorEventMutation.JoinZenvoLorEvent {
    var joinedEventCodes: List<String?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A list such as ["A", null] is kept as is, nulls included, because neither the list
        // adapter nor the constructor filters them.
        0 ->
        joinedEventCodes =
            Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return JoinZenvoLorEventMutation.JoinZenvoLorEvent(
      joinedEventCodes = joinedEventCodes
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JoinZenvoLorEventMutation.JoinZenvoLorEvent,
  ) {
    // Writing the list back keeps its null entries and element order.
    writer.name("joinedEventCodes")
    Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter)).toJson(writer,
        customScalarAdapters, value.joinedEventCodes)
  }
}
