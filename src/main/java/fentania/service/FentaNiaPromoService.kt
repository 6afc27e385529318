package fentania.service

/** The content service behind the charge history promo; see [app.kraken.localization.LocalizedContentSource]. */
typealias FentaNiaPromoService = app.kraken.localization.LocalizedContentSource
