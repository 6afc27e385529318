/*
 * Installs AppSetup with the application object as an androidx.startup initialiser that has no
 * dependencies.
 */
package energy.octopus.prirelin

import android.app.Application
import android.content.Context
import fd.AppSetup
import androidx.startup.Initializer

class ApplicationContextInitialiser : Initializer<Boolean> {
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    override fun create(context: Context): Boolean {
        // The cast throws ClassCastException if the given context is not an Application.
        AppSetup.install(context as Application)
        return true
    }
}
