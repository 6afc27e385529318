package app.graphql4

import app.energy.control.QueryFields
import app.energy.control.SmartMeterDataPreferencesType
import app.energy.control.SmartMeterReadingFrequency

object SmartMeterPreferencesQuery {

    /**
     * readingFrequency is the only preference requested. Its values follow
     * SmartMeterReadingFrequency.
     */
    private val smartMeterDataPreferencesType: List<M4.z_2> =
        listOf(M4.t.a_2("readingFrequency", SmartMeterReadingFrequency.type).c())

    // Root selections of smartMeterDataPreferences, bound to the accountNumber variable
    val smartMeterPreferences: List<M4.z_2> =
        listOf(
            M4.t.a_2("smartMeterDataPreferences", SmartMeterDataPreferencesType.type)
                .b(listOf(M4.p_2.a_2(QueryFields.smartMeterDataPreferencesAccountNumber).b(M4.B_2("accountNumber")).a()))
                .e(smartMeterDataPreferencesType)
                .c()
        )
}
