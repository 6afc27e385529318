package app.setup.di

import com.apollographql.apollo.ApolloClient
import obrovel.ApolloProvisioningService
import obrovel.OhmProvisioningService
import obrovel.SmartDeviceDataSource
import obrovel.ApolloOEGBSmartDevicesService

/**
 * Both services wrap the same client type, and each call returns a fresh, uncached instance.
 */
object ProvisioningServiceFactory {
    fun createOhmProvisioningService(client: ApolloClient): OhmProvisioningService {
        return ApolloProvisioningService(client)
    }

    fun createOegbSmartDevicesService(client: ApolloClient): SmartDeviceDataSource {
        return ApolloOEGBSmartDevicesService(client)
    }
}
