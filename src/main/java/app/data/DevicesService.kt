package app.data

/** The GraphQL service behind the devices and device alerts of an account; see [ReceiptRepository]. */
typealias DevicesService = ReceiptRepository
