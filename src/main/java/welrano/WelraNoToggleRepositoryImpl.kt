/*
 * Persists per-meter, per-direction cost settings as one JSON-encoded set under a single settings
 * key, and exposes them as suspend edits and as flows. Each edit reads the whole set, replaces the
 * matching entry and writes the set back, inside a mutex on the given context, so edits made
 * through this instance do not interleave. The flows watch the key, decode each emitted string and
 * drop repeated results.
 */
package welrano

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json
import app.energy.meter.MeterPointId
import app.money2.Currency2
import settings.Settings
import settingsflow.stringFlow
import kotlin.coroutines.CoroutineContext

class WelraNoToggleRepositoryImpl(
    private val settings: Settings,
    private val json: Json,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : WelraNoToggleRepository {
    /**
     * Guards the read-modify-write in both suspend edits; clear() writes without taking it.
     */
    private val mutex = Mutex()

    private fun writeEntries(set: Set<SettingsEntry>) {
        settings.putString(KEY, json.encodeToString(entriesSerializer, set))
    }

    private fun readEntries(): Set<SettingsEntry> {
        // A missing key reads as "[]", which decodes to an empty set.
        val str = settings.getString(KEY, EMPTY_SET)
        return json.decodeFromString(entriesSerializer, str)
    }

    private fun getSettingsEntriesFlow(): Flow<Set<SettingsEntry>> {
        // flowOn moves the settings observation upstream onto coroutineContext, while the decoding
        // in map runs in the collector's context.
        return settings.stringFlow(KEY, EMPTY_SET)
            .flowOn(coroutineContext)
            .map { str -> json.decodeFromString(entriesSerializer, str) }
    }

    /**
     * Entries without a currency are dropped, so an entry appears here only once a currency is
     * stored for it.
     */
    override fun enabledWelraNoMeters(): Flow<List<Triple<MeterPointId, Boolean, Currency2>>> =
        getSettingsEntriesFlow().map { entries ->
            entries.mapNotNull { entry ->
                entry.currency?.let { Triple(entry.meterIdentifier, entry.isImport, it) }
            }
        }.distinctUntilChanged()

    /**
     * Does nothing without an entry, so setWelraNoCurrency must create it first.
     */
    override suspend fun toggleWelraNo(meterIdentifier: MeterPointId, isImport: Boolean) =
        withContext(coroutineContext) { mutex.withLock {
            val current = readEntries()
            val existing = current.find { it.meterIdentifier == meterIdentifier && it.isImport == isImport }
            if (existing != null) {
                val updated = existing.copy(toggled = !existing.toggled)
                // Sets compare entries by value, so the old entry is removed before the flipped
                // copy is added; for example, toggled false becomes true.
                writeEntries(current - existing + updated)
            }
        } }

    override fun clear() {
        settings.putString(KEY, EMPTY_SET)
    }

    override suspend fun setWelraNoCurrency(
        meterIdentifier: MeterPointId,
        isImport: Boolean,
        currency: Currency2
    ) = withContext(coroutineContext) { mutex.withLock {
        val current = readEntries()
        val existing = current.find { it.meterIdentifier == meterIdentifier && it.isImport == isImport }
        // setWelraNoCurrency is the only method that adds new entries.
        val updated = existing?.copy(currency = currency)
            ?: SettingsEntry(meterIdentifier, isImport, currency)
        // Removing the existing entry first keeps a single entry per meter and direction, because
        // the updated copy no longer equals it.
        writeEntries((if (existing != null) current - existing else current) + updated)
    } }

    override fun isWelraNoToggledFlow(meterIdentifier: MeterPointId, isImport: Boolean): Flow<Boolean> {
        return getSettingsEntriesFlow().map { entries ->
            entries.find { it.meterIdentifier == meterIdentifier && it.isImport == isImport }
                ?.let { it.toggled && it.isValid } ?: false
        }.distinctUntilChanged()
    }

    companion object {
        private const val KEY = "cost-of-usage-meters-v2"
        private const val EMPTY_SET = "[]"
        private val entriesSerializer = SetSerializer(SettingsEntry.serializer())
    }
}
