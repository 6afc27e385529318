/*
 * Pairs a reading value with the OBIS code that identifies its meter register.
 */
package app.graphql2

data class RegisterReadingInput(
    val value: Double,
    val registerObisCode: String,
)
