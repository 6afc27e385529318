package app.tormevik.model

/**
 * The rule for devices that store no energy.
 */
data object StandardRule : DomainBase()
