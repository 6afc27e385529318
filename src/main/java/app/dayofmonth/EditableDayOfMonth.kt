/*
 * Renders a tappable summary card for a day of the month and a pager-based picker for choosing
 * one. DateSummary shows a calendar icon, the given text and an edit label, and sends a tap
 * anywhere on the card to onClick. DaySelector formats each option for the current locale and
 * sizes the pager to that list. It passes visibility changes to the open and closed callbacks and
 * reports the chosen page as a one-based day.
 */
package app.dayofmonth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ixralor.ItemScrollerPanel
import app.ixralor.StandardCard
import coral.theme.CoralTheme
import kotlinx.coroutines.launch
import numberformat.LocaleNumberFormatter

@Composable
fun DateSummary(
  text: String,
  edit: String,
  onClick: () -> Unit,
) {
  StandardCard(
    modifier = Modifier.fillMaxWidth(),
    onClick = onClick,
  ) {
    Row(
      modifier = Modifier
        .padding(16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A null description marks the icon as decorative, and Color.Unspecified draws the drawable
      // in its own colors.
      Icon(
        modifier = Modifier.wrapContentSize(),
        painter = painterResource(id = R.drawable.calendar),
        contentDescription = null,
        tint = Color.Unspecified,
      )

      // Weight 1 gives the text all the width the two wrap-sized neighbours leave over, which
      // pushes the edit button to the end of the row.
      Text(
        modifier = Modifier
          .weight(1f)
          .wrapContentWidth()
          .padding(horizontal = 8.dp),
        text = text,
        style = CoralTheme.typography.body
      )

      // The test tag lets UI tests find the edit button.
      DayEditButton(entryLabel = edit, modifier = Modifier
        .testTag("editButton")
        .wrapContentSize())
    }
  }
}

@Composable
private fun DayEditButton(
  entryLabel: String,
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(id = R.drawable.square_with_plus_sign),
      contentDescription = null,
      tint = Color.Unspecified
    )

    Text(text = entryLabel, color = CoralTheme.colors.primary, style = CoralTheme.typography.body)
  }
}

@Composable
fun DaySelector(
  initial: Int,
  options: List<Int>,
  isMonthSelectorVisible: Boolean,
  onPickerOpened: () -> Unit,
  onPickerClosed: () -> Unit,
  onDone: (Int) -> Unit
) {
  val dates = options.map {
    ordinal(it)
  }
  // The page count is read from dates.size, so there is one page per option.
  val pagerState = rememberPagerState { dates.size }
  val coroutineScope = rememberCoroutineScope()

  ItemScrollerPanel(
    modifier = Modifier
      .testTag("DatePicker"),
    visible = isMonthSelectorVisible,
    items = dates,
    state = pagerState,
    // Pages are zero-based, days start at 1
    onDoneClicked = { page -> onDone(page + 1) },
    setVisible = { visible ->
      if (visible) {
        // The callbacks receive only the open or closed change; the visible flag itself comes from
        // the caller.
        onPickerOpened()
      } else {
        onPickerClosed()
      }
    },
  ) {
    // Jump to the page of the initially selected day
    coroutineScope.launch {
      // The lower bound turns an initial of zero or less into page 0, and an initial of 15 becomes
      // page 14.
      pagerState.scrollToPage(minOf(dates.size, maxOf(initial - 1, 0)))
    }
  }
}

@Composable
private fun ordinal(number: Int): String {
  // Uses the first locale in the configuration's list, and the !! throws if that entry is null.
  val currentLocale = LocalContext.current.resources.configuration.locales[0]!!
  return LocaleNumberFormatter(currentLocale).formatNumber(number)
}
