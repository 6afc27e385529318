/*
 * Input for creating a Konbini payment method. Absent fields are left out, which differs from
 * Present(null).
 */
package app.graphql.schema

import com.apollographql.apollo.api.Optional

@Suppress("unused")
public data class CreateKonbiniPaymentMethodInput(
    val accountNumber: Optional<String?> = Optional.Absent,
    val paymentDay: Optional<Int?> = Optional.Absent,
)
