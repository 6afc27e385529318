/*
 * Exposes a single Apollo object type for the long-lived refresh token operation.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class ObtainLongLivedRefreshTokenOperation {
    companion object {
        val operation: ObjectType = ObjectType.Builder("ObtainLongLivedRefreshToken").build()
    }
}
