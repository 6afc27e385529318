/*
 * Draws a themed Material 3 button with an icon on the left and one or two centered, single-line
 * text labels beside it. Colors, shape and typography all come from CoralTheme. The caller
 * controls the outline, the enabled state and the click handler.
 */
package app.ui.actionrow

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun MeterButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    contentDescription: String = "",
    topText: String,
    bottomText: String? = null,
    hasBorder: Boolean,
    enabled: Boolean,
    onClick: () -> Unit = {},
) {

    // Draws a 3 dp outline in the theme's border color only when hasBorder is true. Null leaves
    // the button with no stroke.
    val border = if (hasBorder) {
        BorderStroke(3.dp, CoralTheme.colors.buttonBorder)
    } else {
        null
    }

    // Sets only 12 dp of horizontal padding, so the content has zero vertical padding inside the
    // button.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CoralTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            containerColor = CoralTheme.colors.buttonContainer,
            contentColor = CoralTheme.colors.buttonContent
        ),
        border = border,
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {

            // Fixes the icon at 18 dp with 8 dp of space before the text. The contentDescription
            // is passed through as is, including the empty default.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(18.dp),
            )

            // weight(1f) gives the text column all the width left after the icon. Long labels are
            // then cut with an ellipsis instead of pushing the icon out.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = topText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CoralTheme.typography.label
                )

                // Shows the second line only when bottomText is non-null, using the secondary text
                // color and caption style. Without it, the column holds a single label.
                bottomText?.let {
                    Text(
                        text = bottomText,
                        color = CoralTheme.colors.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CoralTheme.typography.caption
                    )
                }
            }
        }
    }
}
