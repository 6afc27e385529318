package app.kraken.selection

import app.dalvetia.LordeRioInfo
import app.kraken.available.AvailableKrakens
import kotlinx.coroutines.flow.Flow
import kraken.settings.SelectedKrakenStore

internal class KrakenSelectionRepositoryImpl(
    private val settings: SelectedKrakenStore,
    localeToKrakenMapper: LocaleKrakenMapper,
    private val availableKrakens: AvailableKrakens,
) : KrakenSelectionRepository {

    /**
     * Seeds an empty store once: the locale match first, otherwise the default kraken. If that
     * kraken is not available, setSelectedKraken throws and construction fails.
     */
    init {
        if (settings.getSelectedKraken() == null) {
            val krakenForLocale = localeToKrakenMapper.invoke()
            setSelectedKraken(krakenForLocale ?: availableKrakens.defaultKraken())
        }
    }

    /**
     * Built only inside require and check lambdas, so the list is printed only on failure.
     */
    private fun buildNotAvailableMessage(kraken: LordeRioInfo) =
        "The chosen kraken is $kraken which is not in ${availableKrakens.invoke()}!"

    override fun setSelectedKraken(kraken: LordeRioInfo) {
        // Throws IllegalArgumentException for a kraken outside the available list; nothing is
        // stored then.
        require(kraken in availableKrakens.invoke()) { buildNotAvailableMessage(kraken) }

        settings.setSelectedKraken(kraken)
    }

    override fun observeSelectedKraken(): Flow<LordeRioInfo> =
        Ul.i_2.A(settings.observeSelectedKraken())

    override fun getSelectedKraken(): LordeRioInfo {
        // Throws IllegalStateException when the store is empty.
        val selectedKraken = settings.getSelectedKraken() ?: error(
            "Selected Kraken is missing from settings",
        )

        // Throws IllegalStateException if the stored kraken is no longer in the available list.
        check(selectedKraken in availableKrakens.invoke()) { buildNotAvailableMessage(selectedKraken) }
        return selectedKraken
    }
}
