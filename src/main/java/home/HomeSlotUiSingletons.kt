/*
 * Keeps the profile icon composable as one lambda on an object, so HomeProfileToolbarItem reuses
 * it. Its drawable, description and tint are read from resources and the theme at composition.
 */
package home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coral.theme.CoralTheme

internal object HomeSlotUiSingletons {
    val profileIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_profile),
            contentDescription = stringResource(R.string.profile_icon_description),
            tint = CoralTheme.colors.iconTint,
        )
    }
}
