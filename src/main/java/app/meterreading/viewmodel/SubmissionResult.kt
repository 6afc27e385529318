/*
 * The internal outcome of a submission is a readings result, a failure carrying a domain
 * exception, or an invalid submission that carries no data.
 */
package app.meterreading.viewmodel

import app.error.DomainException
import app.meterreading.MeterReadingsResult

internal sealed class SubmissionResult {
    data class Result(
        val result: MeterReadingsResult
    ) : SubmissionResult()
    data class Failure(
        val exception: DomainException
    ) : SubmissionResult()
    data object InvalidSubmission : SubmissionResult()
}
