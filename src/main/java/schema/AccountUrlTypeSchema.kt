/*
 * Apollo descriptor for the AccountUrlType object type, declaring no key fields or interfaces.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class AccountUrlTypeSchema {
    companion object {
        val type: ObjectType get() = accountUrlType
        val accountUrlType = ObjectType.Builder(
            "AccountUrlType",
        ).build()
    }
}
