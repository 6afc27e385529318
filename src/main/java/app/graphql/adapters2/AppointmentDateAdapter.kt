package app.graphql.adapters2

import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery

/**
 * This adapter has a single field, and it has no required check.
 */
public object AppointmentDateAdapter :
    M4.a_2<GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "appointmentDate"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot {
    var _appointmentDate: kotlinx.datetime.LocalDate? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _appointmentDate = M4.b_2.b(K4.a_2).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // If appointmentDate is absent, the loop leaves it null and it is passed on as null.
    return GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot(
      appointmentDate = _appointmentDate
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetSmartMeterInstallationInterestForPropertyQuery.AvailableSmets2InstallationTimeslot,
  ) {
    // The write uses the same K4.a_2 chain as the read.
    writer.N("appointmentDate")
    M4.b_2.b(K4.a_2).a(writer, customScalarAdapters, value.appointmentDate)
  }
}
