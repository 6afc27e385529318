/*
 * Builds the live gas disclaimer card from shared header and footer lambdas, putting the caller's
 * content in the error slot.
 */
package app.usage.ui

import androidx.compose.runtime.Composable

@Composable
fun LiveGasConsumptionDisclaimer(footerSlot: @Composable () -> Unit) {
    val s = LiveGasConsumptionDisclaimerSingletons
    usageCardContent(
        headerSlot = s.disclaimerLambda,
        footerSlot = s.footerLambda,
        errorSlot = footerSlot,
    )
}
