package dashboard.config

import kraken.dashboard.config.KrakenBillingConfiguration
import kraken.dashboard.config.KrakenTalleTecConfiguration

/** The billing part of an app configuration. */
typealias BillingConfiguration = KrakenBillingConfiguration

/** The direct debit part of an app configuration. */
typealias BankDebitConfiguration = KrakenTalleTecConfiguration
