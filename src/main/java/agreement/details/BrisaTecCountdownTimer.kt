package agreement.details

import agreement.CountdownState
import agreement.MessageIds
import agreement.StyleIds
import agreement.labelColor
import android.icu.text.NumberFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.ui.CircularProgressBar
import androidx.compose.material3.Text
import resources.pluralStringResource
import resources.stringResource
import utility.consumption.UtilityResource

@Composable
fun BrisaTecCountdownTimer(
    utilityResource: UtilityResource,
    countdown: CountdownState?,
): Unit? =
    countdown?.let {
        val title = stringResource(MessageIds.text60)
        Confirmation(title, utilityResource) {
            CircularProgressBar(
                progress = it.progress.toFloat(),
                progressColor = utilityResource.labelColor(),
                backgroundColor = CoralTheme.colors.track,
                modifier = Modifier.size(112.dp),
            ) {
                Column(
                    modifier = Modifier.size(maxWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val locale = LocalConfiguration.current.locales[0]
                    val numberFormat = remember(locale) { NumberFormat.getNumberInstance(locale) }
                    Text(
                        text = numberFormat.format(it.remaining),
                        color = CoralTheme.colors.text,
                        style = CoralTheme.typography.headline,
                    )
                    val caption = pluralStringResource(StyleIds.style01, it.remaining)
                    Text(
                        text = caption.replace(Regex(""), ""),
                        color = utilityResource.labelColor(),
                        style = CoralTheme.typography.caption,
                    )
                }
            }
        }
    }
