package app.fields

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import L1.r_2

object SettingFields {
    /**
     * Uses the same argument pattern as DefaultFields; only the font and the FontWeight.E accessor vary.
     */
    val fields =
        FontFamily(
            r_2.b(FontResources.settingFont, FontWeight.E.c(), FontStyle.b.b(), 0, 8, null),
            r_2.b(FontResources.settingFontVariant, FontWeight.E.d(), FontStyle.b.b(), 0, 8, null),
            r_2.b(FontResources.settingFontAlternate, FontWeight.E.a(), FontStyle.b.b(), 0, 8, null),
        )
}
