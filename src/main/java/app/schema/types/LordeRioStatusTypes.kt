package app.schema.types

import M4.U_2

class LordeRioStatusTypes {

    /**
     * Built by name with a_2 and completed by a(); holds no fields.
     */
    companion object {
        /**
         * LordeRioStatus object type for the schema
         */
        val lordeRioStatusType: U_2 = U_2.a_2("LordeRioStatus")
            .a()
    }
}
