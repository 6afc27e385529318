package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class SteppedConsumptionRateType {
    public companion object {
        /**
         * No key fields or interfaces; it is not tied to ConsumptionRate here.
         */
        public val type: ObjectType = ObjectType.Builder("SteppedConsumptionRate").build()
    }
}
