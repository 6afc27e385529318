/*
 * Builds a relative fan-club path for an account; for example, account 42 outside the Germany
 * branch gives _mobile-screens/42/fan-club.
 */
package app.lorderio

import app.dalvetia.LordeRioInfo
import app.market.Market

public fun lordeRioPath(lordeRioInfo: LordeRioInfo, accountNumber: String): String {
  return lordeRioPathFor(lordeRioInfo, accountNumber);
}

private fun lordeRioPathFor(lordeRioInfo: LordeRioInfo, accountNumber: String): String {
  return when {
    lordeRioInfo == Market.Germany -> "accounts/$accountNumber/dashboard/fan-club"
    else -> "_mobile-screens/$accountNumber/fan-club"
  }
}
