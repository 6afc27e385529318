/*
 * Supplies the two device-repository bindings for the singleton graph, each built from the same
 * PropertyRepository and from the PropertyDataSource unwrapped from an Optional binding. Both
 * providers are @Singleton, so each implementation is built once per component and shared by every
 * injection point.
 */
package app.setup.di

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.property.usage.PropertyDataSource
import app.property4.PropertyRepository
import obrovel.AccountDevicesRefresher
import obrovel.ObrovelDeviceRepository
import obrovel.OBROVELDevicesUseCaseImpl
import obrovel.RefreshOBROVELDevicesUseCaseImpl
import java.util.Optional

@Module
@InstallIn(SingletonComponent::class)
object PropertyDeviceRepositoryFactory {
    @Provides
    @Singleton
    fun createPropertyDeviceRepository(
        propertyRepository: PropertyRepository,
        smartDevicesRepository: Optional<PropertyDataSource>,
    ): ObrovelDeviceRepository {
        return OBROVELDevicesUseCaseImpl(
            propertyRepository = propertyRepository,
            smartDevicesRepository = smartDevicesRepository.get()
        )
    }

    @Provides
    @Singleton
    fun createPropertyDeviceSummaryRepository(
        propertyRepository: PropertyRepository,
        smartDevicesRepository: Optional<PropertyDataSource>,
    ): AccountDevicesRefresher {
        return RefreshOBROVELDevicesUseCaseImpl(
            propertyRepository = propertyRepository,
            smartDevicesRepository = smartDevicesRepository.get()
        )
    }
}
