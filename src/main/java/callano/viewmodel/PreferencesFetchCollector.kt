/*
 * Adapts a Refresh event stream to preference refetches. Each event calls fetchDevicesPreferences
 * with the devices, account number, repository and logger fixed at construction. The empty-list
 * check and error reporting happen there, and the event's contents are unused.
 */
package callano.viewmodel

import account.model.Account
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesFetchCollector(
    private val devices: List<FentaNiaDevice>,
    private val account: Account,
    private val preferencesRepository: FentaNiaDevicePreferencesRepository,
    private val logger: AppLogger
) : FlowCollector<NorraVelViewModel.NorraVelEvent.Refresh> {

    override suspend fun emit(value: NorraVelViewModel.NorraVelEvent.Refresh) {
        fetchDevicesPreferences(
            devices = devices,
            accountNumber = account.number,
            preferencesRepository = preferencesRepository,
            logger = logger
        )
    }
}
