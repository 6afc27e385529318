/*
 * Declares the ReferralInterface interface type, which ReferralTypeSchema lists as implemented.
 */
package app.banking

import com.apollographql.apollo.api.InterfaceType

class ReferralInterfaceSchema {
    companion object {
        val definition: InterfaceType = InterfaceType.Builder("ReferralInterface").build()
    }
}
