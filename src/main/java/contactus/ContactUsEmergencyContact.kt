/*
 * Renders an emergency contact block in Compose: a header with an icon and title, then one
 * tappable card for each phone number and each guide link, each card optionally preceded by a
 * caption. contactUsEmergencyContact walks the section's phones and guides in list order. Both
 * lists are drawn through emergencyPhoneButton and emergencyGuide, which share the emergencyItem
 * card layout. Taps are not acted on here; they go to the caller's callbacks along with each
 * item's analytics tag. Colors come from the util's background() and cardBackground().
 */
package contactus

import app.ixralor.StandardCard
import app.contact2.ContactSection
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme

@Composable
internal fun openExternalIcon() {
    val painter = painterResource(R.drawable.ic_open_externer)
    // Color.Unspecified skips tinting, so the drawable keeps its own colors instead of taking the
    // content color.
    Icon(
        painter = painter, contentDescription = null, tint = Color.Unspecified)
}

@Composable
internal fun phoneIconContent() {
    val phoneIcon = painterResource(R.drawable.ic_phone)
    Icon(
        painter = phoneIcon, contentDescription = null, tint = Color.Unspecified
    )

}

@Composable
fun contactUsEmergencyContact(
    util: BackgroundUtil,
    emergencyData: ContactSection.EmergencySection,
    onEmergencyTapped: (String, String) -> Unit,
    onGuideTapped: (String, String) -> Unit
) {
    Box(
        modifier = Modifier
            .background(util.background())
            .fillMaxWidth()
    ) {
        // Horizontal and vertical padding are applied as two separate modifiers, giving 20dp at
        // the sides and 40dp at the top and bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(vertical = 40.dp)
        ) {
            Row {
                Image(painter = painterResource(id = R.drawable.ic_emergency_blue), contentDescription = null)
                Text(
                    emergencyData.title,
                    modifier = Modifier.padding(start = 10.dp),
                    style = CoralTheme.typography.title,
                )
            }

            // An empty desc skips the caption, so the card then follows the previous item with
            // only its own 18dp top padding.
            emergencyData.phones.forEach { phone ->
                if (phone.desc.isNotEmpty()) {
                    emergencyItemDescription(phone.desc)
                }
                // The card takes a no-argument click lambda, so the phone number and tag are
                // captured here and forwarded together.
                emergencyPhoneButton(
                    phone.phoneNumber,
                    util.cardBackground()
                ) { onEmergencyTapped(phone.phoneNumber, phone.analyticsTag) }

            }

            emergencyData.guides.forEach { link ->
                if (link.desc.isNotEmpty()) {
                    emergencyItemDescription(link.desc)
                }
                // The card shows linkText, but the tap forwards link.link, so the displayed text
                // and the opened target can differ.
                emergencyGuide(link.icon, link.linkText, util.cardBackground()) {
                    onGuideTapped(link.link, link.analyticsTag)
                }
            }

        }

    }
}

@Composable
private fun emergencyPhoneButton(phoneNumber: String, color: Color, onClick: () -> Unit) {
    emergencyItem(
        phoneNumber,
        leading = { phoneIconContent() },
        color = color,
        onClick = onClick
    )
}

@Composable
private fun emergencyItemDescription(desc: String) {
    // Together with the card's 18dp top padding, this leaves 18dp between a caption and the card
    // below it.
    Text(text = desc, modifier= Modifier.padding(top = 20.dp), style = CoralTheme.typography.caption)
}

@Composable
private fun emergencyItem(
    title: String,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit = {},
    color: Color,
    onClick: () -> Unit
) {
    // Every emergency card has 18dp of top spacing, which separates stacked cards without any
    // explicit spacer.
    StandardCard(
        onClick = onClick,
        modifier = Modifier
            .padding(top = 18.dp)
            .fillMaxWidth(),
        containerColor = color,
    ){
        // IntrinsicSize.Min sizes the row to the tallest child's minimum intrinsic height, so the
        // leading and trailing content stay centered against wrapped title text.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 20.dp)
                .height(IntrinsicSize.Min)
        ) {
            leading()

            // weight(1f) lets the title take all width left over by leading and trailing, pushing
            // trailing to the far edge; with the default empty trailing, the title reaches the
            // card's end.
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .fillMaxWidth()
                    .weight(1f),
                textAlign = TextAlign.Start,
                color = CoralTheme.colors.text,
                style = CoralTheme.typography.body
            )
            trailing.invoke()
        }
    }
}

@Composable
private fun emergencyGuide(imageUrl: String, title: String, color: Color, onGuideTapped: () -> Unit) {
    // Coil loads the guide icon asynchronously from imageUrl at 24dp, and the trailing
    // open-external icon marks these cards as links.
    emergencyItem(
        title,
        leading =
        {Image(rememberAsyncImagePainter(imageUrl), "", modifier = Modifier.size(24.dp))},
        trailing = { openExternalIcon() },
        color,
        onClick = onGuideTapped,
    )
}
