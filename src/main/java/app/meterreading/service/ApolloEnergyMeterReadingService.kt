package app.meterreading.service

import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import apollo.errors.await
import account.model.Account
import app.energy.graphql.CreateElectricityMeterReadingsMutation
import app.energy.graphql.CreateGasMeterReadingsMutation
import app.energy.graphql.GasMeterReadingsQuery
import app.energy.graphql.GetMeterReadingsElectricityQuery
import app.graphql2.ReadingsInput
import app.graphql2.RegisterReadingInput
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadingsResult
import app.meterreading.MeterReadings
import app.meterreading.ReadingSubmission
import kotlinx.datetime.TimeZone
import app.graphql.types.SubmitGasSelfReadingInput
import app.meterreading.MeterReadingException
import app.meterreading.MeterReading
import app.meterreadings.CreateGasMeterReadingsMutation as GasSelfReadingMutation
import app.meterreadings.GetGasReadingsForRegisterQuery
import apollo.errors.awaitResult
import apollo.errors.getErrorCode

class ApolloEnergyMeterReadingService(
    private val apolloClient: ApolloClient
) : EnergyMeterReadingService, MeterReadingPagingService {

    // MeterReadingPagingService (the supertype of the first of the two pieces) names the paging members so; both
    // fetches are electricity's, and a correction is sent as the readings mutation for an account's readings.
    override suspend fun submitElectricityReading(submission: ReadingSubmission.AccountReadingSubmission) = submitElectricityMeterReading(submission)
    override suspend fun fetchElectricityReadingsPage(account: Account, meterId: String, cursor: String?, timeZone: TimeZone) =
        getElectricityReadings(account, meterId, cursor, timeZone)
    override suspend fun fetchElectricityReadingsNextPage(account: Account, meterId: String, cursor: String?, timeZone: TimeZone) =
        getElectricityReadings(account, meterId, cursor, timeZone)
    override suspend fun submitElectricityReadingCorrection(submission: MeterReadingInput.AccountReadingsInput) = submitGasMeterReading(submission)

    /**
     * Electricity and gas submissions arrive as different input types but build the same
     * ReadingsInput. The meter id is sent as meterId, and each reading keeps its register OBIS
     * code. An empty readings list is sent as an empty list.
     */
    private fun ReadingSubmission.AccountReadingSubmission.toSubmission2(): CreateElectricityMeterReadingsMutation =
        CreateElectricityMeterReadingsMutation(
            input = ReadingsInput(
                accountNumber = accountNumber,
                readingDate = readAt,
                readings = readings.map { RegisterReadingInput(it.reading.toDouble(), it.registerObisCode) },
                meterId = meterId
            ),
        )

    private fun MeterReadingInput.AccountReadingsInput.toSubmission3(): CreateGasMeterReadingsMutation =
        CreateGasMeterReadingsMutation(
            input = ReadingsInput(
                accountNumber = accountNumber,
                readingDate = readAt,
                readings = readings.map { RegisterReadingInput(it.reading.toDouble(), it.registerObisCode) },
                meterId = meterId
            ),
        )

    // The mutation response carries nothing that is mapped; a default result is returned.
    private fun CreateElectricityMeterReadingsMutation.Data.toSubmissionResult2(): MeterReadingsResult =
        MeterReadingsResult()

    /**
     * Like the electricity result, nothing from the response is read.
     */
    private fun CreateGasMeterReadingsMutation.Data.toSubmissionResult3(): MeterReadingsResult =
        MeterReadingsResult()

    /**
     * The returned result is always a default MeterReadingsResult, so the caller gets nothing from
     * the response body.
     */
    suspend fun submitGasMeterReading(submission: MeterReadingInput.AccountReadingsInput): MeterReadingsResult =
        apolloClient
            .mutation(submission.toSubmission3())
            .await()
            .toSubmissionResult3()

    suspend fun submitElectricityMeterReading(submission: ReadingSubmission.AccountReadingSubmission): MeterReadingsResult =
        apolloClient
            .mutation(submission.toSubmission2())
            .await()
            .toSubmissionResult2()

    /**
     * The cursor is passed unchanged into the query. timeZone is used only to convert each readAt,
     * not in the request.
     */
    suspend fun getElectricityReadings(
        account: Account,
        meterId: String,
        cursor: String?,
        timeZone: TimeZone
    ): MeterReadings =
        apolloClient.query(GetMeterReadingsElectricityQuery(account.number, meterId, cursor)).fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toElectricityReadings(timeZone)

    /**
     * Same shape as the electricity query, using the gas query and mapper.
     */
    suspend fun getGasReadings(
        account: Account,
        meterId: String,
        cursor: String?,
        timeZone: TimeZone
    ): MeterReadings =
        apolloClient.query(GasMeterReadingsQuery(account.number, meterId, cursor)).fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toGasReadings(timeZone)

    override suspend fun getGasReadingsForRegister(
        account: String,
        meterId: String
    ): MeterReading? {
        // The account string is sent as the query's accountNumber argument, alongside the meter's
        // id as pdr.
        val query = GetGasReadingsForRegisterQuery(accountNumber = account, pdr = meterId)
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
                // Only this error code becomes a MeterReadingException carrying it.message. Every
                // other error maps to null here.
                return@awaitResult when {
                    it.getErrorCode() == "KT-IT-6410" -> MeterReadingException(it.message)
                    else -> null
                }
            }

        return response.toSubmitResult()
    }

    private fun MeterReadingInput.AccountReadingInput.toMutationRequest(): GasSelfReadingMutation {
        // The mutation input carries only the meter id and the reading value.
        val input = SubmitGasSelfReadingInput(pdr = meterId, consumptionValue = reading)
        val mut = GasSelfReadingMutation(input = input)
        return mut
    }
}
