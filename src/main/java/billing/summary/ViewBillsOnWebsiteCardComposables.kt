/*
 * Builds a card body in which an icon and a message from resources sit side by side.
 * cardSpacerLambda only renders ViewBillsOnWebsiteCard, and each lambda is an object val allocated
 * once.
 */
package billing.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

internal object ViewBillsOnWebsiteCardComposables {
    /**
     * The row has 20 dp of padding on each side and 40 dp above and below. spacedBy puts 20 dp
     * between the icon and the text, and both are centred vertically.
     */
    val cardLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.view_bills_on_website_icon),
                contentDescription = stringResource(R.string.view_bills_on_website_icon_description)
            )
            // TextAlign.Start follows the layout direction, so lines align right in right-to-left
            // locales.
            Text(
                text = stringResource(R.string.view_bills_on_website_text),
                style = AppTheme.typography.bodyText,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Start
            )
        }
    }
    val cardSpacerLambda: @Composable () -> Unit = {
        ViewBillsOnWebsiteCard()
    }
}
