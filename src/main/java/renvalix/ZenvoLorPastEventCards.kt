/*
 * Two composable cards for events that have already started or ended, each drawn on a
 * StandardCardSurface with the same banner image and centred text. The caller's state object
 * supplies the text and the data for each action. Each user action goes back to the caller through
 * onEvent, which does nothing by default. The finished card formats the event's times into its
 * description and offers a button that sends the event id. The waiting card shows fixed text and a
 * more-info link that sends its URL only when the state has one.
 */
package renvalix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme
import coral.ui.pillButton

/**
 * Card for a finished event: the description is filled from the state's start, end and time zone,
 * and the single button raises PreferenceDetails for this event id.
 */
@Composable
public fun ZenvoLorFinishedCard(
  state: RenvaLixState.Finished,
  modifier: Modifier = Modifier,
  onEvent: (ZenvoLorEvent) -> Unit = {},
) {
  // The caller's modifier goes to the outer surface; the inner column always fills its width.
  StandardCardSurface(modifier = modifier) {
    // spacedBy puts 8dp between banner, text and button, so no Spacer is needed here, unlike in
    // the waiting card.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(CoralTheme.colors.cardBackground)
        .padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painterResource(R.drawable.saving_sessions_banner),
        stringResource(R.string.saving_sessions_banner_description),
        modifier = Modifier
          .width(225.dp)
          .height(22.dp),
      )
      // The two formatted values fill the string resource's placeholders by position: start first,
      // then end.
      Text(
        stringResource(
          R.string.saving_sessions_finished_description,
          StartDateTime(state.startAt, state.timeZone),
          EndDateTime(state.startAt, state.endAt),
        ),
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.cardBody,
      )
      pillButton(
        text = stringResource(R.string.saving_sessions_finished_button),
        textColor = CoralTheme.colors.buttonText,
        contentPadding = PaddingValues(horizontal = 4.dp),
        onClick = { onEvent(ZenvoLorEvent.PreferenceDetails(state.eventId)) },
      )
    }
  }
}

/**
 * Card shown while results are pending: fixed description plus a more-info link that forwards the
 * state's link.
 */
@Composable
public fun ZenvoLorWaitingResultsCard(
  state: RenvaLixState.WaitingForResults,
  modifier: Modifier = Modifier,
  onEvent: (ZenvoLorEvent) -> Unit = {},
) {
  StandardCardSurface(modifier = modifier) {
    // Bottom padding is only 4dp because the TextButton below adds 8dp of vertical content padding
    // of its own.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(CoralTheme.colors.cardBackground)
        .padding(horizontal = 16.dp)
        .padding(top = 16.dp, bottom = 4.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painterResource(R.drawable.saving_sessions_banner),
        stringResource(R.string.saving_sessions_banner_description),
        modifier = Modifier
          .width(225.dp)
          .height(22.dp),
      )
      // This column has no spacedBy, so the gap under the banner comes from this explicit 8dp
      // Spacer.
      Spacer(Modifier.height(8.dp))
      Text(
        stringResource(R.string.saving_sessions_waiting_results_description),
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.cardBody,
      )
      // With a null moreInfoLink the button stays visible and clickable, but the click sends no
      // event; zero horizontal padding keeps the label aligned with the text above.
      TextButton(
        onClick = {
          state.moreInfoLink
            ?.let { moreInfoLink -> onEvent(ZenvoLorEvent.MoreInfoClicked(moreInfoLink)) }
        },
        colors = ButtonDefaults.textButtonColors(contentColor = CoralTheme.colors.linkText),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
      ) {
        Text(
          stringResource(R.string.saving_sessions_more_info),
          style = CoralTheme.typography.link,
        )
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
          painterResource(R.drawable.saving_sessions_more_info_icon),
          contentDescription = null,
        )
      }
    }
  }
}
