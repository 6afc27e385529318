package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class GasMeterReadingConnectionTypeConnectionSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = gasMeterReadingConnectionTypeConnectionSchema


        /**
         * Like the agreement connection type, this name repeats "Connection", so keep it verbatim.
         */
        public val gasMeterReadingConnectionTypeConnectionSchema: ObjectType =
            ObjectType.Builder("GasMeterReadingConnectionTypeConnection").build()
    }
}
