/*
 * Draws one account card: a cropped background image fills a Box, and a padded Column layered on
 * top shows the account number, an optional caption label and then the caller's options content.
 * The options lambda runs in ColumnScope, so a caller can emit several option rows, which get 24
 * dp between them.
 */
package accountpicker

import account.model.Account
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun accountRow(
    account: Account,
    label: String?,
    options: @Composable (ColumnScope.() -> Unit)
) {
    // Box draws its children in declaration order, so the image goes first and the text column
    // sits over it, aligned to the vertical middle at the leading edge.
    Box(
        contentAlignment = Alignment.CenterStart
    ) {
        // A null contentDescription marks the image as decorative. Crop scales it to cover the
        // whole area, trimming whatever overflows.
        Image(
            painter = painterResource(R.drawable.account_picker_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = account.number,
                color = CoralTheme.colors.onSurface,
                style = CoralTheme.typography.body
            )
            // With a null label nothing is emitted here, so the options block follows the number
            // directly, with only the 4 dp spacing and its own 10 dp top padding.
            if (label != null) {
                Text(
                    text = label,
                    color = CoralTheme.colors.onSurface,
                    style = CoralTheme.typography.caption
                )
            }
            Column(
                modifier = Modifier.padding(top = 10.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                options()
            }
        }
    }
}
