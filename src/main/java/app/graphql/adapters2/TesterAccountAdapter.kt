/*
 * Converts the Account of ZenvoLorEventsQuery to and from JSON. It holds the isTesterAccount and
 * hasJoinedCampaign flags and a list of joined events. Both flags are nullable booleans, and the
 * event list is optional, with optional elements. No key is required, so a missing key leaves its
 * field null in the result.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.ZenvoLorEventsQuery
import account.tariffcodes.ZenvoLorEventsQuery.JoinedEvent

object TesterAccountAdapter: Adapter<ZenvoLorEventsQuery.Account> {
  private val RESPONSE_NAMES = listOf("isTesterAccount", "hasJoinedCampaign", "joinedEvents")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenvoLorEventsQuery.Account {
    var isTesterAccount: Boolean? = null
    var hasJoinedCampaign: Boolean? = null
    var joinedEvents: List<JoinedEvent?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableBooleanAdapter returns null for a JSON null, so an unknown flag stays distinct
        // from false.
        0 -> isTesterAccount = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasJoinedCampaign = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Each joined event goes through RenvaLixResultAdapter; the write side repeats this
        // chain so both agree.
        2 -> joinedEvents = ((RenvaLixResultAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike ZonesAdapter, this adapter keeps null events in the list instead of filtering them
    // out.
    return ZenvoLorEventsQuery.Account(isTesterAccount ,hasJoinedCampaign ,joinedEvents)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: ZenvoLorEventsQuery.Account) {
    writer.name("isTesterAccount")
    // Keys are written in the same order as RESPONSE_NAMES, so reading this output back follows
    // the same order as the read loop.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTesterAccount)
    writer.name("hasJoinedCampaign")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasJoinedCampaign)
    writer.name("joinedEvents")
    ((RenvaLixResultAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.joinedEvents)
  }
}
