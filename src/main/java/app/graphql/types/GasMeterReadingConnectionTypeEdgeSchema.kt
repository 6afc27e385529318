package app.graphql.types

import M4.U_2

public class GasMeterReadingConnectionTypeEdgeSchema {
    public companion object {

        /**
         * Only this string names the type; the property name may change freely.
         */
        public val gasMeterReadingConnectionTypeEdgeSchema: U_2 =
            U_2.a_2("GasMeterReadingConnectionTypeEdge").a()
    }
}
