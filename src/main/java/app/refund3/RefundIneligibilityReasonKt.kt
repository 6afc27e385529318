/*
 * isAccountBlocking is true for seven listed reasons, including UNKNOWN, and false for all the
 * others.
 */
package app.refund3

import app.refund3.RefundEligibility.RefundIneligibilityReason
import app.refund3.RefundEligibility.RefundIneligibilityReason.*

val RefundIneligibilityReason.isAccountBlocking: Boolean
    get() = this in listOf(
        CONSUMPTION_BILLING_GAP,
        NO_OPS_TEAM,
        PAYMENT_ADEQUACY_EMAIL_SENT_RECENTLY,
        NO_ACTIVE_AGREEMENTS,
        METER_POINT_NOT_ON_SUPPLY_STATUS,
        NOT_ENOUGH_CREDIT,
        UNKNOWN
    )

/**
 * True only for HAS_NOT_GIVEN_READINGS_RECENTLY, which isAccountBlocking does not list.
 */
val RefundIneligibilityReason.isNoReadingsRecently: Boolean
    get() = this == HAS_NOT_GIVEN_READINGS_RECENTLY
