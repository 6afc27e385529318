/*
 * Creates the GraphQL-backed provisioning and smart-device services, both built on the
 * ApolloClient qualified with @AuthenticatedGraphQl.
 */
package app.setup.di

import app.di6.AuthenticatedGraphQl
import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.apollographql.apollo.ApolloClient
import obrovel.ApolloProvisioningService
import obrovel.OhmProvisioningService
import obrovel.SmartDeviceDataSource
import obrovel.ApolloOEGBSmartDevicesService

@Module
@InstallIn(SingletonComponent::class)
object ProvisioningServiceFactory {
    /**
     * Unscoped, so each injection gets a new ApolloProvisioningService wrapping the client Dagger
     * supplies.
     */
    @Provides
    fun createOhmProvisioningService(@AuthenticatedGraphQl client: ApolloClient): OhmProvisioningService {
        return ApolloProvisioningService(client)
    }

    @Provides
    @Singleton
    fun createOegbSmartDevicesService(@AuthenticatedGraphQl client: ApolloClient): SmartDeviceDataSource {
        return ApolloOEGBSmartDevicesService(client)
    }
}
