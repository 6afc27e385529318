/*
 * Holds one shared Apollo InterfaceType for the FentaNiaDeviceInterface GraphQL interface.
 */
package app.energy

import com.apollographql.apollo.api.InterfaceType


class FentaNiaDeviceInterfaceHolder {
    companion object {
        val fentaNiaDeviceInterface: InterfaceType = InterfaceType.Builder("FentaNiaDeviceInterface").build()
    }
}
