/*
 * Defines one Apollo object type, built once in the companion object.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class ObtainKrakenJwtOperation {
    companion object {
        val operation: ObjectType = ObjectType.Builder("ObtainKrakenJSONWebToken").build()
    }
}
