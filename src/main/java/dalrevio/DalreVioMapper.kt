/*
 * Maps a smart meter point and a PeriodPreference to the consent mutation input. In the other
 * direction, it reads the consents of the first still-valid agreement back into a
 * PeriodPreference.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package dalrevio

import com.apollographql.apollo.api.Optional
import app.agreements.GetMeterConsentsQuery
import app.schema2.IndustryConsentDataInput
import app.schema2.IndustryConsentDataPerSupplyPointInput
import app.energy.meter.MeterPoint
import preferences.PeriodPreference

/**
 * Only the half-hourly and daily consents are sent. The monthly flag has no field here and is
 * dropped.
 */
public fun MeterPoint.SmartMeterPoint.toSetPreferenceInput(
    preference: PeriodPreference
): IndustryConsentDataPerSupplyPointInput =
    IndustryConsentDataPerSupplyPointInput(
        supplyPointId = supplyPointId,
        consentData = IndustryConsentDataInput(
            collectHalfHourlyConsumptionData = Optional.present(preference.halfHourly),
            collectDailyConsumptionData = Optional.present(preference.daily)
        )
    )

public fun GetMeterConsentsQuery.Data.toPreference(
    now: kotlin.time.Instant
): PeriodPreference {
    // Throws IllegalStateException if account or agreements is null. Null edges, nodes and
    // consents are skipped, and an agreement with no validTo counts as current. Of the agreements
    // that remain, the first in edge order supplies the consent.
    val consent = checkNotNull(checkNotNull(account) { "Account was null." }.agreements) { "Agreements was null." }
        .edges
        .mapNotNull { it?.node }
        // Agreements whose validity has already ended are skipped.
        .filter { it.validTo?.let { validTo -> validTo > now } != false }
        .mapNotNull { it.consents }
        .firstOrNull()

    // Monthly is always true here. With no current consent, for example when every agreement has
    // expired, halfHourly and daily are both false.
    return PeriodPreference(
        halfHourly = consent?.collectHalfHourlyConsumptionData ?: false,
        daily = consent?.collectDailyConsumptionData ?: false,
        monthly = true
    )
}
