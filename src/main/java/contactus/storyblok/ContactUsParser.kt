/*
 * Converts the loosely typed values from the content query, which are lists of string-keyed maps,
 * into contact detail objects. Each list parser returns an empty list when its input is not a
 * List. Each element must still be a map with the required keys, or getValue throws
 * NoSuchElementException and the casts throw ClassCastException. Hours, links and icons go through
 * the smaller helpers, which fall back to an empty string.
 */
package contactus.storyblok

import app.contact2.ContactUsLink
import app.contact2.EmailDetails
import app.contact2.HourDetails
import app.contact2.PhoneDetails
import faq.Email

object ContactUsParser {

    fun parseAddresses(obj: Any?): List<EmailDetails> {
        val addresses = (obj as? List<*>)?.map {
            // The map cast is unchecked, so a non-string value only fails when it is read as a
            // String.
            val value = it as Map<String, String>
            EmailDetails(
                address = Email.Address(value.getValue("address").trim()),
                desc = value.getValue("description"),
                analyticsTag = value.getValue("tag"),
            )
        }
        return addresses.orEmpty()
    }

    fun parseSocialLinks(obj: Any?): List<ContactUsLink> {
        val links = (obj as? List<*>)?.map {
            val value = it as Map<String, Any>
            ContactUsLink(
                desc = value.getValue("description") as String,
                linkText = value.getValue("link_text") as String,
                link = parseUrl(value["link"]),
                icon = parseIconFilename(value["icon"]),
                analyticsTag = value.getValue("tag") as String,
            )
        }
        return links.orEmpty()
    }

    fun parseHours(obj: Any?): List<HourDetails> {
        val hours = (obj as? List<*>)?.map {
            it as Map<String, String>
            HourDetails(
                hours = it.getValue("hours").trim(),
                days = it.getValue("days").trim(),
            )
        }
        return hours.orEmpty()
    }

    fun parseIconFilename(obj: Any?): String {
        // Non-map input, a missing key and a null value all give "", while {filename: " a.png "}
        // gives "a.png".
        val result = (obj as? Map<String, String>)?.get("filename")?.trim()
        return result ?: ""
    }

    fun parseUrl(obj: Any?): String {
        val result = (obj as? Map<String, String>)?.get("url")?.trim()
        return result ?: ""
    }

    fun parseOffices(obj: Any?): List<PhoneDetails> {
        val offices = (obj as? List<*>)?.map {
            val value = it as Map<String, Any>
            PhoneDetails(
                desc = value.getValue("description") as String,
                analyticsTag = value.getValue("tag") as String,
                hours = parseHours(value["hours"]),
                phoneNumber = (value.getValue("phoneNumber") as String).trim(),
            )
        }
        return offices.orEmpty()
    }
}
