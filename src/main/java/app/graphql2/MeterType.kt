/*
 * Holds one shared GraphQL object type named Meter, built with no fields.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class MeterType {
    companion object {
        val meterType: ObjectType get() = type
        val type: ObjectType =
            ObjectType.Builder("Meter")
                .build()
    }
}
