package coral.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.ResourceFont
import app.resources.R

/** The font resources of the app's type styles; [regular] is the body font. */
data class CoralFonts(val regular: ResourceFont?)

/** The app's fonts: its one font resource is the regular one. */
val CoralTypography.fonts: CoralFonts
    get() = CoralFonts(regular = Font(R.font.app_font) as ResourceFont)
