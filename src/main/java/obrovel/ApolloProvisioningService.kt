/*
 * Implements the provisioning service by sending GraphQL mutations through the injected Apollo
 * client and converting each response with ApolloMappers. Fetching a temporary provisioning
 * certificate, joining a consumer device and removing one are each a single awaited mutation, with
 * no state shared between calls. Provisioning checks the fuel type locally before it sends any
 * request.
 */
package obrovel

import com.apollographql.apollo.ApolloClient
import mutations.CreateTempProvisioningClaimMutation
import account.tariffcodes.JoinConsumerDeviceMutation
import account.tariffcodes.RemoveConsumerDeviceMutation
import apollo.errors.await
import com.apollographql.apollo.api.Optional
import app.energy.control.CurrencyCode
import app.energy.control.FuelType
import app.energy.control.JoinConsumerDeviceChoicesEnum
import app.energy.control.JoinConsumerDeviceInput
import app.energy.control.RemoveConsumerDeviceInput
import utility.consumption.UtilityResource

class ApolloProvisioningService(
    private val client: ApolloClient
) : OhmProvisioningService {

    override suspend fun getProvisioningCert(): ProvisioningCert {
        val mutation = CreateTempProvisioningClaimMutation()
        val response = client.mutation(mutation).await()
        return ApolloMappers.toCertificate(response)
    }

    override suspend fun provisionDevice(
        fuelTypes: List<UtilityResource>,
        chfDeviceId: String,
        consumerDeviceId: String
    ): ConsumerDeviceResponse {
        val apolloFuelType = ApolloMappers.toApolloFuelType(fuelTypes)

        // An empty list, or one with neither gas nor electricity, maps to UNKNOWN__ and is
        // rejected here, so no join request is sent.
        if (apolloFuelType == FuelType.UNKNOWN__) {
            throw IllegalArgumentException("Unknown fuel type")
        }

        val mutation = JoinConsumerDeviceMutation(
            JoinConsumerDeviceInput(
                Optional.presentIfNotNull(apolloFuelType),
                chfDeviceId,
                consumerDeviceId,
                consumerDeviceType = JoinConsumerDeviceChoicesEnum.CAD
            )
        )

        val response = client.mutation(mutation).await()
        return ApolloMappers.toJoinResult(response)
    }

    override suspend fun deregisterDevice(consumerDeviceId: String): ConsumerDeviceResponse {
        val mutation = RemoveConsumerDeviceMutation(
            RemoveConsumerDeviceInput(
                consumerDeviceId,
                CurrencyCode.CAD
            )
        )

        val response = client.mutation(mutation).await()
        return ApolloMappers.toRemoveResult(response)
    }
}
