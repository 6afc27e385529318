package app.chargehistory.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chargehistory.model.ChargeSummary
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent
import app.flex.device.FlexDeviceChargeSummaryViewModel.NavigationState
import app.flex.device.FlexDeviceChargeSummaryViewModel.ViewState
import app.format.formatMeasurementUnit
import app.resources.Res
import app.tormevik.model.DeviceChargingSession
import app.tormevik.model.TormeVikSession
import app.tormevik.model.FentaNiaDeviceId
import app.ui.actionrow.ButtonSize
import coral.button.ButtonVariant
import coral.button.CoralButton
import coral.theme.CoralTheme
import coral.theme.contentColorFor
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import money.format.formatted
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.charging.session.SessionSummary

@Composable
fun FlexDeviceChargeSummary(
  modifier: Modifier = Modifier,
  loadedState: ViewState.LoadedState,
  onAction: (FlexDeviceChargeSummaryViewModelEvent) -> Unit,
  onNavigateToChargeHistoryScreen: (accountNumber: String, deviceId: FentaNiaDeviceId) -> Unit,
  onNavigateToProblemsScreen: (problems: List<TormeVikSession.ChargingProblem>) -> Unit,
) {

  // Navigation is exposed as part of the state: it is handled here and then reported
  // back as handled.
  HandleNavigation(
    navigationState = loadedState.navigationState,
    onNavigateToChargeHistoryScreen = onNavigateToChargeHistoryScreen,
    onNavigateToProblemsScreen = onNavigateToProblemsScreen,
    onRetry = { onAction(FlexDeviceChargeSummaryViewModelEvent.NavigationHandledEvent) },
  )

  val chargeSession = loadedState.lastChargeSession

  if (chargeSession != null) {
    Box(
      modifier = modifier,
      contentAlignment = Alignment.TopStart,
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(CoralTheme.colors.surface, CoralTheme.shapes.medium)
          .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        Content(chargeSession)
        if (chargeSession.hasWarning) {
          WarningCard(
            onFindOutMore = {
              onAction(FlexDeviceChargeSummaryViewModelEvent.FindOutMoreEvent(chargeSession))
            },
          )
        }
        if (loadedState.showViewChargeHistoryButton) {
          CoralButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(Res.string.viewChargeHistory),
            variant = ButtonVariant.Secondary,
            size = ButtonSize.Small,
            textAlign = TextAlign.Center,
            onClick = {
              onAction(FlexDeviceChargeSummaryViewModelEvent.ViewChargeHistoryEvent)
            },
          )
        }
      }
    }
  }
}

@Composable
private fun HandleNavigation(
  navigationState: NavigationState?,
  onNavigateToChargeHistoryScreen: (accountNumber: String, deviceId: FentaNiaDeviceId) -> Unit,
  onNavigateToProblemsScreen: (problems: List<TormeVikSession.ChargingProblem>) -> Unit,
  onRetry: () -> Unit,
) {
  // Keyed on the navigation state, so each pending state navigates once.
  LaunchedEffect(navigationState) {
    when (navigationState) {
      null -> null
      is NavigationState.ShowChargeHistoryScreen -> onNavigateToChargeHistoryScreen(
        navigationState.accountNumber,
        navigationState.deviceId,
      )
      is NavigationState.ShowFindOutMore -> onNavigateToProblemsScreen(
        navigationState.problems,
      )

    }.let { navigated ->
      if (navigated != null) {
        onRetry()
      }
    }
  }
}

@Composable
private fun WarningCard(onFindOutMore: () -> Unit) {
  val accessibilityFindOutMore = accessibilityFindOutMore()

  Surface(
    modifier = Modifier
      .border(
        2.dp,
        CoralTheme.colors.warning,
        CoralTheme.shapes.medium,
      )
      .semantics(mergeDescendants = true) {}
      .clearAndSetSemantics {
        contentDescription = accessibilityFindOutMore
      }
      .clickable(
        onClick = onFindOutMore,
      )
      .focusable(),
    shape = CoralTheme.shapes.medium,
    color = CoralTheme.colors.warningContainer,
  ) {
    Row(
      modifier = Modifier
        .padding(end = 20.dp)
        .fillMaxWidth()
        .height(IntrinsicSize.Min),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
      // Coloured bar along the leading edge of the card.
      Box(
        modifier = Modifier
          .width(8.dp)
          .fillMaxHeight()
          .background(CoralTheme.colors.warning),
      )
      Image(
        painter = painterResource(Res.drawable.warningIcon),
        contentDescription = null,
        modifier = Modifier
          .padding(top = 16.dp)
          .size(24.dp),
      )
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
      ) {
        Text(
          text = stringResource(Res.string.warningTitle),
          modifier = Modifier.focusable(),
          color = CoralTheme.colors.onSurface,
          textAlign = TextAlign.Start,
          style = CoralTheme.typography.body,
        )
        val buttonColor = CoralTheme.colors.surfaceVariant
        Button(
          onClick = onFindOutMore,
          shape = CoralTheme.shapes.large,
          colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = contentColorFor(buttonColor),
            disabledContentColor = contentColorFor(buttonColor).copy(alpha = 0.4f),
          ),
          contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp),
        ) {
          Text(
            text = stringResource(Res.string.findOutMore),
          )
        }
      }
    }
  }
}

@Composable
private fun Content(chargeSummary: ChargeSummary) {
  // We have some bespoke text layout in composite elements, so don't want the
  // default accessibility semantics here. Provide something text based instead.
  Column(
    modifier = Modifier
      .semantics(mergeDescendants = true) {},
    verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Text(
      text = chargeSummary.sectionTitle(),
      color = CoralTheme.colors.onSurface,
      textAlign = TextAlign.Start,
      style = CoralTheme.typography.caption,
    )

    // Duration / energy.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .clip(CoralTheme.shapes.small)
        .background(CoralTheme.colors.surfaceVariant)
        .padding(
          start = 6.dp,
          top = 12.dp,
          end = 16.dp,
          bottom = 12.dp,
        ),
    ) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(Res.drawable.chargeIcon),
          contentDescription = null,
          modifier = Modifier
            .size(24.dp),
        )
        val accessibleChargeSummary = chargeSummary.accessibleChargeSummary()
        Text(
          text = chargeSummary.chargeSummary(),
          modifier = Modifier
            .weight(1f)
            .semantics {
              contentDescription = accessibleChargeSummary
            },
          color = CoralTheme.colors.onSurface,
          fontWeight = FontWeight.Normal,
          textAlign = TextAlign.Start,
          style = CoralTheme.typography.subtitle,
        )

        chargeSummary.cost?.let { cost ->
          Text(
            text = cost.formatted(),
            color = CoralTheme.colors.onSurface,
            textAlign = TextAlign.End,
            style = CoralTheme.typography.subtitle,
          )
        }
      }
    }
  }
}

@Composable
fun ChargeSummary.chargeSummary() = energy
  ?.format()
  ?.takeIf { it.isNotBlank() }
  ?.let {
    "${title} / $it"
  } ?: title

@Composable
fun ChargeSummary.accessibleChargeSummary() = energy
  ?.format()
  ?.takeIf { it.isNotBlank() }
  ?.let {
    "${accessibilityDuration(duration)} / $it"
  } ?: accessibilityDuration(duration)

@Composable
fun DeviceChargingSession.Energy.format(): String {
  val roundToInt = amount % 1.0 == 0.0
  return when (roundToInt) {
    true -> amount.formatMeasurementUnit(unit, decimals = 0)
    else -> amount.formatMeasurementUnit(unit, decimals = 2)
  }
}

@Composable
private fun ChargeSummary.sectionTitle(): String {
  val date = session.start.formatLocalDate(DateFormatOptions.DateStyle.Medium)
  return stringResource(Res.string.sectionTitle, date)
}

@Composable
private fun accessibilityDuration(duration: SessionSummary.DurationParts): String {
  val hoursString = pluralStringResource(
    Res.plurals.hours,
    duration.hours.toInt(),
    duration.hours.toInt(),
  )
  val minutesString = pluralStringResource(
    Res.plurals.minutes,
    duration.minutes.toInt(),
    duration.minutes.toInt(),
  )
  return when (duration.hours > 0) {
    true -> "$hoursString $minutesString"
    else -> minutesString
  }
}

@Composable
private fun accessibilityFindOutMore() =
  "${stringResource(Res.string.warningTitle)}${stringResource(Res.string.findOutMore)}"
