/*
 * Renders one top-up payment row for a billing history list: a generic icon next to a detail block
 * with a fuel-specific icon, an uppercase single-line title, the amount and an optional subtitle.
 * The two asString overloads turn the title and subtitle types into localized strings. After the
 * title is laid out, any characters clipped off its single line go back through a callback into
 * remembered state. The overflow column then draws them as a second line underneath.
 */
package billing.summary

import billing.BillingHistoryItem
import coral.theme.CoralTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
fun TopUpHistoryItem(item: BillingHistoryItem.TopUpPaymentItem) {
  // The first padding sits outside the background and leaves an 8dp uncoloured gap above each row,
  // while the second adds 24dp inside the coloured area.
  Row(
    modifier = Modifier.fillMaxWidth().padding(top = 8.dp).background(color = CoralTheme.colors.background).padding(24.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
    content = {
      Image(
        painter = painterResource(id = TopUpIcons.generic),
        contentDescription = null
      )
      TopUpHistoryItemDetail(
        item = item,
        modifier = Modifier.weight(weight = 1f, fill = false)
      )
    }
  )
}

@Composable
private fun TopUpHistoryItemDetail(item: BillingHistoryItem.TopUpPaymentItem, modifier: Modifier = Modifier) {
  // With no subtitle the title and amount are centered vertically; otherwise both sit on the
  // bottom edge of the row.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    content = {
      val subtitle = asString(item.subtitle)
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = if (subtitle.isEmpty()) Alignment.CenterVertically else Alignment.Bottom, content = {
        TopUpHistoryItemOverflowTitle(
          item = item,
          modifier = Modifier.weight(weight = 1f, fill = false)
        )
        Text(
          text = item.amount,
          color = CoralTheme.colors.textPrimary,
          style = CoralTheme.typography.body
        )
      }
      )
      if (subtitle.isNotEmpty()) {
        // Shown only for a non-empty subtitle, so an EmptyTopUpSubtitle, which maps to "", adds no
        // line or padding.
        Text(
          text = subtitle,
          modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
          color = CoralTheme.colors.textSecondary,
          style = CoralTheme.typography.caption,
          textAlign = TextAlign.Start
        )
      }
    }
  )
}

@Composable
private fun TopUpHistoryItemOverflowTitle(item: BillingHistoryItem.TopUpPaymentItem, modifier: Modifier = Modifier) {
  // Each title layout writes textValue, and a change between null and text recomposes this column
  // to add or drop the overflow line.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    content = {
      // Holds the part of the title that did not fit into its single line
      var textValue by remember { mutableStateOf<String?>(null) }
      TopUpHistoryItemTitle(item, { textValue = it })
      if (textValue != null) {
        // This runs only after the null check above.
        Text(
          text = textValue!!,
          color = CoralTheme.colors.textSecondary,
          style = CoralTheme.typography.label
        )
      }
    }
  )
}

/**
 * The title is cut at one line, and Locale.ROOT keeps the uppercasing the same whatever the device
 * locale is.
 */
@Composable
private fun TopUpHistoryItemTitle(item: BillingHistoryItem.TopUpPaymentItem, onTextChanged: Function1<String?, Unit>) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    content = {
      Image(
        painter = painterResource(id = if (item.fuelType.isElectricity) TopUpIcons.electricity else TopUpIcons.gas),
        contentDescription = null
      )
      val title = asString(item.title)
      val uppercase = title.uppercase(Locale.ROOT)
      Text(
        text = uppercase,
        color = CoralTheme.colors.textSecondary,
        lineHeight = 16.sp,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        onTextLayout = { textLayoutResult -> onTextLayoutResult(uppercase, onTextChanged, textLayoutResult) },
        style = CoralTheme.typography.label
      )
    }
  )
}

// Passes on the text past the end of the first visible line, or null when everything fits
private fun onTextLayoutResult(
  text: String,
  onTextChanged: Function1<String?, Unit>,
  textLayoutResult: TextLayoutResult
) {
  var substring: String? = null
  val length = text.length
  // With visibleEnd set to true, trailing whitespace is not counted in the line end. If "GAS METER
  // 42" ends its visible first line at 9, the overflow is " 42", leading space included.
  val end = textLayoutResult.getLineEnd(0, true)
  val hasVisualOverflow = textLayoutResult.hasVisualOverflow
  // A null result is also sent when nothing overflows, so a title that later fits clears the old
  // second line.
  if (hasVisualOverflow) {
    substring = text.substring(end, length)
  }
  onTextChanged.invoke(substring)
}

/**
 * A subtitle type other than the two handled here throws NoWhenBranchMatchedException during
 * composition.
 */
@Composable
private fun asString(subtitle: BillingHistoryItem.TopUpPaymentItem.TopUpSubtitle): String {
  var str: String
  if (subtitle is BillingHistoryItem.TopUpPaymentItem.TopUpSubtitle.EmptyTopUpSubtitle) {
    str = ""
  } else if (subtitle is BillingHistoryItem.TopUpPaymentItem.TopUpSubtitle.TopUpUtrnSubtitle) {
    str = stringResource(TopUpStrings.utrnSubtitle, subtitle.utrn)
  } else {
    throw NoWhenBranchMatchedException()
  }
  return str
}

/**
 * Same as the subtitle version: only electricity and gas titles are mapped, each formatted with
 * its serial number.
 */
@Composable
private fun asString(title: BillingHistoryItem.TopUpPaymentItem.TopUpTitle): String {
  var str: String
  if (title is BillingHistoryItem.TopUpPaymentItem.TopUpTitle.TopUpElectricityTitle) {
    str = stringResource(TopUpStrings.electricityTitle, title.serialNumber)
  } else if (title is BillingHistoryItem.TopUpPaymentItem.TopUpTitle.TopUpGasTitle) {
    str = stringResource(TopUpStrings.gasTitle, title.serialNumber)
  } else {
    throw NoWhenBranchMatchedException()
  }
  return str
}
