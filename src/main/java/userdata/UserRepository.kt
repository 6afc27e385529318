package userdata

/** The signed-in user's repository, under the name the home view state uses. */
typealias UserRepository = user.UserRepository
