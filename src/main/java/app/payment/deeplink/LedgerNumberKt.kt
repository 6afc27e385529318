package app.payment.deeplink

import navigation.Deeplink

/** @return the path segment that follows the `ledgerNumber` segment, or null if there is none. */
internal val Deeplink.ledgerNumber: String?
  get() {
    // getOrNull gives null when "ledgerNumber" is the last segment.
    val index = pathSegments.indexOf("ledgerNumber") + 1
    return pathSegments.getOrNull(index)
  }
