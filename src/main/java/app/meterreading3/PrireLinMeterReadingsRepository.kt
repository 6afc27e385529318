/*
 * Routes meter reading reads, paging and submissions to one of three services, choosing by the
 * market that krakenSelectionRepository returns at the moment of each call. For Germany, pages
 * fetched from deService are merged into an in-memory StateFlow keyed by account and meter, and
 * getReadings and watchReadings observe that map. For Great Britain, the calls go to ukService's
 * observe and fetch methods, which keep their own state. Other markets get an empty MeterReadings,
 * an empty list, or a flow that never emits. Submissions are logged, then dispatched by the
 * input's subtype rather than by market.
 */
package app.meterreading3

import account.model.Account
import app.energy.meter.MeterPointId
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.market.Market
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingSummary
import app.meterreading.MeterReadingsResult
import app.meterreading.ReadingSubmission
import app.meterreading.service.EnergyMeterReadingService
import app.meterreading.service.MeterReadingPagingService
import app.meterreading.service.MeterReadingRepository
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

class PrireLinMeterReadingsRepository(
    private val deService: MeterReadingPagingService,
    private val ukService: MeterReadingRepository,
    private val itService: EnergyMeterReadingService,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val logger: AppLogger,
) : MeterReadingsRepository {
    /**
     * Cache key for German readings. Data class equality means that an equal account and meterId
     * always land on the same map entry.
     */
    private data class FendaZaKey(
        val account: Account,
        val meterId: String,
    )

    /**
     * Starts empty and is written only by mergeReadingsIntoState. German observers therefore see
     * nothing until loadMoreReadingsPage or loadPreviousReadings has stored a page.
     */
    private val readingsState = MutableStateFlow<Map<FendaZaKey, MeterReadings>>(emptyMap())

    /**
     * Emits the cached readings for this key each time the map changes, and skips states where the
     * key is absent. This includes the brief moment after a cursor-less reset removes it.
     */
    private fun buildDeReadingsFlow(
        account: Account,
        meterId: String,
    ): Flow<MeterReadings> =
        readingsState
            .mapNotNull { stateMap ->
                stateMap[FendaZaKey(account, meterId)]
            }

    /**
     * Accumulates German pages per key. Passing a null cursor starts a fresh list. Any other
     * cursor prepends the new page to what is already cached.
     */
    private fun mergeReadingsIntoState(
        account: Account,
        meterId: String,
        cursor: String?,
        state: MutableStateFlow<Map<FendaZaKey, MeterReadings>>,
        readings: MeterReadings,
    ) {
        val key = FendaZaKey(account, meterId)

        // Without a cursor the cached readings for this meter are cleared before the new page is merged in.
        if (cursor == null) {
            // This is a separate update from the merge below. An observer may briefly see the key
            // missing, which buildDeReadingsFlow filters out.
            state.update { it - key }
        }

        state.update { current ->
            val previous = current[key]?.data.orEmpty()
            // New items come first, and duplicates keep their first occurrence. Example: cached
            // [a, b] and new page [c, a] give [c, a, a, b], which becomes [c, a, b].
            val merged = (readings.data + previous).distinct()

            // Only the list is merged. Every other field of the stored value comes from the newest
            // page.
            val updated = readings.copy(data = merged)

            current + (key to updated)
        }
    }

    override fun getReadings(
        account: Account,
        meterId: String,
    ): Flow<MeterReadings> =
        when (krakenSelectionRepository.getSelectedKraken()) {
            Market.Germany ->
                buildDeReadingsFlow(
                    account,
                    meterId,
                )

            // Null emissions from the service are dropped, so collectors only receive non-null
            // readings.
            Market.GreatBritain ->
                ukService.observeGasReadings(
                    account,
                    meterId,
                ).filterNotNull()

            else -> flowOf(MeterReadings(emptyList(), false, ""))
        }

    override fun watchReadings(
        account: Account,
        meterId: String,
    ): Flow<MeterReadings> =
        when (krakenSelectionRepository.getSelectedKraken()) {
            Market.Germany -> buildDeReadingsFlow(
                account,
                meterId,
            )
            // Same routing as getReadings, except that Great Britain observes electricity readings
            // instead of gas.
            Market.GreatBritain -> ukService.observeElectricityReadings(account, meterId).filterNotNull()
            else -> flowOf(MeterReadings(emptyList(), false, ""))
        }

    override suspend fun loadMoreReadings(
        account: Account,
        meterId: String,
        cursor: String?,
    ) {
        // Only Great Britain does anything here. The selected kraken's status is passed as the
        // time zone, read by a second call to getSelectedKraken.
        when (krakenSelectionRepository.getSelectedKraken()) {
            Market.GreatBritain -> ukService.fetchGasReadingsNextPage(
                account = account,
                meterId = meterId,
                timeZone = krakenSelectionRepository.getSelectedKraken().status,
                cursor = cursor,
            )
            else -> Unit
        }
    }

    /**
     * Italy emits one empty list and completes. Any other non-British market gets a flow that
     * suspends until it is cancelled, so its collectors wait without ever receiving a value.
     */
    override fun getRecentReadings(
        account: Account,
        meterId: MeterPointId,
    ): Flow<List<MeterReadingSummary>> =
        when (krakenSelectionRepository.getSelectedKraken()) {
            Market.GreatBritain -> ukService.observeElectricityReadingHistory(
                account = account,
                meterId = meterId.krakenId,
            )
            Market.Italy -> flowOf(emptyList())
            else -> flow { awaitCancellation() }
        }

    override fun watchReadingsPage(
        account: Account,
        meterId: String,
    ): Flow<MeterReadings> =
        when (krakenSelectionRepository.getSelectedKraken()) {
            // Unlike the other British observers, this result is passed through without
            // filterNotNull.
            Market.GreatBritain -> ukService.observeElectricityReadingsLive(account, meterId)
            else -> flowOf(MeterReadings(emptyList(), false, ""))
        }

    override suspend fun refreshRecentReadings(
        account: Account,
        meterId: MeterPointId,
    ) {
        // For any market other than Great Britain this is a no-op and returns Unit.
        return when (krakenSelectionRepository.getSelectedKraken()) {
            Market.GreatBritain -> ukService.fetchGasMeterSummary(
                account = account,
                meterId = meterId.krakenId,
            )
            else -> Unit
        }
    }

    override fun watchRecentReadings(
        account: Account,
        meterId: MeterPointId,
    ): Flow<List<MeterReadingSummary>> =
        when (krakenSelectionRepository.getSelectedKraken()) {
            Market.GreatBritain ->
                ukService.observeGasReadingHistory(
                    account = account,
                    meterId = meterId.krakenId,
                )
            else -> flow { awaitCancellation() }
        }

    override suspend fun refreshReadings(
        account: Account,
        meterId: MeterPointId,
    ) {
        // For any market other than Great Britain this is a no-op.
        return when (krakenSelectionRepository.getSelectedKraken()) {
            Market.GreatBritain -> ukService.fetchElectricityMeterSummary(
                account = account,
                meterId = meterId.krakenId,
            )
            else -> Unit
        }
    }

    override fun watchLatestReading(
        account: Account,
        meterId: String,
    ): Flow<MeterReadings> =
        when (krakenSelectionRepository.getSelectedKraken()) {
            // Passed through unfiltered. Other markets get a single empty MeterReadings.
            Market.GreatBritain -> ukService.observeGasReadingsLive(
                account,
                meterId,
            )
            else -> flowOf(MeterReadings(emptyList(), false, ""))
        }

    override suspend fun loadMoreReadingsPage(
        account: Account,
        meterId: String,
        cursor: String?,
    ) {
        when (krakenSelectionRepository.getSelectedKraken()) {
            // Fetches the next German page, then merges it into readingsState, so observers of
            // getReadings and watchReadings update. A null cursor replaces the cached list instead
            // of extending it.
            Market.Germany -> {
                val newData =
                    deService.fetchElectricityReadingsNextPage(
                        account = account,
                        meterId = meterId,
                        cursor = cursor,
                        timeZone = krakenSelectionRepository.getSelectedKraken().status,
                    )
                mergeReadingsIntoState(account, meterId, cursor, readingsState, newData)
            }

            Market.GreatBritain -> ukService.fetchGasReadingsPage(
                account = account,
                meterId = meterId,
                timeZone = krakenSelectionRepository.getSelectedKraken().status,
                cursor = cursor,
            )

            else -> Unit
        }
    }

    override suspend fun loadPreviousReadings(
        account: Account,
        meterId: String,
        cursor: String?,
    ) {
        when (krakenSelectionRepository.getSelectedKraken()) {
            // Fetches through fetchElectricityReadingsPage and uses the same merge as
            // loadMoreReadingsPage, including the reset when the cursor is null.
            Market.Germany -> {
                val newData =
                    deService.fetchElectricityReadingsPage(
                        account = account,
                        meterId = meterId,
                        cursor = cursor,
                        timeZone = krakenSelectionRepository.getSelectedKraken().status,
                    )
                mergeReadingsIntoState(account, meterId, cursor, readingsState, newData)
            }

            Market.GreatBritain -> ukService.fetchElectricityReadingsNextPageForRepo(
                account = account,
                meterId = meterId,
                timeZone = krakenSelectionRepository.getSelectedKraken().status,
                cursor = cursor,
            )

            else -> Unit
        }
    }

    override suspend fun loadNextReadings(
        account: Account,
        meterId: String,
        cursor: String?,
    ) {
        // Only Great Britain is handled. All other markets, Germany included, do nothing.
        when (krakenSelectionRepository.getSelectedKraken()) {
            Market.GreatBritain -> ukService.fetchElectricityReadingsPageForRepo(
                account = account,
                meterId = meterId,
                timeZone = krakenSelectionRepository.getSelectedKraken().status,
                cursor = cursor,
            )

            else -> Unit
        }
    }

    override suspend fun submitReading(submission: MeterReadingInput): MeterReadingsResult {
        // Logs the submission's string form. The ".meterData", ".reading" and ".readAt" parts are
        // literal text appended after it.
        logger.logInfo(
            "Submitting reading data: ${submission}" +
                ".meterData\n " +
                "${submission}.reading \n ${submission}.readAt",
        )
        // The when is used as an expression without an else branch, so it must cover every
        // MeterReadingInput subtype. Adding a subtype stops this from compiling until it is routed
        // to a service.
        return when (submission) {
            is MeterReadingInput.SerialReadingInput -> ukService.submitGasReading(
                submission = submission,
            )
            is MeterReadingInput.AccountReadingsInput -> deService.submitElectricityReadingCorrection(
                submission = submission,
            )
            is MeterReadingInput.AccountReadingInput -> {
                itService.submitGasMeterReading(
                    submission = submission,
                )
            }
        }
    }

    override suspend fun submitEstimate(submission: ReadingSubmission): MeterReadingsResult {
        logger.logInfo(
            "Submitting reading data: ${submission}" +
                ".meterData\n " +
                "${submission}.readings \n ${submission}.readAt",
        )

        // Dispatch again depends only on the submission's subtype, not on the selected market.
        // Serial submissions go to ukService and account submissions go to deService.
        return when (submission) {
            is ReadingSubmission.SerialReadingSubmission ->
                ukService.submitElectricityReading(
                    submission = submission,
                )
            is ReadingSubmission.AccountReadingSubmission ->
                deService.submitElectricityReading(
                    submission = submission,
                )
        }
    }
}
