/*
 * Renders the referral history screen when the user has no referrals: a headline, then a card with
 * an image, a title, a description chosen by the referral split type and a share-link button. The
 * button only emits ShareLinkButtonClicked through onEvent. An email draft is composed only when
 * state.navigationState carries a ShareReferral action, after which the view reports
 * NavigationHandled so the caller can clear that pending action.
 */
package eldaria

import app.navigation13.AccountNavigator
import app.ixralor.StandardCard
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.PillButton
import coral.theme.CoralTheme
import money.format.formatted
import referral.ReferralSplit
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun EldaRiaEmptyView(
  state: ViewState.NoReferrals,
  navigator: AccountNavigator,
  onEvent: (ViewEvent) -> Unit = {},
) {
  // Both strings are resolved here during composition because stringResource is composable and
  // cannot be called inside the LaunchedEffect coroutine below.
  val message = stringResource(R.string.referral_share_message)
  val title = stringResource(R.string.referral_share_title)

  // Runs a pending share action, then reports it as handled.
  LaunchedEffect(state.navigationState) {
    // The effect is keyed on navigationState, so it reruns whenever that value changes. A null
    // value also yields NavigationHandled, including on first composition when nothing is pending.
    when (val viewState = state.navigationState) {
      is ReferralAction.ShareReferral -> {
        navigator.composeEmail(message, viewState.url, title)
        onEvent(ViewEvent.NavigationHandled)
      }
      null -> {
        onEvent(ViewEvent.NavigationHandled)
      }
    }
  }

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

    StandardCard(Modifier.fillMaxWidth()) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(40.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
          painter = painterResource(R.drawable.referral_history_empty_image),
          contentDescription = null
        )

        Text(
          textAlign = TextAlign.Center,
          style = CoralTheme.typography.headline,
          text = stringResource(R.string.referral_history_empty_title)
        )

        Text(
          textAlign = TextAlign.Center,
          style = CoralTheme.typography.body,
          text = state.referralType.toDescription()
        )

        // The click passes the URL from the current referral split instead of sharing directly,
        // leaving what happens next to whoever handles onEvent.
        PillButton(
          size = ButtonSize.Small,
          style = ButtonStyle2.Secondary,
          text = stringResource(R.string.referral_history_share_link),
          leadingIcon = R.drawable.referral_history_share_icon,
          onClick = { onEvent(ViewEvent.ShareLinkButtonClicked(state.referralType.referralUrl)) }
        )
      }
    }
  }
}

/**
 * Picks the text from the split variant. Both evenly split variants fill the amount placeholder
 * with sharedAmount.formatted(false), and both unevenly split variants use a fixed string with no
 * amount, so loyalty-point and money splits read alike.
 */
@Composable
private fun ReferralSplit.toDescription(): String {
  return when (this) {
    is ReferralSplit.EvenlySplit -> {
      stringResource(R.string.referral_history_even_split_description, sharedAmount.formatted(false))
    }
    is ReferralSplit.UnevenlySplit -> {
      stringResource(R.string.referral_history_uneven_split_description)
    }
    is ReferralSplit.LoyaltyPointsEvenlySplit -> {
      stringResource(R.string.referral_history_even_split_description, sharedAmount.formatted(false))
    }
    is ReferralSplit.LoyaltyPointsUnevenlySplit -> {
      stringResource(R.string.referral_history_uneven_split_description)
    }
  }
}
