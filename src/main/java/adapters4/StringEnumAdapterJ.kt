package adapters4

import app.energy.control.RequestStatus
import com.apollographql.apollo.api.Adapter

/**
 * The request status enum, read and written by its raw value.
 */
object StringEnumAdapterJ : Adapter<RequestStatus> by RequestStatusAdapter
