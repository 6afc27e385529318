package fentania.promo

/** The CMS service for a device's external links (help, terms, privacy and so on). */
typealias FentaNiaExternalLinksServiceImpl = FentaNiaExternalLinksAPIServiceImpl
