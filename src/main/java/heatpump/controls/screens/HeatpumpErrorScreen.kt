package heatpump.controls.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2 as ButtonStyle
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton
import app.ixralor.Illustration
import illustration.IllustrationState
import coral.theme.CoralTheme

/**
 * A null onRetry, the default, hides the retry button and leaves a message-only screen.
 */
@Composable
fun HeatpumpErrorScreen(
    onRetry: (() -> Unit)? = null
) {
    // Padding added after verticalScroll applies to the scrolled content, so the navigation bar
    // inset and side margins scroll with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                state = rememberScrollState()
            )
            .navigationBarsPadding()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Equal weight with the closing spacer keeps the gaps above and below the content the same
        // size.
        Spacer(
            modifier = Modifier.weight(0.5f),
        )
        Illustration(
            illustration = IllustrationState.StaticIllustration(
                res = R.drawable.illu_broken_link,
                minHeight = 106.dp,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            text = stringResource(R.string.heatpump_error_title),
            modifier = Modifier.padding(vertical = 8.dp),
            style = CoralTheme.typography.titleMedium,
            color = CoralTheme.colors.onSurface,
        )
        Text(
            text = stringResource(R.string.heatpump_error_message),
            modifier = Modifier.padding(
                horizontal = 38.dp,
                vertical = 18.dp,
            ),
            style = CoralTheme.typography.bodyMedium,
            color = CoralTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        // Guarding here lets the lambda call onRetry without a null check.
        if (onRetry != null) {
            roundedRectangularButton(
                modifier = Modifier.padding(top = 18.dp),
                text = stringResource(R.string.retry),
                variant = ButtonVariant.Filled,
                size = ButtonSize.Small,
                style = ButtonStyle.Primary,
                onClick = { onRetry() },
            )
        }
        Spacer(
            modifier = Modifier.weight(0.5f),
        )
    }
}
