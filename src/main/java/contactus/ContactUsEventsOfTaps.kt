package contactus

import account.model.Account
import contactus.viewmodel.ContactUsViewModel.ContactUsEvent
import faq.Email

/*
 * The contact us screen's taps, each with the analytics tag of the tapped item, as the view model's
 * events. A missing tag is sent as an empty one.
 */

internal fun EmailTapped(
    buildAddressInfo: (Account, String, String, String) -> Email,
    analyticsItem: String?,
): ContactUsEvent = ContactUsEvent.EmailTapped(email = buildAddressInfo, tag = analyticsItem.orEmpty())

internal fun PhoneNumberTapped(phoneNumber: String, analyticsItem: String?): ContactUsEvent =
    ContactUsEvent.PhoneNumberTapped(phoneNumber = phoneNumber, tag = analyticsItem.orEmpty())

internal fun EmergencyNumberTapped(phoneNumber: String, analyticsItem: String?): ContactUsEvent =
    ContactUsEvent.EmergencyNumberTapped(phoneNumber = phoneNumber, tag = analyticsItem.orEmpty())

internal fun GuideTapped(url: String, analyticsItem: String?): ContactUsEvent =
    ContactUsEvent.GuideTapped(url = url, tag = analyticsItem.orEmpty())

internal fun LinkTapped(url: String, analyticsItem: String?): ContactUsEvent =
    ContactUsEvent.LinkTapped(url = url, tag = analyticsItem.orEmpty())
