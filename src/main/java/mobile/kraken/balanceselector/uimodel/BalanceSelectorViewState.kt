package mobile.kraken.balanceselector.uimodel

/** The balance (ledger) selector's state, under the name the billing state reads it by. */
typealias BalanceSelectorViewState = app.ledger.LedgerState
