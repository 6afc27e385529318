/*
 * Draws a Material 3 Button that shows the name as its only content and takes the given colour as
 * its container colour.
 */
package components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A filled button labelled with [buttonName].
 */
@Composable
fun ButtonBox(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonName: String,
    color: Color,
) {
    // Only the container colour is overridden here, so the content colour stays at the Material
    // default.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = color),
    ) {
        Text(text = buttonName)
    }
}
