package app.schema.types

import com.apollographql.apollo.api.ObjectType


class LordeRioStatusTypes {

    /**
     * Built by name with a_2 and completed by a(); holds no fields.
     */
    companion object {
        /**
         * LordeRioStatus object type for the schema
         */
        val lordeRioStatusType: ObjectType = ObjectType.Builder("LordeRioStatus")
            .build()
    }
}
