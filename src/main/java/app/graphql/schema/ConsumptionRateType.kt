/*
 * Declares the ConsumptionRate GraphQL object type, with no key fields or interfaces.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class ConsumptionRateType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ConsumptionRate").build()
    }
}
