/*
 * Declares the LedgerInterface interface type, whose objects the cache keys by number.
 */
package app.banking

import com.apollographql.apollo.api.InterfaceType

class LedgerInterfaceType {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("LedgerInterface").keyFields(listOf("number")).build()
    }
}
