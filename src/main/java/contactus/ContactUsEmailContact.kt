/*
 * Renders the email part of the contact screen: a title, an optional subtitle and one card per
 * email address, all on the background that util supplies. Each card passes a tap to onEmailClick
 * with the address and its analytics tag. A long press sets a remembered flag. That flag both
 * copies the address and swaps the address text for a copied confirmation, and a launched effect
 * clears it again after 1.5 seconds.
 */
package contactus

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ixralor.CopiedConfirmation
import coral.theme.CoralTheme
import app.ixralor.CopyText
import app.contact2.ContactSection
import app.contact2.EmailDetails
import faq.Email
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * The outer Box fills the width with util.background(), while each card takes
 * util.cardBackground(), so the two colours come from the same util.
 */
@Composable
fun ContactUsEmailContact(
    util: BackgroundUtil,
    emailContent: ContactSection.EmailSection,
    onEmailClick: (Email.Address, String?) -> Unit
) {
    Box(
        modifier = Modifier.background(util.background()).fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(20.dp, vertical = 40.dp),
        ) {
            Text(emailContent.title, style = CoralTheme.typography.title)

            // An empty subtitle adds no Text, so no 20.dp top gap is left in its place.
            if (emailContent.subtitle.isNotEmpty())
                Text(
                    emailContent.subtitle,
                    modifier = Modifier.padding(top = 20.dp),
                    style = CoralTheme.typography.body,
                )

            // Cards are emitted in list order, and each one gets the same card colour.
            emailContent.emails.map {
                EmailSection(it, onEmailClick, util.cardBackground())
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun EmailSection(
    email: EmailDetails,
    onEmailClick: (Email.Address, String?) -> Unit,
    backgroundColor: Color
) {
    // The flag is remembered per card, so it survives recomposition, and a long press on one card
    // does not affect the others.
    val showCopied = remember { mutableStateOf(false) }
    if (showCopied.value) {
        // CopyText gets the address only while the flag is true, which is only between a long
        // press and the reset below.
        CopyText(email.address.value, clipDataLabel = "")
        // Hide the copied confirmation again after a short delay
        LaunchedEffect(key1 = Unit) {
            // The effect starts when this block enters composition. When the flag turns false, the
            // block leaves composition and the effect ends, so the next long press starts a fresh
            // 1.5 second timer.
            delay(1.5.seconds)
            showCopied.value = false
        }
    }

    Column {
        if (email.desc.isNotEmpty())
            Text(
                email.desc,
                modifier = Modifier.padding(top = 20.dp),
                style = CoralTheme.typography.body,
            )

        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .background(
                    color = backgroundColor,
                    shape = CoralTheme.shapes.medium,
                )
                .fillMaxWidth()
                .combinedClickable(
                    onClick = {
                        onEmailClick(email.address, email.analyticsTag)
                    },
                    onLongClick = {
                        showCopied.value = true
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Long addresses are shown without the leading icon
            val isLongAddress = email.address.value.length > 20

            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(vertical = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The cut-off is more than 20 characters: an address of 20 characters keeps the
                // icon, and one of 21 drops it.
                if (!isLongAddress)
                    Image(painterResource(R.drawable.ic_email), contentDescription = "")

                // The content animates whenever the flag flips, and `it` is the flag value being
                // shown.
                AnimatedContent(
                    targetState = showCopied.value,
                ) {
                    val textStyle = CoralTheme.typography.caption
                    // Without the icon there is nothing to space the text from, so a long address
                    // starts flush with the 20.dp row padding.
                    val startPadding = if (isLongAddress) 0.dp else 20.dp
                    if (it) {
                        Box(
                            modifier = Modifier.padding(start = startPadding)
                        ) {
                            CopiedConfirmation(textStyle)
                        }
                    } else {
                        Text(
                            email.address.value,
                            modifier = Modifier.padding(start = startPadding),
                            color = CoralTheme.colors.primary,
                            style = textStyle,
                        )
                    }
                }
            }
        }
    }
}
