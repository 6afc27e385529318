package app.energy

import M4.U_2

public class LegalDocumentsOutput {
    public companion object {
        /**
         * Built from its name alone, with no field or interface lists.
         */
        public val legalDocumentsOutput: U_2 = U_2.a_2("LegalDocumentsOutput")
            .a()
    }
}
