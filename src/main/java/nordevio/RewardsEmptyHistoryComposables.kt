/*
 * Holds the body shown when a rewards history has nothing to list: an illustration above a centred
 * message. Both sit in a full-width column with 24dp between them. The body is kept as a
 * composable lambda value, so a caller can pass it directly as slot content.
 */
package nordevio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

internal object RewardsEmptyHistoryComposables {

    /**
     * Stored as a value rather than a function, so it can be given to a content parameter as it
     * is.
     */
    val emptyHistoryLambda = @Composable {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 80.dp
            )


        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.empty_history),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.empty_history),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = CoralTheme.colors.body,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.body
            )
        }
    }
}
