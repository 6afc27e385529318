/*
 * Carries one meter's register readings for an account on a single date.
 */
package app.graphql2

data class ReadingsInput(
    val accountNumber: String,
    val readingDate: kotlinx.datetime.LocalDate,
    val readings: List<RegisterReadingInput>,
    val meterId: String,
)
