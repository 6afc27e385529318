/*
 * Saves the kraken carried by each UpdateKraken action into the selection repository and ignores
 * all other actions.
 */
package app.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.kraken.selection.KrakenSelectionRepository

// Stores the kraken chosen by an UpdateKraken action
internal class KrakenListCollector(
    private val krakenSelectionRepository: KrakenSelectionRepository
) : FlowCollector<LoginAction> {
    /**
     * The upstream flow delivers no further action until this call returns.
     */
    override suspend fun emit(action: LoginAction) {
        if (action is LoginAction.UpdateKraken) {
            krakenSelectionRepository.setSelectedKraken(action.updated)
        }
    }
}
