package app.setup.di

import obrovel.ApolloProvisioningService
import obrovel.OhmProvisioningService
import obrovel.SmartDeviceDataSource
import obrovel.SmartDeviceDataSourceImpl

/**
 * Both services wrap the same client type, and each call returns a fresh, uncached instance.
 */
object ProvisioningServiceFactory {
    fun createOhmProvisioningService(client: L4.b_2): OhmProvisioningService {
        return ApolloProvisioningService(client)
    }

    fun createOegbSmartDevicesService(client: L4.b_2): SmartDeviceDataSource {
        return SmartDeviceDataSourceImpl(client)
    }
}
