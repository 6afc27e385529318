package app.tormevik.model

/** A device rule domain: decides which notification explainer a device shows. */
data object SmartTariff : DomainBase()
