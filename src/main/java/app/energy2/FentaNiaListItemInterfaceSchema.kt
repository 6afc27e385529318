/*
 * Holds the FentaNiaListItemInterface interface type, built from its name alone.
 */
package app.energy2

import com.apollographql.apollo.api.InterfaceType

class FentaNiaListItemInterfaceSchema {
    companion object {
        val type = InterfaceType.Builder("FentaNiaListItemInterface").build()
    }
}
