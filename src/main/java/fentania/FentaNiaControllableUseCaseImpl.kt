/*
 * Combines three repository streams into a live view of one FentaNia device: the current account
 * picks a property, and the account number plus property id pick a device list. Each flatMapLatest
 * cancels its inner stream when the outer value changes, so switching account or property drops
 * the old device list.
 */
package fentania

import account.AccountRepository
import app.property4.PropertyRepository
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.DevicesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class FentaNiaControllableUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val devicesRepository: DevicesRepository,
) : FentaNiaControllableUseCase {
    /**
     * Emits nothing until an account and its property exist; emits null when no FentaNia device
     * has this id.
     */
    override fun invoke(deviceId: FentaNiaDeviceId): Flow<FentaNiaDevice?> {
        // Devices are narrowed to FentaNiaDevice before matching on deviceId.id, so a device of
        // another type with the same id yields null. distinctUntilChanged compares by equals, so
        // repeated identical results, including repeated nulls, emit once.
        return accountRepository
            .observeCurrentAccount()
            .filterNotNull()
            .flatMapLatest { account ->
                propertyRepository
                    .observeProperty(account.number)
                    .filterNotNull()
                    .flatMapLatest { property ->
                        devicesRepository
                            .observeDevices(account.number, property.id)
                            .filterNotNull()
                            .map { devices -> devices.filterIsInstance<FentaNiaDevice>() }
                            .map { devices ->
                                devices.firstOrNull { it.id == deviceId.id }
                            }
                    }
            }
            .distinctUntilChanged()
    }
}
