/*
 * Renders the bottom block of the FAQ screen: an image, a title, body text and a full-width
 * contact button on the surface colour. An outer Column and a full-size Box stretch the surface
 * background over all the space given. An inner padded Column lays the content out from top to
 * bottom. The only behaviour is the button, which passes goToContactUs straight to onClick without
 * wrapping it.
 */
package faqs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import buttons.roundedRectangularButton
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import coral.theme.CoralTheme

@Composable
fun FAQsFooter(goToContactUs: () -> Unit)  {

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CoralTheme.colors.surface),
        ) {
            // navigationBarsPadding comes after the 30dp paddings, so the navigation bar inset is
            // added on top of them and the contact button is not drawn under the system bar.
            Column(modifier = Modifier
                .padding(horizontal = 30.dp)
                .padding(top = 30.dp)
                .navigationBarsPadding(),
            ) {

                Image(
                    painter = painterResource(DrawableRes.footerImage),
                    contentDescription = stringResource(StringRes.footerImageDescription),
                    modifier = Modifier.width(134.dp)
                )

                Text(
                    text = stringResource(StringRes.footerTitle),
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = CoralTheme.typography.heading,
                )
                Text(
                    text = stringResource(StringRes.footerBody),
                    style = CoralTheme.typography.body,
                )

                // Padding comes before background, so the 10dp above and 20dp below stay outside
                // the button's own background and show the Box's surface colour instead.
                roundedRectangularButton(
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 20.dp)
                        .background(CoralTheme.colors.surface)
                        .fillMaxWidth(),
                    text = stringResource(StringRes.contactUs),
                    size = ButtonSize.Large,
                    style = ButtonStyle2.Secondary,
                    onClick = goToContactUs,
                )
            }
        }
    }
}
