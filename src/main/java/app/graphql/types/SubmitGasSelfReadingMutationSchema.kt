package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class SubmitGasSelfReadingMutationSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = submitGasSelfReadingSchema


        /**
         * GraphQL type names are case-sensitive, so this string must match exactly.
         */
        public val submitGasSelfReadingSchema: ObjectType =
            ObjectType.Builder("SubmitGasSelfReading").build()
    }
}
