/*
 * Routes rate lookups, per-meter fetches and agreement streams to one of several market-specific
 * services, choosing by the market that krakenSelectionRepository reports at the moment of each
 * call. fetchRates and fetchUnit cast that selection to Market and branch on it. Within a market,
 * most paths branch again on the meter's or agreement's utility resource, and Water is rejected
 * with UnsupportedOperationException. observeAgreements turns each market's stream into a Flow of
 * lists and then drops agreements that are not in force at the clock's current instant. A returned
 * flow keeps the market source it was built with, even if the selection changes later.
 */
package agreement

import account.AccountRepository
import account.model.Account
import app.energy.meter.MeterPoint
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import utility.consumption.UtilityResource
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toStdlibInstant

/**
 * Every dependency is a constructor val and no mutable state is kept, so each result comes only
 * from the injected repositories and the clock.
 */
class BrisaTecRepositoryImpl(
    private val oenzService: PropertyAgreementRepository,
    private val oegbService: AgreementRepository,
    private val oeesService: MeterRepository,
    private val oeusService: ErcotRepository,
    private val oedeService: MeterUsageRepository,
    private val oefrService: AccountMeterRepository,
    private val oeitService: MeterReadingRepository,
    private val oejpService: PropertyRateRepository,
    private val accountRepository: AccountRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val clock: Clock,
) : TariffRepository {

    /**
     * Spain, Germany, Italy and Japan look rates up by agreement id alone. New Zealand passes the
     * whole agreement. France evaluates the agreement for the given account. Great Britain and
     * Texas branch further in their own helpers.
     */
    override suspend fun fetchRates(
        account: Account,
        agreement: BrisaTec,
        timeZone: TimeZone,
    ): AgreementRates =
        when (krakenSelectionRepository.getSelectedKraken() as Market) {
            Market.Spain -> oeesService.getTariff(agreement.id)
            Market.GreatBritain -> getOEGBBrisaTecRates(agreement)
            Market.UnitedStates.Texas -> getOEUSBrisaTecRates(agreement)
            Market.NewZealand -> oenzService.fetchAgreementTariff(agreement)
            Market.Germany -> oedeService.getTariff(agreement.id)
            // The current clock instant is converted to a stdlib Instant, so the French agreement
            // is resolved as of this call rather than a fixed moment.
            Market.France -> oefrService.getAccountAgreementAt(account, agreement.id, clock.now().toStdlibInstant())
            Market.Italy -> oeitService.getTariff(agreement.id)
            Market.Japan -> oejpService.getTariff(agreement.id)
        }

    /**
     * Nothing is returned, so any result of the service call is discarded. Japan and New Zealand
     * use only propertyId. Spain, Great Britain and Italy use only the meter. Germany, France and
     * Texas each combine two of the inputs.
     */
    override suspend fun fetchUnit(
        account: Account,
        meter: MeterPoint,
        propertyId: String,
    ) {
        when (krakenSelectionRepository.getSelectedKraken() as Market) {
            is Market.Germany -> removeDeMeter(meter, propertyId)
            is Market.Spain -> removeEesMeter(meter)
            is Market.GreatBritain -> removeEgbMeter(meter)
            is Market.Japan -> removeJpProperty(propertyId)
            is Market.France -> removeFrMeter(account, meter)
            is Market.NewZealand -> removeNzProperty(propertyId)
            is Market.UnitedStates.Texas -> removeUsMeter(propertyId, meter)
            is Market.Italy -> removeItMeter(meter)
        }
    }

    /**
     * The meter only decides which call is made. Both calls receive propertyId, with import and
     * export electricity sharing the reading call and gas using bills.
     */
    private suspend fun removeDeMeter(meter: MeterPoint, propertyId: String) {
        when (meter.meteredResource) {
            UtilityResource.Electricity, UtilityResource.ElectricityExport -> oedeService.fetchLatestReading(propertyId)
            UtilityResource.Gas -> oedeService.fetchBills(propertyId)
            UtilityResource.Water -> throw UnsupportedOperationException()
        }
    }

    private suspend fun removeEesMeter(meter: MeterPoint) {
        when (meter.meteredResource) {
            UtilityResource.Electricity,
            UtilityResource.ElectricityExport,
            -> oeesService.fetchMeterBill(meter)

            // Gas takes the reading call here, while both electricity directions share the bill
            // call.
            UtilityResource.Gas -> oeesService.fetchCurrentReading(meter)
            UtilityResource.Water -> throw UnsupportedOperationException()
        }
    }

    private suspend fun removeFrMeter(
        account: Account,
        meter: MeterPoint,
    ) {
        oefrService.fetchAccountMeterReading(account, meter)
    }

    private suspend fun removeEgbMeter(meter: MeterPoint) {
        when (meter.meteredResource) {
            UtilityResource.Electricity,
            UtilityResource.ElectricityExport,
            -> oegbService.fetchMeterBill(meter)

            UtilityResource.Gas -> oegbService.fetchCurrentReading(meter)
            UtilityResource.Water -> throw UnsupportedOperationException()
        }
    }

    /**
     * Electricity import and export share the bill-history call, and gas takes the single reading
     * call.
     */
    private suspend fun removeItMeter(meter: MeterPoint) {
        when (meter.meteredResource) {
            UtilityResource.Electricity, UtilityResource.ElectricityExport -> oeitService.fetchMeterBillHistory(meter)
            UtilityResource.Gas -> oeitService.fetchMeterReading(meter)
            UtilityResource.Water -> throw UnsupportedOperationException()
        }
    }

    private suspend fun removeJpProperty(propertyId: String) {
        oejpService.fetchPropertyReadings(propertyId)
    }

    private suspend fun removeNzProperty(propertyId: String) {
        oenzService.fetchPropertyAgreements(propertyId)
    }

    private suspend fun removeUsMeter(
        propertyId: String,
        meter: MeterPoint,
    ) {
        oeusService.fetchZoneReading(propertyId, meter)
    }

    /**
     * Electricity and gas use different lookups for the same agreement id. ElectricityExport is
     * the resource that reaches the else branch, so asking for British export rates leaves the
     * caller suspended until its scope is cancelled.
     */
    private suspend fun getOEGBBrisaTecRates(agreement: BrisaTec): AgreementRates {
        return when (agreement.utilityResource) {
            UtilityResource.Electricity -> oegbService.getTariffForAgreement(agreement.id)
            UtilityResource.Gas -> oegbService.getTariff(agreement.id)
            UtilityResource.Water -> throw UnsupportedOperationException()
            // Other resources have no rates; suspend until cancelled.
            else -> awaitCancellation()
        }
    }

    /**
     * A wholesale product is priced by its load zone without consulting any account, while a
     * Direction agreement needs an account number.
     */
    private suspend fun getOEUSBrisaTecRates(agreement: BrisaTec): AgreementRates {
        return when (val type = agreement.type) {
            is ErcotWholesaleProductType -> oeusService.fetchErcotZoneTariff(type.loadZone)
            is Direction -> {
                // The account is the first non-null value from the current-account stream, not the
                // account passed to fetchRates, and this line suspends until such a value is
                // emitted.
                val account = accountRepository.observeCurrentAccount().filterNotNull().first()
                oeusService.fetchAccountTariff(account.number, agreement.id)
            }
        }
    }

    /**
     * Each emission is wrapped in a one-element list, so Germany's single-agreement streams match
     * the list shape that observeAgreements filters.
     */
    private fun getDeAgreementFlow(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>> {
        return when (meter.meteredResource) {
            UtilityResource.Electricity,
            UtilityResource.ElectricityExport,
            ->
                oedeService.watchReadings(propertyId, meter)

            UtilityResource.Gas -> oedeService.watchBills(propertyId, meter)
            UtilityResource.Water -> throw UnsupportedOperationException()
        }
            .map { listOf(it) }
    }

    /**
     * listOfNotNull turns a null emission into an empty list, so an absent agreement shows up as
     * no agreements instead of a list holding null.
     */
    private fun getEesAgreementFlow(
        meter: MeterPoint,
    ): Flow<List<BrisaTec>> {
        return when (meter.meteredResource) {
            UtilityResource.Electricity,
            UtilityResource.ElectricityExport,
            -> oeesService.watchMeterReadings(meter)

            UtilityResource.Gas -> oeesService.watchMeterBills(meter)
            UtilityResource.Water -> throw UnsupportedOperationException()
        }
            .map { listOfNotNull(it) }
    }

    private fun getFrAgreementFlow(
        account: Account,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>> {
        return oefrService.watchAccountMeters(account, meter)
    }

    /**
     * This uses the same null-to-empty wrapping as Spain, with electricity on readings and gas on
     * bills.
     */
    private fun getEgbAgreementFlow(
        meter: MeterPoint,
    ): Flow<List<BrisaTec>> {
        return when (meter.meteredResource) {
            UtilityResource.Electricity,
            UtilityResource.ElectricityExport,
            ->
                oegbService.watchMeterReadings(meter)

            UtilityResource.Gas -> oegbService.watchMeterBills(meter)
            UtilityResource.Water -> throw UnsupportedOperationException()
        }
            .map { listOfNotNull(it) }
    }

    /**
     * The Italian streams are returned without wrapping, because they already emit lists.
     */
    private fun getItAgreementFlow(
        meter: MeterPoint,
    ): Flow<List<BrisaTec>> {
        return when (meter.meteredResource) {
            UtilityResource.Electricity,
            UtilityResource.ElectricityExport,
            ->
                oeitService.watchFendaZa(meter)

            UtilityResource.Gas -> oeitService.watchMeterBillHistory(meter)
            UtilityResource.Water -> throw UnsupportedOperationException()
        }
    }

    /**
     * As with France, New Zealand and Texas, the service stream already emits lists and passes
     * through unchanged.
     */
    private fun getJpAgreementFlow(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>> {
        return oejpService.watchPropertyReadings(propertyId, meter)
    }

    private fun getNzAgreementFlow(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>> {
        return oenzService.watchAgreements(propertyId, meter)
    }

    private fun getUsAgreementFlow(
        propertyId: String,
        meter: MeterPoint,
    ): Flow<List<BrisaTec>> {
        return oeusService.watchZoneReadings(propertyId, meter)
    }

    /**
     * The market stream is built once per call, and every emitted list is filtered. An agreement
     * that expires between emissions therefore stays in the last list until the source emits
     * again.
     */
    override fun observeAgreements(
        account: Account,
        meter: MeterPoint,
        propertyId: String,
    ): Flow<List<BrisaTec>> {
        return when (val kraken = krakenSelectionRepository.getSelectedKraken()) {
            is Market.Germany -> getDeAgreementFlow(propertyId, meter)
            is Market.Spain -> getEesAgreementFlow(meter)
            is Market.GreatBritain -> getEgbAgreementFlow(meter)
            is Market.Japan -> getJpAgreementFlow(propertyId, meter)
            is Market.NewZealand -> getNzAgreementFlow(propertyId, meter)
            is Market.UnitedStates.Texas -> getUsAgreementFlow(propertyId, meter)
            is Market.Italy -> getItAgreementFlow(meter)
            is Market.France -> getFrAgreementFlow(account, meter)
            else -> TODO("The Kraken instance $kraken not yet implemented.")
        }
            .map { agreements ->
                // Keep only agreements active at the current instant.
                agreements.filter { agreement ->
                    with(clock.now().toStdlibInstant()) {
                        // A missing start counts as the distant past and a missing end as the
                        // distant future, so an agreement with neither bound always passes.
                        val validFrom = agreement.validFromInclusive ?: Instant.DISTANT_PAST
                        val validTo = agreement.validToExclusive ?: Instant.DISTANT_FUTURE
                        // The start is inclusive and the end exclusive. With validFrom at 10:00
                        // and validTo at 12:00, a now of 10:00 keeps the agreement and a now of
                        // 12:00 drops it. clock.now() is read again for each agreement, because
                        // the with block sits inside the filter lambda.
                        validFrom <= this && validTo > this
                    }
                }
            }
    }
}
