package coral.theme

import androidx.compose.ui.graphics.Color

/** The highlight that fades over a loading placeholder: the border colour, as the placeholder's own default. */
val CoralColors.shimmer: Color get() = border
