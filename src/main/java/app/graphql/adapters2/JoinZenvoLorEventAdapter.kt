/*
 * Converts the join-event mutation's top-level data, whose single key joinZenvoLorEvent is handed
 * to JoinedEventCodesAdapter in both directions.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.JoinZenvoLorEventMutation
import app.graphql.api.Adapters

public object JoinZenvoLorEventAdapter :
    Adapter<JoinZenvoLorEventMutation.Data> {
  private val RESPONSE_NAMES = listOf<String>("joinZenvoLorEvent")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JoinZenvoLorEventMutation.Data {
    var joinZenvoLorEvent: JoinZenvoLorEventMutation.JoinZenvoLorEvent? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null result stays null, and otherwise JoinedEventCodesAdapter reads the object's
        // joinedEventCodes list.
        0 ->
        joinZenvoLorEvent =
            Adapters.nullable(Adapters.obj<JoinZenvoLorEventMutation.JoinZenvoLorEvent>(JoinedEventCodesAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No presence check comes first, so an absent key and a JSON null both give Data with
    // joinZenvoLorEvent null.
    return JoinZenvoLorEventMutation.Data(
      joinZenvoLorEvent = joinZenvoLorEvent
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JoinZenvoLorEventMutation.Data,
  ) {
    // The key is written even when the result is null.
    writer.name("joinZenvoLorEvent")
    Adapters.nullable<JoinZenvoLorEventMutation.JoinZenvoLorEvent>(Adapters.obj(JoinedEventCodesAdapter)).toJson(writer,
        customScalarAdapters, value.joinZenvoLorEvent)
  }
}
