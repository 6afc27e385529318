/*
 * Holds a reusable class-based serializer for refund ineligibility reasons.
 */
package app.savedstate

import app.refund3.RefundEligibility
import serialization.ClassSerializer

val refundIneligibilityReasonSerializer = ClassSerializer(
    clazz = RefundEligibility.RefundIneligibilityReason::class.java
)
