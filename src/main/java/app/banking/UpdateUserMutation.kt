/*
 * Describes the UpdateUserMutation schema object, built with a name only.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class UpdateUserMutation {
    companion object {
        val updateUserMutationType = ObjectType.Builder(
	   "UpdateUserMutation"
        ).build()
    }
}
