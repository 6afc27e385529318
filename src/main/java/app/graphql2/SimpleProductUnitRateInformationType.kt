/*
 * Holds one shared GraphQL object type named SimpleProductUnitRateInformation, exposed only
 * through type, with no named accessor.
 */
package app.graphql2

import com.apollographql.apollo.api.ObjectType

class SimpleProductUnitRateInformationType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("SimpleProductUnitRateInformation")
                .build()
    }
}
