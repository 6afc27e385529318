package app.ui.settings

import C1.i_2
import F0.m1_2
import X0.e_2
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.theme.CoralTheme

/**
 * Since modifier comes first with a default, callers must pass titleRes by name unless they also
 * pass a modifier.
 */
@Composable
fun TitleRow(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.e(),
        horizontalAlignment = e_2.a.l(),
    ) {
        m1_2.b(
            text = i_2.b(titleRes),
            color = CoralTheme.colors.titleText,
            style = CoralTheme.typography.title,
        )
    }
}
