/*
 * Reads and submits gas and electricity meter readings through an Apollo GraphQL client and
 * exposes them as flows. Paged fetches watch a query, convert each response with one of the
 * private adapter flows at the end of the file, and merge the result into one of two in-memory
 * maps keyed by meter id. The observe methods turn those maps into per-meter flows. Summary
 * fetches instead go to the network only, leaving the result in Apollo's normalized cache, which
 * the history observers watch with a cache-only policy. Submissions turn the input into a
 * mutation, await it and convert the response.
 */
package app.meterreading.service

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import account.model.Account
import account.tariffcodes.CreateElectricityMeterReadingMutation
import mutations.CreateGasMeterReadingMutation
import account.tariffcodes.GasReadingsQuery
import account.tariffcodes.GetElectricityReadingsQuery
import account.tariffcodes.GetGasReadingsQuery
import account.tariffcodes.GetSmartElectricityReadingsQuery
import account.tariffcodes.RecentElectricityMeterReadingsQuery
import account.tariffcodes.RecentGasMeterReadingsQuery
import app.energy.control.ReadingInputType
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadingSummary
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingsResult
import app.meterreading.ReadingSubmission
import apollo.errors.await
import kotlinx.datetime.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * The two caches below belong to each instance, so a fetcher and an observer see each other's data
 * only when they use the same instance.
 */
class ApolloOEGBEnergyMeterReadingService(
    private val apolloClient: ApolloClient,
) : MeterReadingRepository {

    /**
     * Meter id to pages accumulated from GetGasReadingsQuery and GetElectricityReadingsQuery; only
     * mergeReadings writes it.
     */
    private val readingsCache =
        MutableStateFlow<Map<String, MeterReadings>>(emptyMap())
    /**
     * Meter id to pages accumulated from GasReadingsQuery and GetSmartElectricityReadingsQuery;
     * only mergeUsage writes it, and the key is the original string id, not the parsed integer.
     */
    private val usageCache =
        MutableStateFlow<Map<String, MeterReadings>>(emptyMap())
    /**
     * mapNotNull skips every map without an entry for this meter, so the flow stays silent until a
     * fetch has merged a page; the lookup uses meterId alone, so it returns whatever readingsCache
     * holds under that id.
     */
    override fun observeGasReadings(
        account: Account,
        meterId: String,
    ): Flow<MeterReadings> = readingsCache.mapNotNull { it[meterId] }

    /**
     * Each register reading is wrapped in Optional.Present so registerId and reading are sent
     * rather than omitted, and the list keeps the submission's order.
     */
    private fun toElectricityMutation(submission: ReadingSubmission.SerialReadingSubmission): CreateElectricityMeterReadingMutation {
        return CreateElectricityMeterReadingMutation(
            mpxn = submission.mxpn,
            readAt = submission.readAt,
            readings = submission.readings.map { input ->
                ReadingInputType(
                    registerId = Optional.Present(input.registerId),
                    reading = Optional.Present(input.reading)
                )
            },
            serialNumber = submission.serial,
        )
    }

    /**
     * Gas carries one reading value, unlike the per-register list built for electricity.
     */
    private fun toGasMutation(submission: MeterReadingInput.SerialReadingInput): CreateGasMeterReadingMutation {
        return CreateGasMeterReadingMutation(
            mpxn = submission.mxpn,
            readAt = submission.readAt,
            reading = submission.reading,
            serialNumber = submission.serial
        )
    }

    // Appends a fetched page to the readings already cached for the meter.
    private suspend fun mergeReadings(
        meterId: String,
        readings: MeterReadings
    ) {
        // The new map is built from this snapshot and replaces the whole value on emit.
        val current = readingsCache.value
        readingsCache.emit(
            current.toMutableMap()
                .apply {
                    put(
                        meterId,
                        current[meterId].let { existing ->
                            if (existing == null) {
                                // The first page for a meter is stored unchanged.
                                readings
                            } else {
                                // Later pages are appended and duplicates dropped by equality,
                                // keeping first-seen order: existing data [a, b] plus a page [b,
                                // c] gives [a, b, c]. hasNextPage and cursor come from the newest
                                // page, so they describe what to request next.
                                existing.copy(
                                    data = (existing.data + readings.data)
                                        .distinct(),
                                    hasNextPage = readings.hasNextPage,
                                    cursor = readings.cursor,
                                )
                            }
                        }
                    )
                },
        )
    }

    // Appends a fetched page to the usage already cached for the meter.
    private suspend fun mergeUsage(meterId: String, usage: MeterReadings) {
        // Same merge rule as mergeReadings, applied to the usage map.
        val current = usageCache.value
        usageCache.emit(
            current.toMutableMap()
                .apply {
                    put(
                        meterId,
                        current[meterId].let { existing ->
                            if (existing == null) {
                                usage
                            } else {
                                existing.copy(
                                    data = (existing.data + usage.data)
                                        .distinct(),
                                    hasNextPage = usage.hasNextPage,
                                    cursor = usage.cursor,
                                )
                            }
                        }
                    )
                }
        )
    }

    /**
     * Reads the same readingsCache as observeGasReadings, keyed only by meter id.
     */
    override fun observeElectricityReadings(
        account: Account,
        meterId: String
    ): Flow<MeterReadings> =
        readingsCache.mapNotNull { it[meterId] }


    /**
     * Builds the mutation, awaits the response and hands it to toGasMeterReadingsResult.
     */
    override suspend fun submitGasReading(submission: MeterReadingInput.SerialReadingInput): MeterReadingsResult {
        val mutation = toGasMutation(submission)
        val result = apolloClient.mutation(mutation).await()
        return toGasMeterReadingsResult(result)
    }

    /**
     * The response is discarded; the NetworkOnly fetch is there for writing the result into the
     * normalized cache, where the cache-only watcher in observeGasReadingHistory picks it up.
     */
    override suspend fun fetchGasMeterSummary(account: Account, meterId: String) {
        apolloClient.query(
            RecentGasMeterReadingsQuery(
                meterId = meterId,
                accountNumber = account.number,
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Reads only the normalized cache and emits again when the cached records change, so network
     * data arrives only after fetchElectricityMeterSummary writes it. dataAssertNoErrors throws
     * when a response carries errors or no data, which ends the flow with that exception.
     */
    override fun observeElectricityReadingHistory(
        account: Account,
        meterId: String
    ): Flow<List<MeterReadingSummary>> {
        return apolloClient
            .query(
                RecentElectricityMeterReadingsQuery(
                    meterId = meterId,
                    accountNumber = account.number,
                )
            )
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.dataAssertNoErrors.toElectricityMeterReadingSummaries() }
    }

    /**
     * Paired with observeElectricityReadingHistory: it fills the cache that the history flow
     * watches.
     */
    override suspend fun fetchElectricityMeterSummary(account: Account, meterId: String) {
        apolloClient.query(
            RecentElectricityMeterReadingsQuery(
                meterId = meterId,
                accountNumber = account.number,
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Same path as submitGasReading, but with the per-register electricity mutation and its own
     * result conversion.
     */
    override suspend fun submitElectricityReading(submission: ReadingSubmission.SerialReadingSubmission): MeterReadingsResult {
        val mutation = toElectricityMutation(submission)
        val result = apolloClient.mutation(mutation).await()
        return toElectricityMeterReadingsResult(result)
    }
    /**
     * Same cache-only watch as the electricity history, filled by fetchGasMeterSummary.
     */
    override fun observeGasReadingHistory(
        account: Account,
        meterId: String
    ): Flow<List<MeterReadingSummary>> {
        return apolloClient
            .query(
                RecentGasMeterReadingsQuery(
                    meterId = meterId,
                    accountNumber = account.number,
                )
            )
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.dataAssertNoErrors.toGasMeterReadingSummaries() }
    }

    /**
     * Reads usageCache, so it sees only pages from fetchGasReadingsNextPage and
     * fetchElectricityReadingsPageForRepo.
     */
    override fun observeGasReadingsLive(
        account: Account,
        meterId: String
    ): Flow<MeterReadings> = usageCache.mapNotNull { it[meterId] }

    /**
     * CacheAndNetwork can emit a cached response and then the network one. Each is converted with
     * timeZone and merged, and the distinct in mergeReadings stops a repeated page from doubling
     * the data. collect returns only when the watch flow ends, so this call suspends while the
     * watch stays active.
     */
    override suspend fun fetchGasReadingsPage(
        account: Account,
        meterId: String,
        timeZone: TimeZone,
        cursor: String?,
    ) {
        apolloClient.query(
            GetGasReadingsQuery(
                accountNumber = account.number,
                meterId = meterId,
                cursor = cursor,
            )
        )
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .watch().map { it.dataAssertNoErrors }
            .let { response -> FetchGasReadingsFlow(response, timeZone) }
            .onEach { mergeReadings(meterId, it) }
            .collect()
    }

    override suspend fun fetchGasReadingsNextPage(
        account: Account,
        meterId: String,
        timeZone: TimeZone,
        cursor: String?,
    ) {
        // The smart query takes an integer id: "1234" becomes 1234, while "12a" or an empty string
        // throws before any request is sent.
        val smartMeterId = meterId.toIntOrNull()
            ?: throw IllegalArgumentException("Meter ID for UK smart meter must be an integer")
        // The results go to usageCache under the string id, so observeGasReadingsLive sees them,
        // not observeGasReadings.
        apolloClient.query(
            GasReadingsQuery(
                accountNumber = account.number,
                meterId = smartMeterId,
                cursor = cursor,
            )
        )
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .watch().map { it.dataAssertNoErrors }
            .let { response -> FetchGasMeterUsageFlow(response, smartMeterId, timeZone) }
            .onEach { mergeUsage(meterId,it) }
            .collect()
    }

    override suspend fun fetchElectricityReadingsPageForRepo(
        account: Account,
        meterId: String,
        timeZone: TimeZone,
        cursor: String?,
    ) {
        // Same integer parsing as fetchGasReadingsNextPage; a non-numeric id throws before any
        // request.
        val smartMeterId = meterId.toIntOrNull()
            ?: throw IllegalArgumentException("Meter ID for UK smart meter must be an integer")
        // Merged into usageCache, where observeElectricityReadingsLive reads it.
        apolloClient.query(
            GetSmartElectricityReadingsQuery(
                meterId = smartMeterId,
                accountNumber = account.number,
                cursor = cursor,
            )
        )
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .watch().map { it.dataAssertNoErrors }
            .let { response -> FetchElectricityMeterUsageFlow(response, smartMeterId, timeZone) }
            .onEach { mergeUsage(meterId, it) }
            .collect()
    }

    override suspend fun fetchElectricityReadingsNextPageForRepo(
        account: Account,
        meterId: String,
        timeZone: TimeZone,
        cursor: String?,
    ) {
        // Passes the string id unparsed and merges into readingsCache, the map read by
        // observeElectricityReadings.
        apolloClient.query(
            GetElectricityReadingsQuery(
                accountNumber = account.number,
                meterId = meterId,
                cursor = cursor,
            )
        )
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .watch().map { it.dataAssertNoErrors }
            .let { response -> FetchElectricityReadingsFlow(response, timeZone) }
            .onEach { mergeReadings(meterId, it) }
            .collect()
    }

    /**
     * Shares usageCache with observeGasReadingsLive, keyed only by meter id.
     */
    override fun observeElectricityReadingsLive(
        account: Account,
        meterId: String
    ): Flow<MeterReadings> =
        usageCache.mapNotNull { it[meterId] }

}

/**
 * Each collect starts a fresh collection of source and turns every Data emission into one
 * MeterReadings through toElectricityReadings, in order.
 */
private class FetchElectricityReadingsFlow(
    val source: Flow<GetElectricityReadingsQuery.Data>,
    val timeZone: TimeZone
) : Flow<MeterReadings> {
    override suspend fun collect(collector: FlowCollector<MeterReadings>) {
        source.collect(FetchElectricityReadingsCollector(collector, timeZone))
    }

    /**
     * Forwards each converted value straight to the downstream collector, so exceptions from
     * conversion or downstream propagate up through source.
     */
    private class FetchElectricityReadingsCollector(
        val collector: FlowCollector<MeterReadings>,
        val timeZone: TimeZone
    ) : FlowCollector<GetElectricityReadingsQuery.Data> {
        override suspend fun emit(value: GetElectricityReadingsQuery.Data) {
            collector.emit(value.toElectricityReadings(timeZone))
        }
    }
}

/**
 * Same adaptation for the smart electricity query; the parsed integer meterId is passed into every
 * toSmartElectricityUsage call.
 */
private class FetchElectricityMeterUsageFlow(
    private val source: Flow<GetSmartElectricityReadingsQuery.ElectricityReadingsData>,
    private val meterId: Int,
    private val timeZone: TimeZone
) : Flow<MeterReadings> {

    override suspend fun collect(collector: FlowCollector<MeterReadings>) {
        source.collect(FetchElectricityMeterUsageCollector(collector, meterId, timeZone))
    }

    private class FetchElectricityMeterUsageCollector(
        private val collector: FlowCollector<MeterReadings>,
        private val meterId: Int,
        private val timeZone: TimeZone,
    ) : FlowCollector<GetSmartElectricityReadingsQuery.ElectricityReadingsData> {

        override suspend fun emit(value: GetSmartElectricityReadingsQuery.ElectricityReadingsData) {
            collector.emit(value.toSmartElectricityUsage(meterId, timeZone))
        }
    }
}

/**
 * Gas version of the plain readings adapter, converting with toGasReadings.
 */
private class FetchGasReadingsFlow(
    val source: Flow<GetGasReadingsQuery.Data>,
    val timeZone: TimeZone,
) : Flow<MeterReadings> {
    override suspend fun collect(collector: FlowCollector<MeterReadings>) {
        source.collect(FetchGasReadingsCollector(collector, timeZone))
    }

    private class FetchGasReadingsCollector(
        val collector: FlowCollector<MeterReadings>,
        val timeZone: TimeZone
    ) :
        FlowCollector<GetGasReadingsQuery.Data> {
        override suspend fun emit(value: GetGasReadingsQuery.Data) {
            collector.emit(value.toGasReadings(timeZone))
        }
    }
}

/**
 * Smart gas adapter; like the electricity one, it passes the integer meterId and timeZone into
 * toSmartGasUsage for every emission.
 */
private class FetchGasMeterUsageFlow(
    private val source: Flow<GasReadingsQuery.Data>,
    private val meterId: Int,
    private val timeZone: TimeZone,
) : Flow<MeterReadings> {
    override suspend fun collect(collector: FlowCollector<MeterReadings>) {
        source.collect(FetchGasMeterUsageCollector(collector, meterId, timeZone))
    }

    private class FetchGasMeterUsageCollector(
        private val collector: FlowCollector<MeterReadings>,
        private val meterId: Int,
        private val timeZone: TimeZone,
    ) : FlowCollector<GasReadingsQuery.Data> {
        override suspend fun emit(value: GasReadingsQuery.Data) {
            collector.emit(value.toSmartGasUsage(meterId, timeZone))
        }
    }
}
