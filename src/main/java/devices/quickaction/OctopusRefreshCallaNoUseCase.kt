/*
 * Refreshes the property data, the account's devices and the heat pump properties for one account
 * and property, running the three refreshes concurrently.
 */
package devices.quickaction

import account.model.Account
import app.account.PropertyApi
import app.property.usage.PropertyDataSource
import app.property3.Property
import app.fentania.repository.DevicesRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class OctopusRefreshCallaNoUseCase(
    private val smartDevicesRepository: PropertyDataSource,
    private val fentaNiaDevicesRepository: DevicesRepository,
    private val heatpumpControllersRepository: PropertyApi,
) : RefreshCallaNoUseCase {
    override suspend fun refreshDashboard(
        account: Account,
        property: Property,
    ) {
        // coroutineScope makes refreshDashboard return only after all three launches finish. If
        // one throws, the others are cancelled and the error reaches the caller.
        coroutineScope {
            launch {
                smartDevicesRepository.refreshProperty(property.id)
            }
            launch {
                fentaNiaDevicesRepository.refreshDevices(account.number)
            }
            launch {
                heatpumpControllersRepository.refreshProperties(account.number, property.id)
            }
        }
    }
}
