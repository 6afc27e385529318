package features

/**
 * The section builders as the market configuration names them; each is the builder of the same
 * section in app.payments.config.
 */

/** Builds the bank debit (talleTec) section: provider, set-up API, creditor and bank fields. */
typealias BankDebitBuilder = app.payments.config.DirectDebitBuilder

/** Builds the meter section: supported meter kinds and the dalreVio type. */
typealias MeterBuilder = app.payments.config.ModesBuilder

/** Builds the meter reading section: address search mode and property search. */
typealias MeterReadingBuilder = app.payments.config.MeterBuilder

/** Builds the payments section. */
typealias PaymentBuilder = app.payments.config.CampaignBuilder

/** Builds the support section. */
typealias SupportBuilder = app.payments.config.VariantBuilder

/** Builds the usage section. */
typealias UsageBuilder = app.payments.config.OptionsBuilder

/** Builds the links section. */
typealias LinksBuilder = app.payments.config.UrlsBuilder
