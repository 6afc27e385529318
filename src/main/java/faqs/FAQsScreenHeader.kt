/*
 * Shows the FAQ screen's top block: an optional greeting line above a header image chosen by
 * region, on the surface colour with 20dp side padding. Nothing here holds state, and the output
 * depends only on name and imageType.
 */
package faqs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import faq.Region
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import coral.theme.CoralTheme

@Composable
fun FAQsHeader(
    name: String?,
    imageType: Region
) {
    Box(
        modifier = Modifier.background(CoralTheme.colors.surface),
    ) {
        Column(modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        ) {
            // With a null name the greeting is dropped and the image sits at the top. Any non-null
            // name is formatted into the headerGreeting string.
            if (name != null) {
                Text(
                    text = stringResource(StringRes.headerGreeting, name),
                    color = CoralTheme.colors.onSurface,
                    style = CoralTheme.typography.heading,
                )
            }

            // The branches differ only in the drawable, so a new region needs its own branch and
            // image here.
            when (imageType) {
                Region.Default -> Image(
                    painter = painterResource(DrawableRes.headerDefault),
                    contentDescription = "",
                )

                Region.Japan -> Image(
                    painter = painterResource(DrawableRes.headerJapan),
                    contentDescription = "",
                )
            }
        }
    }
}
