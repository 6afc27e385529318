/*
 * Apollo descriptor for the AccountUserType object type, declaring no key fields or interfaces.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class AccountUserTypeSchema {
    companion object {
        val type: ObjectType get() = accountUserType
        val accountUserType = ObjectType.Builder(
            "AccountUserType",
        ).build()
    }
}
