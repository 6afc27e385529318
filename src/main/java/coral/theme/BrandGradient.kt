package coral.theme

import androidx.compose.ui.graphics.Brush

/** The brand's gradient: from the brand colour to the accent colour, top left to bottom right. */
fun CoralColors.brandGradient(): Brush = Brush.linearGradient(listOf(brand, accent))
