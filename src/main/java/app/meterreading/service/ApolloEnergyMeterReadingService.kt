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

class ApolloEnergyMeterReadingService(
    private val apolloClient: ApolloClient
) : MeterReadingPagingService {

    /**
     * Electricity and gas submissions arrive as different input types but build the same
     * ReadingsInput. The meter id is sent as sourceCode, and each reading keeps its register OBIS
     * code. An empty readings list is sent as an empty list.
     */
    private fun ReadingSubmission.AccountReadingSubmission.toSubmission2(): CreateElectricityMeterReadingsMutation =
        CreateElectricityMeterReadingsMutation(
            input = ReadingsInput(
                accountNumber = accountNumber,
                readAt = readAt,
                readings = readings.map { RegisterReadingInput(it.reading, it.registerObisCode) },
                sourceCode = meterId
            ),
        )

    private fun MeterReadingInput.AccountReadingsInput.toSubmission3(): CreateGasMeterReadingsMutation =
        CreateGasMeterReadingsMutation(
            input = ReadingsInput(
                accountNumber = accountNumber,
                readAt = readAt,
                readings = readings.map { RegisterReadingInput(it.reading, it.registerObisCode) },
                sourceCode = meterId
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
    override suspend fun submitGasMeterReading(submission: MeterReadingInput.AccountReadingsInput): MeterReadingsResult =
        apolloClient
            .mutation(submission.toSubmission3())
            .await()
            .toSubmissionResult3()

    override suspend fun submitElectricityMeterReading(submission: ReadingSubmission.AccountReadingSubmission): MeterReadingsResult =
        apolloClient
            .mutation(submission.toSubmission2())
            .await()
            .toSubmissionResult2()

    /**
     * The cursor is passed unchanged into the query. timeZone is used only to convert each readAt,
     * not in the request.
     */
    override suspend fun getElectricityReadings(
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
    override suspend fun getGasReadings(
        account: Account,
        meterId: String,
        cursor: String?,
        timeZone: TimeZone
    ): MeterReadings =
        apolloClient.query(GasMeterReadingsQuery(account.number, meterId, cursor)).fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toGasReadings(timeZone)
}
