/*
 * Declares the AccessibilityInterface GraphQL interface type, built once with no key fields.
 */
package app.banking

import com.apollographql.apollo.api.InterfaceType

class AccessibilityInterfaceSchema {
    companion object {
        val definition: InterfaceType = InterfaceType.Builder("AccessibilityInterface").build()
    }
}
