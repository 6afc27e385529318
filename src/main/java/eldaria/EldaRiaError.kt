/*
 * Renders the referral history error state: the same headline and spacing as the empty view, above
 * a generic error card whose retry button reports RetryButtonClicked through onRetry. With the
 * default no-op callback the button does nothing, so the caller must pass a handler for retry to
 * take effect.
 */
package eldaria

import coral.theme.CoralTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.CoralButton

@Composable
fun EldaRiaErrorView(
  onRetry: (ViewEvent) -> Unit = {},
) {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 8.dp),
      style = CoralTheme.typography.headline,
      text = stringResource(R.string.referral_history_title)
    )

    // The card gets a CoralButton built here, so this view fixes both the retry label and the
    // event it sends.
    GenericErrorCard(
      title = stringResource(R.string.referral_history_error_title),
      description = stringResource(R.string.referral_history_error_message),
      button = CoralButton(stringResource(R.string.referral_history_retry)) { onRetry(ViewEvent.RetryButtonClicked) }
    )
  }
}
