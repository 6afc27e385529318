package auth

/** The app's authentication repository under the package the security screens import. */
typealias AuthenticationRepository = nn.AuthenticationRepository
