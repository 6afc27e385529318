/*
 * Combines the OBROVEL device flow and the charge points flow for one account into one device
 * list.
 */
package devicemanagement.settings

import app.devices2.Device
import app.kraken.charging.ChargePointsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import obrovel.ObrovelDeviceRepository

class ManageableSmartDevicesUseCaseImpl(
    private val oeChargerRepository: ChargePointsRepository,
    private val obroVelDevices: ObrovelDeviceRepository
) : ManageableSmartDevicesUseCase {

    override fun invoke(accountNumber: String): Flow<List<Device>> {
        val obroVelDevices = obroVelDevices.invoke(accountNumber)
            .onStart {
                // Seeding both sources with an empty list lets combine emit straight away; without
                // it, combine waits until every source has emitted once, so a slow source would
                // hide the other's devices.
                emit(emptyList())
            }

        val oeChargerDevices = oeChargerRepository.chargePointsFlow(accountNumber, null)
            .onStart {
                emit(emptyList())
            }

        // OBROVEL devices come before chargers; a new list is emitted whenever either source
        // updates.
        return combine(obroVelDevices, oeChargerDevices) { cads, chargers ->
            cads + chargers
        }
    }

}
