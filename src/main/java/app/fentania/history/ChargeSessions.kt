package app.fentania.history

/** The loaded charge history the screen lists: its sessions grouped by day, with the paging cursor. */
typealias ChargeSessions = sessions.ChargeSessionsList
