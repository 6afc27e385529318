/*
 * Holds the fields shared by smart meter devices: the payment mode, the device id and __typename.
 * ElectricityMeterSelections and GasMeterPointSelections use this list inside fragments on
 * SmartMeterDeviceType.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.energy.control.PaymentMode
import app.energy.control.StringType

object PaymentModeSelections {
    /**
     * paymentMode is nullable, while deviceId and __typename are required.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("paymentMode", PaymentMode.descriptor).build(),
        CompiledField.Builder("deviceId", StringType.stringType.notNull()).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
}
