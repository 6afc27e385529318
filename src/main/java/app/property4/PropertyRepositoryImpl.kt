/*
 * Exposes an account's properties from the Kraken property service and keeps a selected property
 * id in a settings store. The observed selected property follows that id and falls back to the
 * first property when no id is set. Fetching stores the first property's id when no selection is
 * stored yet.
 */
package app.property4

import app.kraken.selection.KrakenSelectionRepository
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import property.KrakenPropertyService
import settings.SelectedPropertyStore

class PropertyRepositoryImpl(
    private val propertyService: KrakenPropertyService,
    private val propertySettings: SelectedPropertyStore,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : PropertyRepository {

    /**
     * flatMapLatest cancels the previous inner flow whenever the stored id changes;
     * distinctUntilChanged drops repeated equal properties.
     */
    override fun observeProperty(accountNumber: String) =
        propertySettings.selectedPropertyFlow.flatMapLatest { propertyId ->
            if (propertyId == null) {
                // With no selection, this emits the first property, or null when the list is
                // empty.
                observeProperties(accountNumber).map { it.firstOrNull() }
            } else {
                observePropertyById(propertyId = propertyId, accountNumber = accountNumber)
            }
        }.distinctUntilChanged()

    override fun getSelectedPropertyId(): String? {
        return propertySettings.selectedProperty
    }

    override suspend fun refreshProperty(accountNumber: String) {
        fetchProperties(accountNumber)
    }

    override fun selectProperty(propertyId: String?) {
        propertySettings.selectedProperty = propertyId
    }

    override fun observePropertyById(accountNumber: String, propertyId: String): Flow<Property?> =
        observeProperties(accountNumber = accountNumber).map { properties ->
            properties.find { it.id == propertyId }
        }

    override suspend fun fetchProperties(
        accountNumber: String,
    ): List<Property> {
        val properties = propertyService.getProperties(
            accountNumber,
            krakenSelectionRepository.getSelectedKraken().status,
        )

        // A non-blank stored id is kept even if it is missing from the fetched list. For a null or
        // blank id, the first fetched property is selected, and an empty list leaves the selection
        // unchanged.
        if (getSelectedPropertyId().isNullOrBlank().not()) {
            return properties
        } else {
            if (properties.isEmpty().not()) {
                selectProperty(properties.first().id)
            }
        }

        return properties
    }

    /**
     * The time zone argument is the selected Kraken's status, read once when this flow is built.
     */
    override fun observeProperties(accountNumber: String): Flow<List<Property>> =
        propertyService.properties(
            accountNumber = accountNumber,
            timeZone = krakenSelectionRepository.getSelectedKraken().status,
        ).distinctUntilChanged()
}
