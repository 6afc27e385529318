package app.meterreading.service

import app.graphql.types.SubmitGasSelfReadingInput
import app.meterreading.MeterReadingException
import app.meterreading.MeterReading
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadingsResult
import app.meterreadings.CreateGasMeterReadingsMutation
import app.meterreadings.GetGasReadingsForRegisterQuery
import apollo.errors.awaitResult
import apollo.errors.getErrorCode
import L4.b_2
import S4.e
import S4.j_2

class ApolloEnergyMeterReadingService(
    private val apolloClient: b_2
) : EnergyMeterReadingService {

    override suspend fun getGasReadingsForRegister(
        account: String,
        meterId: String
    ): MeterReading? {
        // The account string is sent as the query's address argument, alongside the meter's
        // external id.
        val query = GetGasReadingsForRegisterQuery(address = account, meterExternalId = meterId)
        val response = apolloClient
            .n0(query)
            .e(j_2.NetworkFirst)
            .awaitResult()
        // Yields the first edge that has a usable reading, or null.
        return response.toRegisterReadings()
    }

    override suspend fun submitGasMeterReading(
        submission: MeterReadingInput.AccountReadingInput
    ): MeterReadingsResult {
        val mutation = submission.toMutationRequest()
        val response = apolloClient
            .c0(mutation)
            .awaitResult {
                // Only this error code becomes a MeterReadingException carrying it.b(). Every
                // other error maps to null here.
                return@awaitResult when {
                    it.getErrorCode() == "KT-IT-6410" -> MeterReadingException(it.b())
                    else -> null
                }
            }

        return response.toSubmitResult()
    }

    private fun MeterReadingInput.AccountReadingInput.toMutationRequest(): CreateGasMeterReadingsMutation {
        // The mutation input carries only the meter id and the reading value.
        val input = SubmitGasSelfReadingInput(gasMeterId = meterId, reading = reading)
        val mut = CreateGasMeterReadingsMutation(input = input)
        return mut
    }
}
