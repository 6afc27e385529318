/*
 * Apollo descriptor for the Register object type, declaring no key fields.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class RegisterSchema {
    companion object {
        val type: ObjectType get() = registerType
        val registerType = ObjectType.Builder(
            "Register",
        ).build()
    }
}
