/*
 * Wraps an optional list of reading errors, and hasErrors is false both when the list is null and
 * when it is empty.
 */
package energy.octopus.network.model

data class MeterReadingsResult(val errors: List<MeterReadingError>? = null) {

  val hasErrors: Boolean
    get() = !errors.isNullOrEmpty()
}
