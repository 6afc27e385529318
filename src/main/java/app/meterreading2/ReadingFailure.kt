/*
 * Failure kinds for a reading: issue, not on supply, or generic.
 */
package app.meterreading2

sealed class ReadingFailure {
    data object ReadingIssue : ReadingFailure()
    data object ReadingNotOnSupply : ReadingFailure()
    data object Generic : ReadingFailure()
}
