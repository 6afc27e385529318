/*
 * Converts a JoinedEvent between JSON and its model: event id, start and end times, result status,
 * reward points and three savings figures, all nullable. Timestamps go through DateTimeAdapter as
 * kotlin.time.Instant and are converted to the kotlinx.datetime Instant the model stores, then
 * back again on write. SetpointActionAdapter handles the status, and the built-in nullable Int and
 * Double adapters handle the numbers.
 */
package app.graphql.adapters2

import account.tariffcodes.ZenvoLorEventsQuery.JoinedEvent
import app.energy.control.ZenvoLorAccountEventResultStatusEnum
import adapters4.SetpointActionAdapter
import app.graphql.scalars.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toStdlibInstant

internal object RenvaLixResultAdapter : Adapter<JoinedEvent> {
  /**
   * The index order here drives the when branches in fromJson. Inserting a name shifts every later
   * index and needs the matching branch changes.
   */
  private val RESPONSE_FIELDS = listOf(
    "eventId", "startAt", "endAt", "resultsStatus", "rewardGivenInOctoPoints",
    "energySavedInKwh", "percentageSaved", "co2SavedInGrams"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinedEvent {
    // Each local starts as null and stays null if its key is absent, because no field is checked
    // with missingField.
    var eventId: Int? = null
    // The local is named startedAt, but it is read from the JSON key startAt and passed to the
    // model's startAt.
    var startedAt: kotlin.time.Instant? = null
    var endAt: kotlin.time.Instant? = null
    var resultsStatus: ZenvoLorAccountEventResultStatusEnum? = null
    var rewardGivenInOctoPoints: Int? = null
    var energySavedInKwh: Double? = null
    var percentageSaved: Double? = null
    var co2SavedInGrams: Double? = null

    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> eventId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> startedAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> endAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        // SetpointActionAdapter decodes the status into
        // ZenvoLorAccountEventResultStatusEnum. A JSON null gives null without calling it.
        3 -> resultsStatus = SetpointActionAdapter.nullable().fromJson(reader, customScalarAdapters)
        // The built-in nullable adapters take a JSON null as null. For example, a percentageSaved
        // of 12.5 is stored as the Double 12.5.
        4 -> rewardGivenInOctoPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> energySavedInKwh = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> percentageSaved = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> co2SavedInGrams = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Only the two timestamps are transformed here. Every other value passes to JoinedEvent
    // exactly as it was read.
    return JoinedEvent(
      eventId = eventId,
      startAt = startedAt?.toDeprecatedInstant(),
      endAt = endAt?.toDeprecatedInstant(),
      resultsStatus = resultsStatus,
      rewardGivenInOctoPoints = rewardGivenInOctoPoints,
      energySavedInKwh = energySavedInKwh,
      percentageSaved = percentageSaved,
      co2SavedInGrams = co2SavedInGrams
    )
  }

  /**
   * Writes all eight keys in RESPONSE_FIELDS order, with nulls as JSON null. startAt and endAt are
   * converted back to kotlin.time.Instant before DateTimeAdapter formats them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinedEvent) {
    writer.name("eventId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.eventId)
    writer.name("startAt")
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startAt?.toStdlibInstant())
    writer.name("endAt")
    DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.endAt?.toStdlibInstant())
    writer.name("resultsStatus")
    // For a null status, nullable() writes JSON null without calling SetpointActionAdapter.
    SetpointActionAdapter.nullable().toJson(writer, customScalarAdapters, value.resultsStatus)
    writer.name("rewardGivenInOctoPoints")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.rewardGivenInOctoPoints)
    writer.name("energySavedInKwh")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.energySavedInKwh)
    writer.name("percentageSaved")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percentageSaved)
    writer.name("co2SavedInGrams")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.co2SavedInGrams)
  }
}
