package users

/** The signed-in user's repository, under the name the contact details view state uses. */
typealias UserRepository = user.UserRepository
