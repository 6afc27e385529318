package energy.octopus.prirelin

import android.app.Application
import android.content.Context
import fd.AppSetup
import g4.a_2

class ApplicationContextInitialiser : a_2<Boolean> {
    override fun a() = emptyList<Class<out a_2<*>>>()

    override fun b(context: Context): Boolean {
        // The cast throws ClassCastException if the context given is not the Application.
        AppSetup.install(context as Application)
        return true
    }
}
