package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class GasMeterReadingConnectionTypeConnectionSchema {
    public companion object {

        /**
         * Like the agreement connection type, this name repeats "Connection", so keep it verbatim.
         */
        public val gasMeterReadingConnectionTypeConnectionSchema: ObjectType =
            ObjectType.Builder("GasMeterReadingConnectionTypeConnection").build()
    }
}
