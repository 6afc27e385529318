/*
 * Defines the contact page's section variants, each holding its own titles and its phone, email or
 * link data, plus a wrapper that keeps the sections in display order.
 */
package app.contact2

/**
 * Sealed, so a when over a ContactSection can be exhaustive without an else branch.
 */
sealed interface ContactSection {
  data class PhoneSection(
    val title: String,
    val subtitle: String,
    val phoneNumbers: List<PhoneDetails>,
    val extraLinks: List<ContactUsLink>
  ) : ContactSection

  data class EmergencySection(
    val title: String,
    val phones: List<PhoneDetails>,
    val guides: List<ContactUsLink>
  ) : ContactSection

  data class WebSection(val url: String) : ContactSection

  data class EmailSection(
    val title: String,
    val subtitle: String,
    val emails: List<EmailDetails>,
  ) : ContactSection

  data object UnsupportedSection : ContactSection
}

/**
 * The sections of the contact us page, in the order they are shown.
 */
data class ContactSections(val sections: List<ContactSection>)
