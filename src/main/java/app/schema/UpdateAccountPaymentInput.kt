/*
 * Carries nine optional payment and address fields as one input value, where each field is left
 * out unless it is given.
 */
package app.schema

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves a field out of the input, whereas Optional.Present(null) sends an explicit null;
 * for example, passing only city = Optional.Present("X") sets that field and leaves the other
 * eight Absent.
 */
data class UpdateAccountPaymentInput(val accountNumber: Optional<String?> = Optional.Absent,
    val holderName: Optional<String?> = Optional.Absent,
    val address1: Optional<String?> = Optional.Absent,
    val address2: Optional<String?> = Optional.Absent,
    val address3: Optional<String?> = Optional.Absent,
    val postcode: Optional<String?> = Optional.Absent,
    val city: Optional<String?> = Optional.Absent,
    val electricityIban: Optional<String?> = Optional.Absent,
    val gasIban: Optional<String?> = Optional.Absent)
