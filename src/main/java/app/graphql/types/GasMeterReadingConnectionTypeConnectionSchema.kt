package app.graphql.types

import M4.U_2

public class GasMeterReadingConnectionTypeConnectionSchema {
    public companion object {

        /**
         * Like the agreement connection type, this name repeats "Connection", so keep it verbatim.
         */
        public val gasMeterReadingConnectionTypeConnectionSchema: U_2 =
            U_2.a_2("GasMeterReadingConnectionTypeConnection").a()
    }
}
