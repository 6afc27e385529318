/*
 * Pairs an email address with its description and analytics tag.
 */
package app.contact2

import faq.Email.Address

data class EmailDetails(
  val address: Address,
  val desc: String,
  val analyticsTag: String,
)
