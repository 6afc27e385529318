/*
 * Draws the contact us heading as a full-width column: the title in the theme's title style, with
 * the description below it in body style.
 */
package contactus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * The contact us screen's heading, drawn above the contact methods in every state.
 */
@Composable
fun ContactUsHeader() {
    // The padding comes after fillMaxWidth, so the column keeps the full width and insets the text
    // 20 dp on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp),
    ) {
        Text(stringResource(R.string.contact_us_title), style = CoralTheme.typography.title)
        // The top padding sets the description 12 dp below the title.
        Text(
            stringResource(R.string.contact_us_description),
            modifier = Modifier.padding(top = 12.dp),
            style = CoralTheme.typography.body,
        )
    }
}
