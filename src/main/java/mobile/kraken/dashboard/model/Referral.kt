/*
 * Groups a referral link, its display form and three k_2 text values.
 */
package mobile.kraken.dashboard.model

import op.k_2

data class Referral(
    val url: String,
    val displayUrl: String,
    val buttonText: k_2,
    val referralTitle: k_2,
    val referralText: k_2
)
