/*
 * Holds two optional consent flags. Each defaults to Optional.Absent, so a flag left unset is
 * omitted rather than sent.
 */
package app.schema2

import com.apollographql.apollo.api.Optional


data class IndustryConsentDataInput(
    val collectDailyConsumptionData: Optional<Boolean?> = Optional.Absent,
    val collectHalfHourlyConsumptionData: Optional<Boolean?> = Optional.Absent
)
