/*
 * Converts one AvailableSmets2InstallationTimeslot of
 * GetSmartMeterInstallationInterestForPropertyQuery to and from JSON. Its only field,
 * appointmentDate, is held as an optional kotlinx LocalDate. fromJson leaves the date null when
 * the key is absent or null, and toJson always writes the key.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery

public object AppointmentDateAdapter :
    Adapter<GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "appointmentDate"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot {
    // Stays null unless the key appears, so an object without appointmentDate yields a timeslot
    // with a null date rather than an error.
    var _appointmentDate: kotlinx.datetime.LocalDate? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _appointmentDate = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot(
      appointmentDate = _appointmentDate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot,
  ) {
    // The key is written even when the date is null, giving "appointmentDate": null.
    writer.name("appointmentDate")
    K4.a_2.nullable().toJson(writer, customScalarAdapters, value.appointmentDate)
  }
}
