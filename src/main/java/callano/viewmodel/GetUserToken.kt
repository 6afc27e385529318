package callano.viewmodel

import authmodel.UserToken
import nn.AuthenticationRepository

/** The signed-in user's token, or null when there is none. */
internal fun AuthenticationRepository.getUserToken(): UserToken? = userToken
