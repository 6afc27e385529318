/*
 * Supplies the live-usage support use case by wrapping the smart devices repository taken from an
 * Optional.
 */
package app.di4

import java.util.Optional
import smartdevices.SmartDevicesRepository
import usage.domain.SupportsLiveUsageUseCase
import supportslive.SupportsLiveUsageUseCaseImpl

object SmartDeviceModule {

    fun provideSmartDeviceAdapter(smartDevicesRepository: Optional<SmartDevicesRepository>): SupportsLiveUsageUseCase {
        // Optional.get() throws NoSuchElementException when empty, so this provider requires a
        // SmartDevicesRepository to be present.
        return SupportsLiveUsageUseCaseImpl(smartDevicesRepository.get())
    }
}
