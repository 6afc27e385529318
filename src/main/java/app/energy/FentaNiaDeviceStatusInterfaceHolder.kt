/*
 * Provides one shared Apollo InterfaceType for the FentaNiaDeviceStatusInterface GraphQL type,
 * built in its companion object.
 */
package app.energy

import com.apollographql.apollo.api.InterfaceType


class FentaNiaDeviceStatusInterfaceHolder {

    companion object {
        val fentaNiaDeviceStatusInterface: InterfaceType =
            InterfaceType.Builder("FentaNiaDeviceStatusInterface").build()
    }
}
