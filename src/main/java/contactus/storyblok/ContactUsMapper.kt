/*
 * Turns a contact-us query result into one ordered list of contact sections. Email, phone, web and
 * emergency sections are added only when the matching flag on the first contact-methods item is
 * true. Nested raw fields are handed to ContactUsParser. Any required value that is missing throws
 * IllegalStateException through error().
 */
package contactus.storyblok

import app.contact2.ContactSection
import app.contact2.ContactSections
import app.content.GetContactUsQuery

object ContactUsMapper {

    fun map(data: GetContactUsQuery.Data): ContactSections {

        // The first contactMethods item decides which kinds of section appear. If that item or its
        // content is absent, the whole mapping fails instead of returning an empty list.
        val methods = data.contactMethods?.items?.firstOrNull()?.content ?: error("Required value was null.")
        val sections = mutableListOf<ContactSection>()

        // A null or false flag skips that kind. Checking email, phone, web, then emergency fixes
        // the order of sections in the result.
        if (methods.email == true) {
            data.email?.copyItems()?.let {
                sections.addAll(
                    it.map { section ->
                        ContactSection.EmailSection(
                            title = section.content?.title ?: error("Required value was null."),
                            subtitle = section.content?.subtitle ?: error("Required value was null."),
                            emails = ContactUsParser.parseAddresses(section.content?.emails),
                        )
                    },
                )
            }
        }
        if (methods.phone == true) {
            data.phone?.copyItems()?.let {
                sections.addAll(
                    it.map { section ->

                        ContactSection.PhoneSection(
                            title = section.content?.title ?: error("Required value was null."),
                            subtitle = section.content?.subtitle ?: error("Required value was null."),
                            phoneNumbers = ContactUsParser.parseOffices(section.content?.phone_numbers),
                            extraLinks = ContactUsParser.parseSocialLinks(section.content?.extra_links),
                        )
                    },
                )
            }
        }
        if (methods.web == true) {
            // Only the first web item's URL is used. Unlike the other kinds, a missing web item
            // throws instead of adding nothing.
            val link = data.web?.copyItems()?.firstOrNull()?.content?.address?.url ?: error("Required value was null.")
            sections.add(ContactSection.WebSection(link))
        }
        if (methods.emergency == true) {
            data.emergency?.copyItems()?.let {
                sections.addAll(
                    it.map { section ->
                        ContactSection.EmergencySection(
                            title = section.content?.title ?: error("Required value was null."),
                            phones = ContactUsParser.parseOffices(section.content?.emergencyContact),
                            guides = ContactUsParser.parseSocialLinks(section.content?.guides),
                        )
                    },
                )
            }
        }

        // Copies the builder, so the returned ContactSections does not share the mutable list.
        return ContactSections(sections = sections.toList())
    }
}
