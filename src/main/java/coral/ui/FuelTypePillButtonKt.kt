package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

/**
 * The fuel type pill button under the name its callers use: [text] on the colour and icon of
 * [utilityResource]; a [contentDescription], when given, is what accessibility reads for it.
 */
@Composable
fun fuelTypePillButton(
    text: String,
    utilityResource: UtilityResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    textStyle: TextStyle = CoralTheme.typography.button(),
) {
    FuelTypePillButton(
        modifier = if (contentDescription == null) modifier else modifier.semantics {
            this.contentDescription = contentDescription
        },
        title = text,
        fuelType = utilityResource,
        onClick = onClick,
        textStyle = textStyle,
    )
}
