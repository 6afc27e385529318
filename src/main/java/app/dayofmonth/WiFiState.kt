package app.dayofmonth

import app.R

/**
 * The drawable resources of the direct-debit payment screen, by the names that screen uses.
 */
object WiFiState {
    val calendar: Int = R.drawable.calendar
    val edit: Int = R.drawable.direct_debit_edit
}
