package coral.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import coral.theme.CoralTheme

/**
 * A modal sheet drawn in the theme's colours sits under the system bars, so their icons follow the
 * theme's background: dark icons on a light background, light icons on a dark one.
 */
@Composable
fun ModalSheetSystemBars() {
    val view = LocalView.current
    val lightBars = CoralTheme.colors.background.luminance() > 0.5f
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            WindowCompat.getInsetsController(window, view).apply {
                isAppearanceLightStatusBars = lightBars
                isAppearanceLightNavigationBars = lightBars
            }
        }
    }
}
