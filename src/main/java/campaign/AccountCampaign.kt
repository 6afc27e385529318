/*
 * One campaign of one account; expires may be null.
 */
package campaign

import kotlinx.datetime.LocalDate

data class AccountCampaign(
  val accountNumber: String,
  val name: String,
  val slug: String,
  val expires: LocalDate?,
)
