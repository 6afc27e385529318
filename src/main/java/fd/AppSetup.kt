package fd

import android.app.Application

/**
 * Holds the Application once startup has installed it, for code that needs the application
 * context outside of Android components.
 */
object AppSetup {
    lateinit var application: Application
        private set

    fun install(application: Application) {
        this.application = application
    }
}
