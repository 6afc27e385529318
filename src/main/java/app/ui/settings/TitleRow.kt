/*
 * A composable that shows one string resource as a title, in the theme's title colour and style.
 * The text sits in a Column that takes the caller's modifier.
 */
package app.ui.settings

import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.theme.CoralTheme

@Composable
fun TitleRow(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
) {
    // The Column holds only one child, so SpaceBetween places the text at the top. titleRes must
    // be a valid string resource ID, because stringResource throws if it is not.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(titleRes),
            color = CoralTheme.colors.titleText,
            style = CoralTheme.typography.title,
        )
    }
}
