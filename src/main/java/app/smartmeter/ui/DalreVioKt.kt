/*
 * Shows the smart-meter reading-interval prompt for one preference state and animates between
 * layouts as the state changes. DalreVio picks the layout from the state: a success message, a
 * notice for PerformOnWeb, an intro with an update button for the other update states, or nothing
 * once SetCorrectly. Both intro layouts fill one body string with the current interval label and
 * the lowercased label of the selected time period. The two mapping functions at the end supply
 * those labels. Pressing the button hands the state's required preference back through
 * onUpdatePressed.
 */
package app.smartmeter.ui

import androidx.compose.animation.AnimatedContent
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
import androidx.compose.ui.unit.dp
import app.consumption.preference.ConsumptionInterval
import app.consumption.preference.ConsumptionInterval.Daily
import app.consumption.preference.ConsumptionInterval.HalfHourly
import app.consumption.preference.ConsumptionInterval.Monthly
import app.consumption.preference.PreferenceSelection
import app.consumption.preference.PreferenceSetState
import app.consumption.preference.PreferenceSetState.PreferenceUpdateState
import app.timeperiod.PeriodType
import app.timeperiod.PeriodType.CustomPeriodType
import app.timeperiod.PeriodType.DayPeriodType
import app.timeperiod.PeriodType.LivePeriodType
import app.timeperiod.PeriodType.MonthPeriodType
import app.timeperiod.PeriodType.WeekPeriodType
import app.timeperiod.PeriodType.YearPeriodType
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.PrimaryButton
import coral.theme.CoralTheme

/**
 * The two specific subtypes are matched before the general PreferenceUpdateState branch. If they
 * came after it, Success and PerformOnWeb would be caught by that branch and show the update form
 * instead. Loading, Failed and any other update state reach the form.
 */
@Composable
fun DalreVio(
  state: PreferenceSetState,
  selectedTimePeriod: PeriodType,
  onUpdatePressed: (PreferenceSelection) -> Unit,
) = AnimatedContent(state) { innerState ->
  when (innerState) {
    is PreferenceUpdateState.Success -> DalreVioSuccess()

    is PreferenceUpdateState.PerformOnWeb -> DalreVioIntroPerformOnWeb(
      innerState,
      selectedTimePeriod,
    )

    is PreferenceUpdateState -> Column(Modifier.padding(24.dp)) {
      // isFailed is worked out here from the state, so a Failed state swaps the intro for an error
      // card while the button below stays available for another try.
      DalreVioIntro(
        innerState,
        selectedTimePeriod,
        isFailed = innerState is PreferenceUpdateState.Failed,
      )
      // isLoading is true only for the Loading state; Failed and the other update states show the
      // button idle.
      PrimaryButton(
        Modifier.fillMaxWidth(),
        text = stringResource(R.string.smart_meter_preference_update_button),
        enabled = true,
        isLoading = innerState is PreferenceUpdateState.Loading,
        buttonSize = ButtonSize.Large,
        buttonStyle = ButtonStyle.Secondary,
      ) {
        // The selection sent is always the state's requiredPreference, not a value the user picks
        // on this screen.
        onUpdatePressed(PreferenceSelection.Selected(innerState.requiredPreference))
      }
    }

    // The idle state shows nothing.
    PreferenceSetState.SetCorrectly -> Unit
  }
}

@Composable
private fun DalreVioIntro(
  state: PreferenceUpdateState,
  selectedTimePeriod: PeriodType,
  isFailed: Boolean,
) = Column {
  if (isFailed) {
    GenericErrorCard()
  } else {
    Text(
      stringResource(R.string.smart_meter_preference_intro_title),
      Modifier.padding(bottom = 16.dp),
      style = CoralTheme.typography.subTitle1,
    )
    // Example: a currentPreference of Daily with WeekPeriodType fills the body with the daily
    // interval label and the week label in lowercase. A null currentPreference uses the none label
    // instead.
    Text(
      stringResource(
        R.string.smart_meter_preference_intro_body,
        stringResource(productTypeLabel(state.currentPreference)),
        stringResource(periodTypeLabelRes(selectedTimePeriod)).lowercase(),
      ),
      Modifier.padding(bottom = 16.dp),
      style = CoralTheme.typography.caption,
    )
    Image(
      painterResource(R.drawable.smart_meter_preference_intro),
      contentDescription = stringResource(R.string.smart_meter_preference_intro_image_description),
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .padding(bottom = 24.dp),
    )
  }
}

/**
 * This uses the same title, body arguments and image as DalreVioIntro, but with the perform-on-web
 * body and no button or error card, so this state offers no update action.
 */
@Composable
private fun DalreVioIntroPerformOnWeb(
  state: PreferenceUpdateState.PerformOnWeb,
  selectedTimePeriod: PeriodType,
) =
  Column(Modifier.padding(24.dp)) {
    Text(
      stringResource(R.string.smart_meter_preference_intro_title),
      Modifier.padding(bottom = 16.dp),
      style = CoralTheme.typography.subTitle1,
    )
    Text(
      stringResource(
        R.string.smart_meter_preference_perform_on_web_body,
        stringResource(productTypeLabel(state.currentPreference)),
        stringResource(periodTypeLabelRes(selectedTimePeriod)).lowercase(),
      ),
      Modifier.padding(bottom = 16.dp),
      style = CoralTheme.typography.caption,
    )
    Image(
      painterResource(R.drawable.smart_meter_preference_intro),
      contentDescription = stringResource(R.string.smart_meter_preference_intro_image_description),
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .padding(bottom = 24.dp),
    )
  }

/**
 * This is shown for Success and has no action of its own; only a new state from the caller
 * replaces it.
 */
@Composable
private fun DalreVioSuccess() =
  Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Image(
      painterResource(R.drawable.smart_meter_preference_success),
      contentDescription = stringResource(R.string.smart_meter_preference_success_image_description),
      Modifier.align(Alignment.CenterHorizontally),
    )
    Text(stringResource(R.string.smart_meter_preference_success_title), style = CoralTheme.typography.subTitle2, color = CoralTheme.colors.primaryDark)
    Text(stringResource(R.string.smart_meter_preference_success_body), style = CoralTheme.typography.caption, color = CoralTheme.colors.primaryDark)
  }

/**
 * Each of the six period types maps to its own label, and callers lowercase the resolved text so
 * it reads inside a sentence.
 */
private fun periodTypeLabelRes(periodType: PeriodType): Int = when (periodType) {
  CustomPeriodType -> R.string.smart_meter_preference_period_custom
  DayPeriodType -> R.string.smart_meter_preference_period_day
  LivePeriodType -> R.string.smart_meter_preference_period_live
  MonthPeriodType -> R.string.smart_meter_preference_period_month
  WeekPeriodType -> R.string.smart_meter_preference_period_week
  YearPeriodType -> R.string.smart_meter_preference_period_year
}

/**
 * A null interval gets its own label rather than leaving the body argument empty.
 */
private fun productTypeLabel(interval: ConsumptionInterval?): Int = when (interval) {
  null -> R.string.smart_meter_preference_interval_none
  HalfHourly -> R.string.smart_meter_preference_interval_half_hourly
  Daily -> R.string.smart_meter_preference_interval_daily
  Monthly -> R.string.smart_meter_preference_interval_monthly
}
