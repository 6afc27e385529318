package agreement

/** What a tap on a product agreement reports: the agreement tapped. */
typealias BrisaTecAction = BrisaTec
