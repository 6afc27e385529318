/*
 * Renders a card with a decorative bell image beside a column that holds a fixed-size title
 * graphic, the caller's body text and a pill button. RenvaLixGenericCard places the standard card
 * surface and passes the text and click handler unchanged to a private composable, which lays out
 * the row. The caller supplies only the text and the action. Images, colours and spacing come from
 * fixed resources and the theme.
 */
package renvalix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.pillButton
import components.StandardCardSurface
import coral.theme.CoralTheme

/**
 * onClick defaults to a no-op, so the button still renders and responds to taps without doing
 * anything when the caller omits a handler.
 */
@Composable
fun RenvaLixGenericCard(
    modifier: Modifier = Modifier,
    bodyText: String,
    buttonTitle: String,
    onClick: () -> Unit = {}
) {
    StandardCardSurface(modifier = modifier) {
        GenericCardContent(bodyText, buttonTitle, onClick)
    }
}

/**
 * Lays out the card contents in a row. The row fills the card width and paints the theme's card
 * background behind its padding.
 */
@Composable
private fun GenericCardContent(
    bodyText: String,
    buttonTitle: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CoralTheme.colors.cardBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the bell as decorative, so accessibility services skip
        // it. FillWidth scales the image to its weighted share of the width.
        Image(
            painter = painterResource(R.drawable.bell_message),
            contentDescription = null,
            modifier = Modifier.weight(1f),
            contentScale = ContentScale.FillWidth
        )

        // The weights split the row's width after padding in a 1 : 2.3 ratio. For example, 330 dp
        // gives the image 100 dp and this column 230 dp, less its own start padding.
        Column(
            modifier = Modifier
                .weight(2.3f)
                .padding(start = 8.dp, top = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed 225 by 22 dp size. On narrow cards this can exceed the column's weighted
            // width.
            Image(
                painter = painterResource(R.drawable.dalvoza_mask),
                contentDescription = stringResource(R.string.saving_session_card_bell_mask_content_description),
                modifier = Modifier
                    .width(225.dp)
                    .height(22.dp)
            )
            Text(
                text = bodyText,
                style = CoralTheme.typography.body,
                textAlign = TextAlign.Start
            )
            // The handler is wrapped in a new lambda that calls onClick when the button is
            // clicked.
            pillButton(
                contentTextColor = CoralTheme.colors.buttonText,
                buttonColor = CoralTheme.colors.buttonBackground,
                contentPadding = PaddingValues(horizontal = 8.dp),
                buttonText = buttonTitle,
                onClick = { onClick() }
            )
        }
    }
}
