package app.devicemanagement

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.pillButton
import app.ui.actionrow.PillButton

/**
 * Composable for a button to contact support by email.
 *
 * @param size The size variant of the pill button.
 * @param onClick The function to be called when the button is clicked.
 */
@Composable
fun EmailSupportButton(size: ButtonSize = ButtonSize.Regular, onClick: () -> Unit) {
    // Outlined secondary pill with a red-tinted leading icon. The 14dp top padding is fixed here,
    // so every caller gets it whatever size is passed.
    PillButton(
        style = ButtonStyle2.Secondary,
        size = size,
        variant = ButtonVariant.Outlined,
        leadingIcon = ChangeWiFiIcons.icon,
        leadingIconTint = Color.Red,
        text = stringResource(ChangeWiFiStrings.contactSupport),
        modifier = Modifier.padding(top = 14.dp),
        onClick = onClick
    )
}
