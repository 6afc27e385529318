package authentication

/** The app's authentication repository under the package the notification screens import. */
typealias AuthenticationRepository = nn.AuthenticationRepository
