/*
 * Holds a pdr and an integer consumption value for gas self-readings.
 */
package app.graphql.types

public data class SubmitGasSelfReadingInput(
    val pdr: String,
    val consumptionValue: Int,
)
