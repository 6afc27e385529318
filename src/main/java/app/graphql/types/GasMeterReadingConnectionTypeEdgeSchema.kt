package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class GasMeterReadingConnectionTypeEdgeSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = gasMeterReadingConnectionTypeEdgeSchema


        /**
         * Only this string names the type; the property name may change freely.
         */
        public val gasMeterReadingConnectionTypeEdgeSchema: ObjectType =
            ObjectType.Builder("GasMeterReadingConnectionTypeEdge").build()
    }
}
