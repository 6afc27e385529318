/*
 * Holds a device's optional payment mode, its id and GraphQL type name.
 */
package app.adapter3

import com.apollographql.apollo.api.Fragment
import app.energy.control.PaymentMode

data class Device (val paymentMode: PaymentMode?, val deviceId: String, val __typename: String) : Fragment.Data
