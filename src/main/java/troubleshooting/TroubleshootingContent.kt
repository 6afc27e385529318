/*
 * Renders troubleshooting help as a title followed by one numbered, clickable card per message,
 * and can put a caller-supplied refresh button below that help. TroubleshootingHelp numbers the
 * messages from 1 and passes each message's text and action to TroubleshootingCard. Each card
 * styles its text through messageWithUnderlinedAnnotation, which compares the text with resolved
 * string resources to decide which section, if any, is underlined.
 */
package troubleshooting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.devicemanagement.ChangeWiFiStrings
import app.modifiers.annotateSectionWithUnderline
import coral.theme.CoralTheme
import troubleshooting2.TroubleshootingData

@Composable
fun TroubleshootingCard(
    count: String,
    message: String,
    onClick: () -> Unit
) {
    // The whole card receives the click, and the row inside adds 24 dp of padding and centers the
    // count badge and the message vertically.
    StandardCard(
        modifier = Modifier.padding(vertical = 8.dp),
        containerColor = CoralTheme.colors.cardBackground,
        onClick = onClick,
        content = {
            Row(
                modifier = Modifier.padding(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the height is fixed, so the badge is as wide as its count text, and
                // CircleShape fully rounds the shorter sides.
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .clip(CircleShape)
                        .background(CoralTheme.colors.badgeBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = count, style = CoralTheme.typography.body)
                }
                Text(
                    text = messageWithUnderlinedAnnotation(message),
                    modifier = Modifier.padding(start = 22.dp)
                )
            }
        }
    )
}

@Composable
fun TroubleshootingContent(
    troubleshootingData: TroubleshootingData?,
    refreshButton : @Composable () -> Unit
) {
    Column {
        // With null data only the refresh button is shown.
        troubleshootingData?.let { TroubleshootingHelp(troubleshootingData = it) }
        refreshButton()
    }
}

@Composable
fun TroubleshootingHelp(
    modifier: Modifier = Modifier,
    troubleshootingData: TroubleshootingData
) = Column(
    modifier = modifier.padding(top = 16.dp),
    horizontalAlignment = Alignment.Start
) {
    Text(
        text = troubleshootingData.title,
        modifier = Modifier.padding(bottom = 12.dp),
        style = CoralTheme.typography.body
    )
    // Counts start at 1, so the third message gets the badge "3"; an empty list shows only the
    // title.
    troubleshootingData.messages.forEachIndexed { index, _ ->
        val troubleshootingItem = troubleshootingData.messages[index]
        TroubleshootingCard(
            count = (index + 1).toString(),
            message = troubleshootingItem.text,
            onClick = troubleshootingItem.troubleshootingAction
        )
    }
}

// Known troubleshooting messages get one of their sections underlined.
@Composable
private fun messageWithUnderlinedAnnotation(message: String): AnnotatedString {
    // Both the plain and the underlined spans start from this body SpanStyle, so they differ only
    // in the underline added by copy.
    val baseTextStyle = CoralTheme.typography.body.toSpanStyle()
    // Each branch compares the whole message with a string resolved for the current locale, so
    // only an exact match is annotated, and any other text is drawn entirely in the base style.
    return when (message) {
        stringResource(ChangeWiFiStrings.stepWithUnderline) -> annotateSectionWithUnderline(
            stringToAnnotate = message,
            annotatedSection = stringResource(ChangeWiFiStrings.stepUnderlinedPart),
            normalTextStyle = baseTextStyle,
            annotatedTextStyle = baseTextStyle.copy(textDecoration = TextDecoration.Underline)
        )
        // Either of these two messages underlines the same shared section.
        stringResource(ChangeWiFiStrings.stepWithSharedUnderline),
        stringResource(ChangeWiFiStrings.otherStepWithSharedUnderline) -> annotateSectionWithUnderline(
            stringToAnnotate = message,
            annotatedSection = stringResource(ChangeWiFiStrings.sharedUnderlinedPart),
            normalTextStyle = baseTextStyle,
            annotatedTextStyle = baseTextStyle.copy(textDecoration = TextDecoration.Underline)
        )
        else -> AnnotatedString.Builder().apply { withStyle(baseTextStyle) { append(message) } }.toAnnotatedString()
    }
}
