package energy.octopus.network.model

import ta0.q

/**
 * fromDate, toDate and issuedDate may each be null independently.
 */
data class Bill(val id: String, val billType: BillType, val fromDate: q?, val toDate: q?, val issuedDate: q?)
