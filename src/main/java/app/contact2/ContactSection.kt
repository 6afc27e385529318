package app.contact2

/**
 * A closed set of section kinds, so a when over ContactSec needs no else branch.
 */
sealed interface ContactSec {
  data class Phone(
    val title: String,
    val subtitle: String,
    val phoneNumbers: List<PhoneDetails>,
    val extraLinks: List<ContactUsLink>
  ) : ContactSec

  data class Emergency(
    val title: String,
    val phones: List<PhoneDetails>,
    val guides: List<ContactUsLink>
  ) : ContactSec

  data class Web(val url: String) : ContactSec

  data class Email(
    val title: String,
    val subtitle: String,
    val emails: List<EmailDetails>,
  ) : ContactSec
}
