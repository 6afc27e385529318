package sessions

import app.flex.ui.ChargeHistoryUi

/** The loaded charge history: its sessions grouped by day, with the paging cursor. */
typealias ChargeSessionsList = ChargeHistoryUi
