package faq

/**
 * Represents email content.
 *
 * @property address The address the email will be addressed to.
 * @property subject The subject of the email.
 * @property body The email's body.
 *
 * @constructor Creates a new Email object.
 */
data class Email(
  val address: Address,
  val subject: Subject,
  val body: Body
) {
  /**
   * Separate wrapper types keep address, subject and body strings from being swapped by callers.
   */
  data class Address(val value: String)

  data class Subject(val value: String)

  data class Body(val value: String)

  companion object
}
