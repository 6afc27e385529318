package app.meterreading.service

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.graphql.types.SubmitGasSelfReadingInput
import app.meterreading.MeterReadingException
import app.meterreading.MeterReading
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadingsResult
import app.meterreadings.CreateGasMeterReadingsMutation
import app.meterreadings.GetGasReadingsForRegisterQuery
import apollo.errors.awaitResult
import apollo.errors.getErrorCode

class ApolloEnergyMeterReadingService(
    private val apolloClient: ApolloClient
) : EnergyMeterReadingService {

    override suspend fun getGasReadingsForRegister(
        account: String,
        meterId: String
    ): MeterReading? {
        // The account string is sent as the query's address argument, alongside the meter's
        // external id.
        val query = GetGasReadingsForRegisterQuery(address = account, meterExternalId = meterId)
        val response = apolloClient
            .query(query)
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .awaitResult()
        // Yields the first edge that has a usable reading, or null.
        return response.toRegisterReadings()
    }

    override suspend fun submitGasMeterReading(
        submission: MeterReadingInput.AccountReadingInput
    ): MeterReadingsResult {
        val mutation = submission.toMutationRequest()
        val response = apolloClient
            .mutation(mutation)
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
