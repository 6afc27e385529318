package app.fields

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import L1.r_2

/**
 * Holds one entry built from the default font; SettingFields builds three the same way.
 */
object DefaultFields {
    // The trailing 0, 8, null leave the last font parameter at its default.
    val fields = FontFamily(r_2.b(FontResources.defaultFont, FontWeight.E.c(), FontStyle.b.b(), 0, 8, null))
}
