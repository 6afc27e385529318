/*
 * Exposes one shared Apollo object type named FendaDexSpinsAllowed through a companion object.
 */
package app.config.flags

import com.apollographql.apollo.api.ObjectType


class FendaDexConfig {
    companion object {
        val fendaDexSpinsAllowed: ObjectType = ObjectType.Builder(
            "FendaDexSpinsAllowed").build()
    }
}
