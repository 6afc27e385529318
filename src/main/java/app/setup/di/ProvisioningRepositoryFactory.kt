/*
 * Builds the provisioning and smart-device repositories from their lower-level services:
 * ConsumerDeviceProvisionerImpl wraps the OhmProvisioningService, and SmartDevicesRepositoryImpl
 * combines the SmartDeviceDataSource with the KrakenSelectionRepository.
 */
package app.setup.di

import app.kraken.selection.KrakenSelectionRepository
import app.property.usage.PropertyDataSource
import obrovel.ConsumerDeviceProvisioner
import obrovel.ConsumerDeviceProvisionerImpl
import obrovel.OhmProvisioningService
import obrovel.SmartDeviceDataSource
import obrovel.SmartDevicesRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ProvisioningRepositoryFactory {
    /**
     * Unscoped, so every injection point that asks for a ConsumerDeviceProvisioner gets its own
     * ConsumerDeviceProvisionerImpl.
     */
    @Provides
    fun createProvisioningRepository(
        ohmProvisioningService: OhmProvisioningService
    ): ConsumerDeviceProvisioner {
        return ConsumerDeviceProvisionerImpl(
            ohmProvisioningService = ohmProvisioningService
        )
    }

    /**
     * Returns the repository typed as PropertyDataSource, the type that the other modules here
     * request through an Optional.
     */
    fun createSmartDevicesRepository(
        oegbSmartDevicesService: SmartDeviceDataSource,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): PropertyDataSource {
        return SmartDevicesRepositoryImpl(
            oegbSmartDevicesService = oegbSmartDevicesService,
            krakenSelectionRepository = krakenSelectionRepository,
        )
    }
}
