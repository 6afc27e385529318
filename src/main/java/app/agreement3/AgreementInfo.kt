@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.agreement3

import com.apollographql.apollo.api.Fragment
import kotlin.time.Instant

/**
 * Every field may be null, but a present Product always has displayName.
 */
data class AgreementInfo(
        val id: Int?,
        val validFrom: Instant?,
        val validTo: Instant?,
        val product: Product?
) : Fragment.Data {

    data class Product(val displayName: String)
}
