package app.account.screens

import banking.PlatformTokenInput
import com.apollographql.apollo.api.Adapter

/** Writes ObtainLongLivedRefreshTokenInput; the same adapter as [PlatformTokenInputAdapter]. */
val LongLivedRefreshTokenInputAdapter: Adapter<PlatformTokenInput>
    get() = PlatformTokenInputAdapter
