package app.tormevik.model

/**
 * The rule for devices and markets with no specific rule.
 */
data object DefaultRule : DomainBase()
