/*
 * Module-internal result of a reading check. An invalid result lists every reading error found.
 */
package app.meterreading.viewmodel

import app.meterreading.MeterReadingError

internal sealed class ValidationResult {
	data object Valid : ValidationResult()

	data class Invalid(
		val errors: List<MeterReadingError.ReadingError>,
	) : ValidationResult()
}
