package app.graphql.adapters2

import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery

/**
 * Maps GetSmartMeterInstallationInterestForPropertyQuery.Property. It carries id and __typename as
 * well as the timeslot list.
 */
object SmetsTimeslotsAdapter : M4.a_2<GetSmartMeterInstallationInterestForPropertyQuery.Property> {
    private val RESPONSE_NAMES = listOf("availableSmets2InstallationTimeslots", "id", "__typename")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): GetSmartMeterInstallationInterestForPropertyQuery.Property {
        // The type is nullable at both levels: the list itself and each AppointmentDate in it.
        var availableSmets2InstallationTimeslots:
            List<GetSmartMeterInstallationInterestForPropertyQuery.AppointmentDate?>? =
            null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // This four-level chain around AppointmentDateAdapter is repeated verbatim in a.
                // Keep the two identical so the list round-trips.
                0 ->
                    availableSmets2InstallationTimeslots =
                        M4.b_2
                            .b(
                                M4.b_2.a(
                                    M4.b_2
                                        .b(
                                            M4.b_2.c(
                                                AppointmentDateAdapter,
                                            ),
                                        ),
                                ),
                            )
                            .b(reader, customScalarAdapters)
                1 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                // typename is read with M4.b_2.a, while id here uses M4.b_2.i.
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is the only field passed to M4.f_2.a when null. id and the timeslot list may
        // remain null.
        if (typename == null) {
            M4.f_2.a(reader, "__typename")
        }
        return GetSmartMeterInstallationInterestForPropertyQuery.Property(
            availableSmets2InstallationTimeslots = availableSmets2InstallationTimeslots,
            id = id,
            typename = typename,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetSmartMeterInstallationInterestForPropertyQuery.Property,
    ) {
        writer.N("availableSmets2InstallationTimeslots")
        M4.b_2
            .b(
                M4.b_2.a(
                    M4.b_2
                        .b(
                            M4.b_2.c(
                                AppointmentDateAdapter,
                            ),
                        ),
                ),
            )
            .a(writer, customScalarAdapters, value.availableSmets2InstallationTimeslots)
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
