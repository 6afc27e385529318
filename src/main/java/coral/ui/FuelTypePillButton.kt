package coral.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme
import resources.IconRes
import utility.consumption.UtilityResource

/**
 * Pill button whose container color and leading icon are derived from [fuelType].
 *
 * @param modifier Composable modifier.
 * @param title The label shown on the button.
 * @param fuelType Used to resolve the container color and leading icon.
 * @param onClick Callback fired when the button is tapped.
 * @param textStyle Typography style for the title label.
 * @param subtitle Optional tertiary text; an empty string is used when absent.
 */
@Composable
fun FuelTypePillButton(
    modifier: Modifier = Modifier,
    title: String,
    fuelType: UtilityResource,
    onClick: () -> Unit,
    textStyle: TextStyle = CoralTheme.typography.button(),
    subtitle: String? = null,
) {
    // Zero padding is passed in. A missing subtitle becomes an empty string because tertiaryText
    // is not nullable.
    PillButton(
        modifier = modifier,
        text = title,
        containerColor = fuelType.getColor(),
        textStyle = textStyle,
        padding = PaddingValues(),
        iconStart = fuelType.getLeadingIcon(),
        tertiaryText = subtitle ?: "",
        onClick = onClick
    )
}

/** Returns the themed container color for this fuel type. */
@Composable
private fun UtilityResource.getColor(): Color = when (this) {
    // Export shares the electricity color. Only the icon from getLeadingIcon tells it apart from
    // Electricity.
    UtilityResource.ElectricityExport, UtilityResource.Electricity -> CoralTheme.colors.electricity()
    UtilityResource.Gas -> CoralTheme.colors.gas()
    UtilityResource.Water -> TODO("Use Water assets")
}

/** Returns the leading icon resource for this fuel type. */
@DrawableRes
@Composable
private fun UtilityResource.getLeadingIcon(): Int = when (this) {
    // Each electricity variant needs its own branch here, unlike getColor, so the two cannot share
    // a case.
    UtilityResource.ElectricityExport -> IconRes.electricityExport
    UtilityResource.Electricity -> IconRes.electricity
    UtilityResource.Gas -> IconRes.gas
    UtilityResource.Water -> TODO("Use Water assets")
}
