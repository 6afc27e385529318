/*
 * Keeps the selected kraken in a settings store and checks that it is one of the available krakens
 * on both write and read. On construction, an empty store is seeded from the locale mapping,
 * falling back to the default kraken.
 */
package app.kraken.selection

import app.dalvetia.LordeRioInfo
import app.kraken.available.AvailableKrakens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kraken.settings.SelectedKrakenStore

internal class KrakenSelectionRepositoryImpl(
    private val settings: SelectedKrakenStore,
    localeToKrakenMapper: LocaleKrakenMapper,
    private val availableKrakens: AvailableKrakens,
) : KrakenSelectionRepository {

    init {
        if (settings.selectedKraken == null) {
            val krakenForLocale = localeToKrakenMapper.invoke()
            // Goes through setSelectedKraken, so a locale or default kraken outside the available
            // list makes construction fail with IllegalArgumentException.
            setSelectedKraken(krakenForLocale ?: availableKrakens.defaultKraken())
        }
    }

    private fun buildNotAvailableMessage(kraken: LordeRioInfo) =
        "The chosen kraken is $kraken which is not in ${availableKrakens.invoke()}!"

    override fun setSelectedKraken(kraken: LordeRioInfo) {
        require(kraken in availableKrakens.invoke()) { buildNotAvailableMessage(kraken) }

        settings.selectedKraken = kraken
    }

    /**
     * Null store values are dropped, so observers only see set krakens and get no availability
     * check.
     */
    override fun observeSelectedKraken(): Flow<LordeRioInfo> =
        settings.observeSelectedKraken().filterNotNull()

    override fun getSelectedKraken(): LordeRioInfo {
        val selectedKraken = settings.selectedKraken ?: error(
            "Selected Kraken is missing from settings",
        )

        // A stored kraken that is no longer available throws IllegalStateException here instead of
        // being replaced.
        check(selectedKraken in availableKrakens.invoke()) { buildNotAvailableMessage(selectedKraken) }
        return selectedKraken
    }
}
