/*
 * Runs at app startup through androidx.startup: it looks up the Hilt entry point from the context
 * and refreshes the session of the selected component, if one is present.
 */
package mobile.kraken.octopus.android.common.platform.initialiser

import dagger.hilt.EntryPoints
import android.content.Context
import app.selection.SelectionProvider
import androidx.startup.Initializer
import optional.unwrap

class OneSignalInitialiser : Initializer<Unit> {
    override fun create(context: Context) {
        initialiseOneSignal(context)
    }

    /**
     * No other initialisers must run first, so startup may run this one in any order.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    // Refreshes the session only when the optional component is present.
    fun initialiseOneSignal(context: Context) {
        EntryPoints.get(context, SelectionProvider::class.java).selection.unwrap()?.refreshSession()
    }
}
