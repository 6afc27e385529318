/*
 * Renders one product fee as a line item, with the amount per unit drawn above a label. The label
 * is the charge name, plus a note on included usage when the fee has one. Both label and amount
 * are built during composition and passed to showLineItem.
 */
package agreement.details

import agreement.ProductFee
import agreement.ProductFeeLabel
import agreement.Res
import agreement.formattedPer
import android.icu.text.MeasureFormat
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.format.displayString
import coral.theme.CoralTheme
import money.format.formatted
import app.money.DecimalPolicy
import utility.consumption.UtilityResource

@Composable
internal fun showFee(moneyFormatOption: DecimalPolicy, utilityResource: UtilityResource, fee: ProductFee) {
    showLineItem(feeLabel(fee), utilityResource) {
        Text(
            text = formattedAmount(fee, moneyFormatOption),
            color = CoralTheme.colors.textPrimary(),
        )
    }
}

@Composable
private fun feeLabel(fee: ProductFee): String {
    return buildString {
        append(chargeLabel(fee.label))
        // The usage note is added only when both overageThreshold and overageUnit are non-null. If
        // either one is missing, the label is just the charge name.
        fee.overageThreshold?.let { overageThreshold ->
            fee.overageUnit?.let { overageUnit ->
                val overageVolume = String.format("%.0f", overageThreshold)
                // The number and the short unit text are joined with no space between them.
                val overageValue = "$overageVolume${overageUnit.displayString(MeasureFormat.FormatWidth.SHORT)}"
                append(" ").append(stringResource(Res.string.label_price_include_usage, overageValue))
            }
        }
    }
}

@Composable
private fun chargeLabel(chargeLabel: ProductFeeLabel) = stringResource(
    when (chargeLabel) {
        ProductFeeLabel.SubscriptionFee -> Res.string.label_subscription_fee
        ProductFeeLabel.StandingCharge -> Res.string.label_standing_charge
        ProductFeeLabel.DailyCharge -> Res.string.label_daily_charge
        ProductFeeLabel.PeakPowerCharge -> Res.string.label_peak_power_charge
        ProductFeeLabel.OffPeakPowerCharge -> Res.string.label_off_peak_power_charge
        ProductFeeLabel.AdjustmentMechanismCharge -> Res.string.label_adjustment_mechanism_charge
    }
)

@Composable
private fun formattedAmount(fee: ProductFee, moneyFormatOption: DecimalPolicy): AnnotatedString {
    val amount = fee.amount.formatted(moneyFormatOption)
    val unit = fee.perUnit.displayString(MeasureFormat.FormatWidth.SHORT)
    // The amount is styled as body text and the unit as caption text, and formattedPer merges them
    // into one AnnotatedString.
    return amount.formattedPer(unit, CoralTheme.typography.body(), CoralTheme.typography.caption())
}
