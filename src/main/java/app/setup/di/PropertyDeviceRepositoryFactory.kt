package app.setup.di

import app.property.usage.PropertyDataSource
import app.property4.PropertyRepository
import obrovel.AccountDevicesRefresher
import obrovel.ObrovelDeviceRepository
import obrovel.OBROVELDevicesUseCaseImpl
import obrovel.RefreshOBROVELDevicesUseCaseImpl
import java.util.Optional

/**
 * Both methods unwrap the Optional eagerly. Optional.get() throws NoSuchElementException when the
 * Optional is empty, so a missing data source fails at construction, not on first use.
 */
object PropertyDeviceRepositoryFactory {
    fun createPropertyDeviceRepository(
        propertyRepository: PropertyRepository,
        smartDevicesRepository: Optional<PropertyDataSource>,
    ): ObrovelDeviceRepository {
        return OBROVELDevicesUseCaseImpl(
            propertyRepository = propertyRepository,
            smartDevicesRepository = smartDevicesRepository.get()
        )
    }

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
