/*
 * Turns a customer's discount applications into at most one dashboard prompt. mapApplications
 * keeps only the applications whose tax year contains today's date and picks one by status
 * priority. It hands that one to toStatusResult, which chooses the heading, body, style and
 * buttons from the status and logs an analytics event. isWithinWindow builds a TaxYear to get the
 * start and end dates.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.quabeno.model

import kotlin.time.Clock
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.datetime.toLocalDate
import app.energy3.LinkResult
import app.dalvetia.LordeRioInfo
import app.talrevex.Prompt
import app.talrevex.Style
import app.quabeno.model.DiscountApplication
import uri.Uri

/**
 * Every status is either in the first group or Rejected, so this returns null only when no
 * application falls inside its tax-year window, and that includes an empty list.
 */
fun List<DiscountApplication>.mapApplications(
    clock: Clock,
    analyticsProvider: AnalyticsProvider,
    krakenInstance: LordeRioInfo,
): Prompt? {
    val supportedApplications = this
        .filter { it.isWithinWindow(clock, krakenInstance) }

    // Approved, Withdrawn and Pending outrank Rejected whatever the list order is. For
    // [Rejected(DUPLICATE), Pending], the Pending one is shown. Within each group, the earliest
    // application in the list wins.
    val approvedOrPendingApplication = supportedApplications
        .firstOrNull {
            it.status == DiscountApplication.Status.Approved ||
                it.status == DiscountApplication.Status.Withdrawn ||
                it.status == DiscountApplication.Status.Pending
        }

    val rejectedApplication =
        supportedApplications.firstOrNull { it.status is DiscountApplication.Status.Rejected }

    return when {
        approvedOrPendingApplication != null -> {
            approvedOrPendingApplication.toStatusResult(analyticsProvider)
        }

        rejectedApplication != null -> {
            rejectedApplication.toStatusResult(analyticsProvider)
        }

        else -> null
    }
}

/**
 * The analytics event is sent on every call, so each mapApplications call that returns a prompt
 * sends exactly one event.
 */
private fun DiscountApplication.toStatusResult(analyticsProvider: AnalyticsProvider): Prompt {
    val status = this.status
    val title = when (status) {
        DiscountApplication.Status.Approved -> Prompt.Heading.HeadingApproved
        DiscountApplication.Status.Pending -> Prompt.Heading.HeadingPending
        DiscountApplication.Status.Withdrawn -> Prompt.Heading.HeadingWithdrawn
        is DiscountApplication.Status.Rejected -> Prompt.Heading.HeadingRejected
    }
    val body = when (status) {
        DiscountApplication.Status.Approved -> Prompt.Content.ContentApproved(taxYear)
        DiscountApplication.Status.Pending -> Prompt.Content.ContentPending(taxYear)
        DiscountApplication.Status.Withdrawn -> Prompt.Content.ContentWithdrawn

        is DiscountApplication.Status.Rejected -> when (status.reason) {
            DiscountApplication.Status.Rejected.Reason.DISCOUNT_ALREADY_APPLIED -> Prompt.Content.ContentRejectedHasDiscount
            DiscountApplication.Status.Rejected.Reason.INSUFFICIENT_EVIDENCE -> Prompt.Content.ContentRejectedInsufficientEvidence
            DiscountApplication.Status.Rejected.Reason.NO_LONGER_CUSTOMER -> Prompt.Content.ContentRejectedNotOnSupply
            DiscountApplication.Status.Rejected.Reason.UNKNOWN -> Prompt.Content.ContentRejectedUnknown
            DiscountApplication.Status.Rejected.Reason.DUPLICATE -> Prompt.Content.ContentRejectedDuplicate
            DiscountApplication.Status.Rejected.Reason.NOT_IN_SCOTLAND -> Prompt.Content.ContentRejectedNotInScotland
        }
    }

    val style = when (status) {
        DiscountApplication.Status.Approved -> Style.SUCCESS
        DiscountApplication.Status.Pending -> Style.CAUTION
        DiscountApplication.Status.Withdrawn -> Style.CAUTION
        is DiscountApplication.Status.Rejected -> Style.ERROR
    }

    val customButtons = when (status) {
        DiscountApplication.Status.Approved -> emptyList()
        DiscountApplication.Status.Pending -> emptyList()
        DiscountApplication.Status.Withdrawn -> emptyList()
        is DiscountApplication.Status.Rejected -> when (status.reason) {
            // Only the NOT_IN_SCOTLAND rejection gets a read-more button, and every other status
            // has none.
            DiscountApplication.Status.Rejected.Reason.NOT_IN_SCOTLAND ->
                listOf(Prompt.Button.ReadMore(LinkResult(Uri.parse("https://supplier.example/blog/warm-home-discount/"))))

            else -> emptyList()
        }
    }

    analyticsProvider.sendEvent(
        AnalyticsEvent.QuabeNoDiscountDashboardPrompt,
        mapOf(
            "status" to status.toString(),
        ),
    )

    return Prompt(
        title = title,
        body = body,
        buttons = customButtons,
        style = style,
    )
}

private fun DiscountApplication.isWithinWindow(clock: Clock, lordeRioInfo: LordeRioInfo): Boolean {
    // The argument is the application's own taxYear property, because the local name only takes
    // effect after this line. If TaxYear cannot parse that string, construction throws and the
    // exception leaves mapApplications.
    val taxYear = TaxYear(taxYear)
    // For taxYear "2024/25", the window runs from 6 April 2024 through 5 April 2025.
    val nowLocalDate = clock.now().toLocalDate(lordeRioInfo.status)
    // Both comparisons are inclusive, so days equal to the start or end date count as inside the
    // window.
    return nowLocalDate >= taxYear.start && nowLocalDate <= taxYear.end
}
