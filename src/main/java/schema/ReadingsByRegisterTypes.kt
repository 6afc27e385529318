/*
 * Holds schema ObjectType definitions for the two register reading types. Each is built once, when
 * its companion is first used, and carries only a name.
 */
package schema

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of electricityMeterReadingsByRegister.
 */
class ElectricityMeterReadingsByRegisterKind {
    companion object {
        /**
         * The type name ends in Type, unlike the class name, so look it up by this string.
         */
        val type: ObjectType = ObjectType.Builder("ElectricityMeterReadingsByRegisterType").build()
    }
}

/**
 * Schema type of gasMeterReadingsByRegister.
 */
class GasMeterReadingsByRegisterKind {
    companion object {
        val type: ObjectType = ObjectType.Builder("GasMeterReadingsByRegisterType").build()
    }
}
