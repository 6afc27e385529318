package app.fields

import L1.C_2
import L1.n_2
import L1.r_2
import L1.x_2

object SettingFields {
    /**
     * Uses the same argument pattern as DefaultFields; only the font and the C_2.E accessor vary.
     */
    val fields =
        n_2.b(
            r_2.b(FontResources.settingFont, C_2.E.c(), x_2.b.b(), 0, 8, null),
            r_2.b(FontResources.settingFontVariant, C_2.E.d(), x_2.b.b(), 0, 8, null),
            r_2.b(FontResources.settingFontAlternate, C_2.E.a(), x_2.b.b(), 0, 8, null),
        )
}
