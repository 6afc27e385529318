package mobile.kraken.octopus.android.common.platform.initialiser

import Lf.c_2
import android.content.Context
import app.selection.SelectionProvider
import z3.a_2

class OneSignalInitialiser : a_2<Unit> {
    override fun b(context: Context) {
        initialiseOneSignal(context)
    }

    /**
     * Returns an empty list, so this initialiser names no other a_2 class.
     */
    override fun a(): List<Class<out a_2<*>>> = emptyList()

    // Refreshes the session only when the optional component is present.
    fun initialiseOneSignal(context: Context) {
        pk.a_2.b(c_2.a(context, SelectionProvider::class.java).selection)?.refreshSession()
    }
}
