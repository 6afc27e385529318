/*
 * Does no work itself; listing these two initialisers as dependencies makes App Startup run both
 * before this one returns true.
 */
package energy.octopus.prirelin

import android.content.Context
import energy.octopus.prirelin.common.database.SqlDelightInitialiser
import androidx.startup.Initializer

class SharedInitialiser : Initializer<Boolean> {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ApplicationContextInitialiser::class.java,
        SqlDelightInitialiser::class.java,
    )

    override fun create(context: Context) = true
}
