/*
 * Renders each disclaimer as a full-width alert card. The card's title and body enums become
 * localized strings, and its severity becomes an alert level plus an optional icon. Title, body
 * and severity are each converted on their own, so any title can appear with any body.
 */
package agreement.details

import agreement.BrisaTecDisclaimer
import agreement.BrisaTecDisclaimer.DisclaimerBody
import agreement.BrisaTecDisclaimer.DisclaimerTitle
import agreement.Res
import agreement.Severity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.actionrow.AlertIcon
import app.ui.actionrow.AlertLevel

@Composable
internal fun showDisclaimers(disclaimers: List<BrisaTecDisclaimer>) {
    // Cards are drawn in list order, and an empty list draws nothing.
    disclaimers.forEach {
        app.ui.actionrow.alertCard(
            disclaimerTitle(it.title),
            disclaimerText(it.body),
            Modifier.fillMaxWidth(),
            toBannerSeverity(it.type),
            toBannerStyle(it.type),
        )
    }
}

@Composable
private fun disclaimerText(body: DisclaimerBody) = when (body) {
    DisclaimerBody.MissingStandingCharge -> stringResource(Res.string.label_agreement_disclaimer_body_standing)
    DisclaimerBody.PriceEstimation -> stringResource(Res.string.label_agreement_disclaimer_body_unknown)
}

@Composable
private fun disclaimerTitle(title: DisclaimerTitle) = when (title) {
    DisclaimerTitle.MissingStandingCharge -> stringResource(Res.string.label_agreement_disclaimer_title_standing)
    DisclaimerTitle.PriceEstimation -> stringResource(Res.string.label_agreement_disclaimer_title_unknown)
}

/**
 * Standard severity becomes the default alert level. Info and Warning map to the alert levels of
 * the same name.
 */
private fun toBannerSeverity(type: Severity) = when (type) {
    Severity.Standard -> AlertLevel.Default
    Severity.Info -> AlertLevel.Info
    Severity.Warning -> AlertLevel.Warning
}

/**
 * Standard returns null, so its card gets no icon resource. Info and Warning each get their own
 * drawable.
 */
private fun toBannerStyle(type: Severity): AlertIcon.Resource? = when (type) {
    Severity.Standard -> null
    Severity.Info -> AlertIcon.Resource(Res.drawable.ic_alert_none)
    Severity.Warning -> AlertIcon.Resource(Res.drawable.ic_alert_error)
}
