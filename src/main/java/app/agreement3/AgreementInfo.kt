package app.agreement3

import M4.I_2
import kotlin.time.Instant

/**
 * Every field may be null, but a present Product always has displayName.
 */
data class AgreementInfo(
        val id: Int?,
        val validFrom: Instant?,
        val validTo: Instant?,
        val product: Product?
) : I_2.a_2 {

    data class Product(val displayName: String)
}
