/*
 * Adapts each of the three contact sections to its card overload. Each argument is renamed to the
 * card's own parameter, and the callbacks are passed through unchanged.
 */
package contactus

import androidx.compose.runtime.Composable
import app.contact2.ContactSection
import faq.Email

/*
 * The contact us screen's section cards, called with the section, its tap callbacks and the
 * row's background colours.
 */

@Composable
fun ContactUsEmailContact(
    section: ContactSection.EmailSection,
    dispatchEmailTap: (Email.Address, String?) -> Unit,
    utilities: BackgroundUtil,
) = ContactUsEmailContact(util = utilities, emailContent = section, onEmailClick = dispatchEmailTap)

/**
 * The emergency callbacks take two non-null strings, while the email and phone callbacks take a
 * nullable second argument. The call goes to the lower-case contactUsEmergencyContact.
 */
@Composable
fun ContactUsEmergencyContact(
    section: ContactSection.EmergencySection,
    dispatchPhoneCall: (String, String) -> Unit,
    dispatchWebTap: (String, String) -> Unit,
    utilities: BackgroundUtil,
) = contactUsEmergencyContact(
    util = utilities,
    emergencyData = section,
    onEmergencyTapped = dispatchPhoneCall,
    onGuideTapped = dispatchWebTap,
)

/**
 * The phone card gets two callbacks, one for the phone number and one for a link.
 */
@Composable
fun ContactUsPhoneContact(
    section: ContactSection.PhoneSection,
    dispatchPhoneMessage: (String, String?) -> Unit,
    dispatchLink: (String, String?) -> Unit,
    utilities: BackgroundUtil,
) = ContactUsPhoneContact(
    util = utilities,
    phoneContacts = section,
    onPhoneTapped = dispatchPhoneMessage,
    onLinkTapped = dispatchLink,
)
