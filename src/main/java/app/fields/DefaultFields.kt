package app.fields

import L1.C_2
import L1.n_2
import L1.r_2
import L1.x_2

/**
 * Holds one entry built from the default font; SettingFields builds three the same way.
 */
object DefaultFields {
    // The trailing 0, 8, null leave the last font parameter at its default.
    val fields = n_2.b(r_2.b(FontResources.defaultFont, C_2.E.c(), x_2.b.b(), 0, 8, null))
}
