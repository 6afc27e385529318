/*
 * Encodes a TokenRoute as "token=<value>" for navigation routes and decodes it back, without
 * throwing on bad input.
 */
package app.navigation14

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import navtype.Codec

class TokenRouteCodec : DestinationsNavTypeSerializer<TokenRoute>, Codec<TokenRoute> {
    private val routePattern = Regex("token=(.+)")

    /**
     * find matches anywhere in the string and .+ is greedy, so "x?token=ab&y=1" gives "ab&y=1". No
     * match, including a bare "token=", gives an empty token.
     */
    override fun fromRouteString(routeStr: String): TokenRoute = try {
        val group = routePattern.find(routeStr)
            ?: throw Exception("$routeStr did not match correct format of \"$routePattern\"")
        val value = group.groupValues[1]
        TokenRoute(value)
    } catch (e: Exception) {
        TokenRoute("")
    }

    override fun toRouteString(value: TokenRoute): String = "token=" + value.token
}
