/*
 * Renders a billing summary card whose sections are all chosen from a BillingSummaryViewState,
 * with no local UI state. billingSummaryItem lays the sections out in a fixed order: balance,
 * held-statement row and its dialog, payment details, refund button, settings, one-off payment,
 * then extra web links. Private helpers draw each section. Each tap becomes a BillingAction passed
 * to actionEmitter, so the caller owns the state and must feed back new values, such as the dialog
 * flag, for the card to change. BillingSummaryItem only forwards to billingSummaryItem.
 */
package billing.summary

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import billing.BillingDestination
import billing.BillingSummaryViewState
import billing.BillingAction as BillsAction
import billing.PaymentDetails
import billing.PaymentMethod
import billing.RefundEligibility
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import numberformat.LocaleNumberFormatter
import numberformat.formatOrdinal
import app.ixralor.StandardCard
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.PillButton
import coral.theme.CoralTheme
import java.util.Locale

/**
 * Tappable notice row. The whole row is the click target and uses the theme's current indication
 * for press feedback. The remembered interaction source keeps the same instance across
 * recompositions.
 */
@Composable
private fun heldStatement(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Used for both width and height, so the icon is square.
        val iconSize = 20.dp
        // Weight 1f gives the text all width left after the icon, so long messages wrap instead of
        // pushing the icon off the row.
        Text(
            stringResource(StringKeys.heldStatement),
            modifier = Modifier.weight(1f),
            style = CoralTheme.typography.bodyBold,
            color = CoralTheme.colors.text
        )
        // Aligned to the top, so when the text wraps the icon stays level with the first line
        // rather than centring on the block.
        Icon(
            painterResource(DrawableKeys.disclaimer),
            contentDescription = "Disclaimer",
            modifier = Modifier.align(Alignment.Top).size(iconSize, iconSize),
            tint = CoralTheme.colors.text
        )
    }
}

/**
 * Whether the dialog shows is controlled only by showDialog. The OK button and an outside
 * dismissal both call the same onDismiss, so they have one outcome.
 */
@Composable
private fun heldStatementDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit
) {
    CoralDialog(
        show = showDialog,
        title = "",
        message = stringResource(StringKeys.heldStatementDialogMessage),
        confirm = CoralButton(stringResource(StringKeys.ok), onDismiss),
        dismiss = null,
        onDismiss = onDismiss
    )
}

/**
 * One label/value line. The label's weight pushes the value to the right edge in bold, with the
 * label in the muted colour.
 */
@Composable
private fun paymentDetailRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label, Modifier.weight(1f),
            style = CoralTheme.typography.body,
            color = CoralTheme.colors.mutedText
        )
        Text(value, color = CoralTheme.colors.text, style = CoralTheme.typography.bodyBold)
    }
}

/**
 * Chooses rows by PaymentDetails subtype. A null optional field drops only its own row.
 */
@Composable
private fun paymentDetails(paymentDetails: PaymentDetails) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)

    ) {
        when (paymentDetails) {
            is PaymentDetails.Recurring.Weekly -> {
                // If paymentAmount is null, the frequency row is skipped entirely, label included.
                // A multiplier of 1 uses the plain weekly text. For example, a multiplier of 2
                // passes 2 into the everyWeeks format string.
                paymentDetails
                    .paymentAmount
                    ?.let { amount ->
                        val label = if (paymentDetails.paymentFrequencyMultiplier == 1) {
                            stringResource(StringKeys.weekly)
                        } else {
                            stringResource(
                                StringKeys.everyWeeks,
                                paymentDetails.paymentFrequencyMultiplier
                            )
                        }
                        paymentDetailRow(label, amount)
                    }
                // EEEE is the standard date pattern for the full weekday name, so this row shows
                // the weekday the plan starts on rather than a full date.
                paymentDetails.validFrom?.let {
                    paymentDetailRow(
                        stringResource(StringKeys.startDate),
                        it.formatLocalDate(DateFormatOptions.CustomPattern("EEEE"))
                    )
                }
            }

            is PaymentDetails.Recurring.Monthly -> {
                // Same rule as the weekly branch: a multiplier of 1 gives the plain monthly text,
                // any other value is formatted into everyMonths.
                paymentDetails
                    .paymentAmount
                    ?.let { amount ->
                        val label = if (paymentDetails.paymentFrequencyMultiplier == 1) {
                            stringResource(StringKeys.monthly)
                        } else {
                            stringResource(
                                StringKeys.everyMonths,
                                paymentDetails.paymentFrequencyMultiplier
                            )
                        }
                        paymentDetailRow(label, amount)
                    }
                // The day number is turned into a locale-dependent ordinal by
                // formatDayOfMonthOrdinal.
                paymentDetails.paymentDay?.let {
                    paymentDetailRow(
                        stringResource(StringKeys.dayOfMonth),
                        formatDayOfMonthOrdinal(it)
                    )
                }
            }

            is PaymentDetails.Planned -> {
                // Planned payments always have an amount, so this row is never skipped.
                paymentDetailRow(
                    stringResource(StringKeys.plannedPayment),
                    paymentDetails.paymentAmount
                )
            }
        }
        // Inside the 16dp spacedBy column this adds about 8dp more, so the details block ends with
        // extra space below it.
        Spacer(Modifier.padding(bottom = 8.dp))
    }
}

@Composable
private fun requestRefundButton(
    state: BillingSummaryViewState,
    actionEmitter: (BillsAction) -> Unit
) {
    // Each eligible state emits an action carrying the data the next screen needs.
    // CanRequestRefund sends the maximum refund and current balance, and RefundNotAvailable sends
    // the reason and recommended balance. Both share one test tag, so a UI test finds the button
    // in either state.
    when (val eligibility = state.requestRefundState) {
        is RefundEligibility.CanRequestRefund -> {
            PillButton(
                onClick = { actionEmitter(BillsAction.RequestARefundPressed(eligibility.maximumRefund, state.currentBalance)) },
                text = stringResource(StringKeys.requestRefund),
                modifier = Modifier
                    .fillMaxWidth().testTag("RequestRefundButton"),
                style = ButtonStyle2.Secondary
            )
        }
        is RefundEligibility.RefundNotAvailable -> {
            PillButton(
                onClick = { actionEmitter(BillsAction.CantRequestRefundPressed(eligibility.reason, eligibility.recommendedBalance)) },
                text = stringResource(StringKeys.cantRequestRefund),
                modifier = Modifier
                    .fillMaxWidth().testTag("RequestRefundButton"),
                style = ButtonStyle2.Secondary
            )
        }
        // No button. billingSummaryItem also skips calling this for RefundNone.
        RefundEligibility.RefundNone -> {
        }
    }
}

@Composable
private fun formatDayOfMonthOrdinal(day: Int): String {
    // Only the first locale in the device configuration is considered.
    val formatters = LocalContext.current.resources.configuration.locales[0]
    // Only a locale equal to Locale.JAPAN takes the suffix path. For example, day 3 becomes 3
    // followed by the suffix. Any other locale goes through LocaleNumberFormatter.
    return if (formatters == Locale.JAPAN) {
        // Japanese locale, append the character 日
        "${day}日"
    } else {
        LocaleNumberFormatter(formatters).formatOrdinal(day)
    }
}

/**
 * Used as an expression, this when must cover every PaymentMethod, so adding a method will not
 * compile until it gets a label here.
 */
@Composable
private fun paymentMethodLabel(paymentMethod: PaymentMethod): String {
    return when (paymentMethod) {
        PaymentMethod.Konbini -> stringResource(StringKeys.konbini)
    }
}

/**
 * Each section appears only when its state flag or data is present. The order of the calls below
 * is the top-to-bottom order on screen.
 */
@Composable
internal fun billingSummaryItem(
    modifier: Modifier = Modifier,
    state: BillingSummaryViewState,
    actionEmitter: (BillsAction) -> Unit
) {
    val details = state.paymentDetails
    StandardCard(
        modifier,
        shape = CoralTheme.shapes.card
    ) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (state.showCurrentBalance) {
                // The balance is passed as an already formatted string and is not formatted here.
                currentBalance(state.currentBalance)
            }

            if (state.showHeldStatement) {
                heldStatement { actionEmitter(BillsAction.HeldStatementMessagePressed) }
            }
            // Always composed, even when showHeldStatement is false. Its visibility depends only
            // on showHeldStatementDialog.
            heldStatementDialog(state.showHeldStatementDialog) {
                actionEmitter(BillsAction.HeldStatementDialogDismissed)
            }

            details?.let { paymentDetails(it) }

            // This guard and the empty RefundNone branch both leave no refund button when none
            // applies.
            if (state.requestRefundState != RefundEligibility.RefundNone) {
                requestRefundButton(state, actionEmitter)
            }

            if (state.showPaymentSettings) {
                PillButton(
                    onClick = { actionEmitter(BillsAction.PaymentSettingsPressed) },
                    text = stringResource(StringKeys.paymentSettings),
                    modifier = Modifier.fillMaxWidth().testTag("PaymentSettingsButton"),
                    style = ButtonStyle2.Secondary
                )
            }
            if (state.makeOneOffPaymentEnabled) {
                PillButton(
                    onClick = { actionEmitter(BillsAction.OneOffPaymentPressed) },
                    text = stringResource(StringKeys.oneOffPayment),
                    modifier = Modifier.fillMaxWidth().testTag("OneOffPaymentButton"),
                    style = ButtonStyle2.Secondary
                )
            }
            // One button per link. The label comes from the link's payment method, and a tap emits
            // OpenLink with a web destination built from the link's address. These buttons carry
            // no test tag.
            state.additionalWebButtons.forEach { link ->
                PillButton(
                    onClick = { actionEmitter(BillsAction.OpenLink(BillingDestination.Web(link.link))) },
                    text = paymentMethodLabel(link.linkType),
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonStyle2.Secondary
                )
            }
        }
    }
}

/**
 * Label and amount share a baseline even though the amount uses the larger title style.
 */
@Composable
private fun currentBalance(balance: String) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            stringResource(StringKeys.currentBalance),
            Modifier.weight(1f).alignByBaseline(),
            style = CoralTheme.typography.body,
            color = CoralTheme.colors.mutedText
        )
        // animateContentSize animates the size change when the balance text changes length, for
        // example when it gains a digit.
        Text(
            balance,
            style = CoralTheme.typography.title,
            color = CoralTheme.colors.text,
            modifier = Modifier.animateContentSize().alignByBaseline()
        )
    }
}

/** The held-statement message shows when a transaction is held. */
private val billing.BillingSummaryViewState.showHeldStatement: Boolean
    get() = hasHeldStatement

/** The billing summary card, under the name the billing screen calls it by. */
@Composable
internal fun BillingSummaryItem(
    modifier: Modifier = Modifier,
    state: BillingSummaryViewState,
    actionEmitter: (BillsAction) -> Unit,
) = billingSummaryItem(modifier = modifier, state = state, actionEmitter = actionEmitter)
