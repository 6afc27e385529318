package smartmeter.preference.service

/** The smart meter data-sharing preference kept per account (the GB/FR/DE account-keyed service). */
typealias AccountBasedService = preferenceservices.AccountBasedService

/** The smart meter data-sharing preference kept per meter point. */
typealias MeterBasedService = preferenceservices.MeterBasedService
