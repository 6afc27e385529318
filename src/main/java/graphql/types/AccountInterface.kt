/*
 * Declares the schema interface type named AccountInterface, built once and shared through its
 * companion object.
 */
package graphql.types

import com.apollographql.apollo.api.InterfaceType


class AccountInterface {
    companion object {
        val accountInterface = InterfaceType.Builder("AccountInterface").build()
    }
}
