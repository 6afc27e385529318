package snap.ui

import authmodel.UserToken
import nn.AuthenticationRepository

/** The signed-in user's token, null when signed out. */
internal fun AuthenticationRepository.getUserToken(): UserToken? = userToken
