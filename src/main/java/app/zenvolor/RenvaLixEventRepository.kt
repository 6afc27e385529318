package app.zenvolor

/** The saving-session events repository, as the view models here name it. */
typealias RenvaLixEventRepository = repository.ZenvoLorEventRepository
