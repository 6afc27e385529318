package app.meters

import com.apollographql.apollo.ApolloClient
import graphql.operations.GeneratePanMutation
import graphql.types.SmartMeterDeviceInput
import apollo.errors.apolloAwait

class ApolloPaymentAllocationNumberService(
    private val apolloClient: ApolloClient,
) : PaymentAllocationNumberService, AuthTokenSource {
    /**
     * Both identifiers go into one SmartMeterDeviceInput without validation.
     */
    override suspend fun generate(accountNumber: String, deviceId: String): String? {
        val req = GeneratePanMutation(
            SmartMeterDeviceInput(
                accountNumber = accountNumber,
                deviceId = deviceId,
            )
        )
        val resp = apolloClient.mutation(req).apolloAwait()
        // Returns null when the response has no generatePaymentAllocationNumber result.
        return resp.generatePaymentAllocationNumber?.pan
    }

    /**
     * As the AuthTokenSource that app/di4 casts this service to (the PAN generator's source): the generated payment
     * allocation number, empty when the backend gives none (the PAN generator neither caches nor shows an empty one).
     */
    override suspend fun fetchAuthToken(accountNumber: String, deviceId: String): String =
        generate(accountNumber, deviceId).orEmpty()
}
