/*
 * Declares the AccountUserType schema object, with no key fields or interfaces.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class AccountUserType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AccountUserType").build()
    }
}
