/*
 * Implements the preferences repository over two sources. The core service refreshes and observes
 * per-account data, while the optional client store holds preferences and takes delivery method
 * updates. When the store is absent, its writes do nothing and the sections flow emits a single
 * empty list.
 */
package preferences.repository

import app.lantarel.LantaRelService
import app.lantarel.LantaRelStore
import app.configuration.Configuration
import app.ui.config.PreferenceSection
import app.ui.config.mapNotNullSection
import comms.CommsPreference
import comms.DeliveryMethod
import comms.DeliveryMethodSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class LantaRelRepositoryImpl(
    private val coreService: LantaRelService,
    private val clientService: LantaRelStore?,
    private val configuration: Configuration,
) : LantaRelRepository {

    override suspend fun refreshAccount(accountNumber: String) {
        coreService.refreshPreferences(accountNumber)
    }

    override suspend fun syncPreferences() {
        // Syncing here only clears the client store's preferences, and is skipped without a store.
        clientService?.clearPreferences()
    }

    // Arranges the stored preferences into the configured sections, dropping keys without a stored preference.
    override fun lantaRel(): Flow<List<PreferenceSection<CommsPreference>>> =
        clientService?.preferencesFlow()?.map { preferences ->
            preferences.associateBy { it.key }.let { preferenceMap ->
                configuration.invoke().profileUi.commsPreferenceSections
                    .mapNotNull { section ->
                        mapNotNullSection(section) { key ->
                            preferenceMap[key]
                        }
                    }
            }
        } ?: flowOf(emptyList())

    override suspend fun updateDeliveryMethod(accountNumber: String, deliveryMethod: DeliveryMethod) {
        clientService?.updateDeliveryMethod(
            accountNumber = accountNumber,
            deliveryMethod = deliveryMethod,
        )
    }

    override suspend fun updatePreferences(preferences: List<comms.CommsPreference>) {
        clientService?.savePreferences(preferences)
    }

    /**
     * This reads from the core service, not the client store, so it works without a store.
     */
    override fun accountSummary(accountNumber: String): Flow<DeliveryMethodSelection?> =
        coreService.observePreferences(accountNumber)
}
