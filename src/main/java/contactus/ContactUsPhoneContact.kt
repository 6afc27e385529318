/*
 * Renders a contact section as a full-width column: a title, an optional subtitle, then for each
 * phone entry an optional description, an optional hours table and a tappable number card, and
 * after those each extra link with an optional description and a tappable card. Taps are handled
 * by the caller: each card passes its number or link target and its analytics tag up through
 * onPhoneTapped or onLinkTapped. BackgroundUtil supplies both the section background and the
 * single card color shared by phone and link cards. All phone entries are drawn before any extra
 * link, each list in its own order.
 */
package contactus

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.contact2.ContactSection.PhoneSection
import app.contact2.ContactUsLink
import app.contact2.HourDetails
import app.contact2.PhoneDetails
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme

@Composable
fun ContactUsPhoneContact(
  util: BackgroundUtil,
  phoneContacts: PhoneSection,
  onPhoneTapped: (
    contactNumber: String,
    analyticsTag: String?
  ) -> Unit,
  onLinkTapped: (
    link: String,
    analyticsTag: String?
  ) -> Unit
) {
  Box(
    modifier = Modifier.background(util.background())
        .fillMaxWidth(),
    contentAlignment = Alignment.TopStart,
  ) {
    Column(
      modifier = Modifier.padding(
        horizontal = 20.dp,
        vertical = 40.dp
      )
    ) {
      Text(
        text = phoneContacts.title,
        style = CoralTheme.typography.title
      )
      // The subtitle is checked with isNotEmpty while descriptions use isNotBlank, so a
      // whitespace-only subtitle still produces a Text with its 20dp top gap.
      if (phoneContacts.subtitle.isNotEmpty()) {
        Text(
          text = phoneContacts.subtitle,
          modifier = Modifier.padding(top = 20.dp),
          style = CoralTheme.typography.body
        )
      }
      phoneContacts.phoneNumbers.forEach { phoneDetails ->
        if (phoneDetails.desc.isNotBlank()) {
          Text(
            text = phoneDetails.desc,
            modifier = Modifier.padding(top = 20.dp),
            style = CoralTheme.typography.body
          )
        }
        // Skipping an empty list matters because PhoneHours pads its column by 20dp, which would
        // leave a blank gap even with no rows.
        if (phoneDetails.hours.isNotEmpty()) {
          PhoneHours(phoneDetails.hours)
        }
        // A card is drawn for every phone entry, even one with a blank description and no hours.
        PhoneButton(
          phoneDetails,
          util.cardBackground(),
          onPhoneTapped
        )
      }
      phoneContacts.extraLinks.forEach { contactLink ->
        if (contactLink.desc.isNotBlank()) {
          Text(
            text = contactLink.desc,
            modifier = Modifier.padding(top = 20.dp),
            style = CoralTheme.typography.body
          )
        }
        ExtraLink(
          contactLink,
          util.cardBackground(),
          onLinkTapped
        )
      }
    }
  }
}

@Composable
private fun ExtraLink(
  link: ContactUsLink,
  color: Color,
  onExtraLinkClick: (
    link: String,
    analyticsTag: String?
  ) -> Unit,
) {
  // Padding comes before background and clickable, so the 20dp gap above the card is neither
  // colored nor tappable; only the card itself responds.
  Row(
    modifier = Modifier.padding(top = 20.dp)
        .background(color, CoralTheme.shapes.card)
        .fillMaxWidth()
        .clickable { onExtraLinkClick(link.link, link.analyticsTag) },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon loads asynchronously through Coil, and the fixed 24dp size keeps the row height
    // steady while it loads, giving a card about 64dp tall (20 + 24 + 20).
    Image(
      painter = rememberAsyncImagePainter(link.icon),
      contentDescription = "",
      modifier = Modifier.padding(start = 20.dp)
          .padding(vertical = 20.dp)
          .size(24.dp),
    )
    Text(
      text = link.linkText,
      modifier = Modifier.padding(start = 20.dp, end = 20.dp),
      style = CoralTheme.typography.body
    )
    // Tint is Unspecified here and in PhoneIcon, so these drawables keep their own colors instead
    // of taking the content color.
    OpenExternalIcon()
  }
}

@Composable
private fun OpenExternalIcon() {
  Icon(
    painter = painterResource(R.drawable.ic_outbound_link),
    contentDescription = null,
    tint = Color.Unspecified
  )
}

@Composable
private fun PhoneButton(
  phone: PhoneDetails,
  color: Color,
  onPhoneButtonClick: (
    contactNumber: String,
    analyticsTag: String?
  ) -> Unit,
) {
  // The tap sends phone.phoneNumber, the same string shown on the card, so display and dial target
  // cannot differ.
  Row(
    modifier = Modifier.padding(top = 20.dp)
        .background(color, CoralTheme.shapes.card)
        .fillMaxWidth()
        .clickable { onPhoneButtonClick(phone.phoneNumber, phone.analyticsTag) },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Unlike the link icon there is no explicit size, so this card's height follows the drawable's
    // intrinsic height plus 18dp above and below.
    Image(
      painter = painterResource(R.drawable.ic_phone_solid),
      contentDescription = "",
      modifier = Modifier.padding(start = 20.dp)
          .padding(vertical = 18.dp)
    )
    Text(
      text = phone.phoneNumber,
      modifier = Modifier.padding(start = 20.dp, end = 20.dp),
      color = CoralTheme.colors.textPrimary,
      style = CoralTheme.typography.button
    )
  }
}

@Composable
private fun PhoneHours(hours: List<HourDetails>) {
  Column(
    modifier = Modifier.padding(top = 20.dp)
  ) {
    hours.forEachIndexed { index, details ->
      // Only rows after the first one are spaced from the previous row
      Row(
        modifier = Modifier.padding(top = if (index != 0) 12.dp else 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        PhoneIcon()
        // weight(1f) gives the days text all width left after the icon and hours text, which
        // pushes the hours text against the right edge of each row.
        Text(
          text = details.days,
          modifier = Modifier.padding(start = 8.dp)
              .weight(1f),
          color = CoralTheme.colors.textSecondary,
          style = CoralTheme.typography.label
        )
        Text(
          text = details.hours,
          color = CoralTheme.colors.textSecondary,
          style = CoralTheme.typography.label
        )
      }
    }
  }
}

@Composable
private fun PhoneIcon() {
  Icon(
    painter = painterResource(R.drawable.ic_clock_solid),
    contentDescription = null,
    tint = Color.Unspecified
  )
}
