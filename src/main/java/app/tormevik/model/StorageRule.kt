package app.tormevik.model

/**
 * The rule for storage devices (batteries, and inverters where they are treated alike).
 */
data object StorageRule : DomainBase()
