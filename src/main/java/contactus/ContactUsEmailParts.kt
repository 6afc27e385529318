package contactus

import faq.Email

/*
 * The support email the contact us screen builds: the account number line is the subject and the
 * message content is the body.
 */

internal fun Email.Companion.AccountNumber(value: String): Email.Subject = Email.Subject(value)

internal fun Email.Companion.EmailContent(value: String): Email.Body = Email.Body(value)

internal fun Email(
    address: Email.Address,
    accountNumber: Email.Subject,
    messageContent: Email.Body,
): Email = Email(address = address, subject = accountNumber, body = messageContent)
