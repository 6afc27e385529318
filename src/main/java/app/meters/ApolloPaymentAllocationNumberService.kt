package app.meters

import graphql.operations.GeneratePanMutation
import graphql.types.SmartMeterDeviceInput
import apollo.errors.apolloAwait
import L4.b_2

class ApolloPaymentAllocationNumberService(
    private val apolloClient: b_2,
) : PaymentAllocationNumberService {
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
        val resp = apolloClient.c0(req).apolloAwait()
        // Returns null when the response has no generatePaymentAllocationNumber result.
        return resp.generatePaymentAllocationNumber?.pan
    }
}
