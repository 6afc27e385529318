/*
 * Shows a success screen as one vertical column: a full-width image, a headline title, an optional
 * subtitle and a large full-width button at the bottom. The caller supplies all the text and the
 * click handler. The image and its accessibility description come from app resources.
 */
package app.ui.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RoundedRectangularButton
import coral.theme.CoralTheme
import androidx.compose.material.Text

@Composable
fun SuccessConstantineMoneyHighFive(
    title: String,
    subtitle: String? = null,
    buttonText: String,
    buttonAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // FillWidth scales the image to the full width and keeps its aspect ratio, so inside the
        // fixed 200dp height it may be cropped or leave empty space.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(DrawableRes.successImage),
            contentDescription = stringResource(StringRes.successImageDescription),
            contentScale = ContentScale.FillWidth,
        )
        // The 16dp top padding adds to the column's 8dp spacing, and the 4dp start inset applies
        // to the title only.
        Text(
            text = title,
            style = CoralTheme.typography.headline,
            modifier = Modifier.padding(start = 4.dp, top = 16.dp)
        )
        // A null subtitle emits no Text, so there is also no extra 8dp gap.
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = CoralTheme.typography.body
            )
        }
        // Pushes the button to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        RoundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
            onClick = buttonAction,
            size = ButtonSize.Large
        )
    }
}
