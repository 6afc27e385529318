/*
 * Shows the dashboard referral card and carries out the navigation its state asks for.
 * ReferralItem unwraps a nullable card item through AnimatedNullability, resolves the share
 * strings and hands the referral data to ReferralCodeItem. ReferralCodeItem draws the text, the
 * pill buttons and a sparkle image or animation, and sends button clicks to the caller as
 * ReferralsViewEvent values. A LaunchedEffect watches the item's navigationState, opens the email
 * composer or an account, and then reports NavigationFinished through the same callback.
 */
package app.dashboard2

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dashboard2.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardAction
import app.dashboard.DashboardCard
import app.modifiers.ignoreHorizontalPadding
import app.navigation13.AccountNavigator
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.pillButton
import coral.theme.CoralTheme
import coral.ui.AnimatedNullability
import coral.ui.BasicLottieAnimation
import referral2.NavigationState
import referral2.Referral
import referral2.ReferralsViewEvent

/**
 * Lays out a padded text-and-button column with a full-width image below it; every click is only
 * forwarded through onAction.
 */
@Composable
private fun ReferralCodeItem(
  modifier: Modifier = Modifier,
  referral: Referral,
  showSecondary: Boolean,
  onAction: (ReferralsViewEvent) -> Unit,
) {
  Column(
    modifier = modifier,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp)
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
      // The heading is hidden from accessibility services, so screen readers start at the reward
      // description.
      Text(
        text = stringResource(R.string.dashboard_details_referrals_reward),
        modifier = Modifier.semantics { this.hideFromAccessibility() },
        style = CoralTheme.typography.heading,
      )

      Text(
        text = referral.referralText.asString(),
        style = CoralTheme.typography.body,
      )

      // With IntrinsicSize.Min, the row is as tall as its tallest button, and fillMaxHeight
      // stretches both buttons to that shared height.
      Row(
        modifier = Modifier
          .padding(vertical = 6.dp)
          .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        pillButton(
          modifier = Modifier.fillMaxHeight(),
          text = stringResource(R.string.share_referral_on_whatsapp),
          style = ButtonStyle2.Secondary,
          size = ButtonSize.Small,
          icon = R.drawable.platform_whatsapp,
          onClick = {
            onAction(ReferralsViewEvent.CardClicked)
          },
        )

        // The outlined history button appears only when the caller's flag is set, and it emits
        // EldaRiaClicked.
        if (showSecondary)
          pillButton(
            modifier = Modifier.fillMaxHeight(),
            text = stringResource(R.string.dashboard_card_title_referral_history),
            style = ButtonStyle2.Secondary,
            size = ButtonSize.Small,
            variant = ButtonVariant.Outlined,
            onClick = {
              onAction(ReferralsViewEvent.EldaRiaClicked)
            },
          )
      }
    }

    // Static image up to Android 9, Lottie animation on newer versions.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      // Used on API 28 and below.
      Image(
        painter = painterResource(R.drawable.sparkle2),
        contentDescription = null,
        modifier = Modifier
          .ignoreHorizontalPadding(CoralTheme.dimens.screenPadding)
          .fillMaxWidth(),
        contentScale = ContentScale.Fit,
      )
    } else {
      // The box height is the width divided by 3.33, so a 360dp-wide screen gets an animation
      // about 108dp tall; Int.MAX_VALUE iterations keep it repeating.
      BasicLottieAnimation(
        modifier = Modifier
          .ignoreHorizontalPadding(CoralTheme.dimens.screenPadding)
          .fillMaxWidth()
          .aspectRatio(3.33f),
        res = R.raw.certificate,
        iterations = Int.MAX_VALUE,
        contentScale = ContentScale.Fit,
      )
    }
  }
}

/**
 * Passing itemAction as onAction compiles only because ReferralsViewEvent is accepted where a
 * DashboardAction is expected.
 */
@Composable
fun ReferralItem(
  navigator: AccountNavigator,
  item: DashboardCard.ReferralsItem?,
  itemAction: (DashboardAction) -> Unit,
) {
  coral.ui.AnimatedNullability(item) { nonNullState ->
    val shareReferralEmailTitle = stringResource(R.string.share_referral_via)
    // These strings are resolved here in composition because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine.
    val referralEmailSubject = stringResource(R.string.referral_share_subject)
    // The referral URL is substituted into the share-text format string and becomes the email
    // body.
    val referralEmailUrl = stringResource(R.string.referral_share_text).format(
      nonNullState.state.referral.url,
    )

    ReferralCodeItem(
      referral = nonNullState.state.referral,
      showSecondary = nonNullState.state.isEldaRiaEnabled,
      onAction = itemAction,
    )

    // Keyed on navigationState, so the effect restarts whenever a new navigation request arrives
    // and cancels the previous run.
    LaunchedEffect(nonNullState.state.navigationState) {
      when (val navigation = nonNullState.state.navigationState) {
        is NavigationState.ShareReferral -> {
          navigator.composeEmail(
            title = shareReferralEmailTitle,
            body = referralEmailUrl,
            subject = referralEmailSubject,
          )
          // Reports NavigationFinished after the email composer is requested, telling the owner of
          // the state that the request was handled.
          itemAction.invoke(ReferralsViewEvent.NavigationFinished)
        }
        is NavigationState.EldaRia -> {
          navigator.openAccount(navigation.account)
          itemAction.invoke(ReferralsViewEvent.NavigationFinished)
        }
        // A null state means no navigation is pending.
        null -> Unit
      }
    }
  }
}

/**
 * Picks the description string for each ReferralText variant. For Uneven, the referrer amount
 * fills the first placeholder and the referred amount fills the second.
 */
@Composable
private fun Referral.ReferralText.asString(): String {
  return when (this) {
    is Referral.ReferralText.Default ->
      stringResource(
        R.string.dashboard_details_referrals_reward_description,
        shareAmount,
      )

    is Referral.ReferralText.LoyaltyPoints ->
      stringResource(
        R.string.dashboard_details_referrals_reward_description_with_loyalty_points,
        shareAmount,
        bonus,
      )

    is Referral.ReferralText.Uneven ->
      stringResource(
        R.string.dashboard_details_referrals_reward_description_uneven,
        referrerAmount,
        referredAmount,
      )
  }
}
