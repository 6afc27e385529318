/*
 * Declares the account-based electricity reading operations: submitting a reading or a correction,
 * and fetching readings page by page. The page methods take an optional cursor and a time zone, in
 * the order cursor then timeZone, which is the reverse of the repository's fetch methods.
 */
package app.meterreading.service

import account.model.Account
import app.meterreading.MeterReadingInput
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingsResult
import app.meterreading.ReadingSubmission
import kotlinx.datetime.TimeZone

interface MeterReadingPagingService {
    suspend fun submitElectricityReading(submission: ReadingSubmission.AccountReadingSubmission): MeterReadingsResult
    suspend fun fetchElectricityReadingsPage(account: Account, meterId: String, cursor: String?, timeZone: TimeZone): MeterReadings
    suspend fun fetchElectricityReadingsNextPage(account: Account, meterId: String, cursor: String?, timeZone: TimeZone): MeterReadings
    suspend fun submitElectricityReadingCorrection(submission: MeterReadingInput.AccountReadingsInput): MeterReadingsResult
}
