package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class GasMeterReadingSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = gasMeterReadingSchema


        /**
         * The string keeps the "Type" suffix that the Kotlin class name drops.
         */
        public val gasMeterReadingSchema: ObjectType = ObjectType.Builder("GasMeterReadingType").build()
    }
}
