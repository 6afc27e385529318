/*
 * Declares a serializable two-step contract: decrypt an incoming challenge message into JSON with
 * a secret key, then build a response string for that JSON with a secret key.
 */
package crypto

import challenge.ChallengeMessageException
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.text.ParseException
import javax.crypto.SecretKey

interface ChallengeProtocol : Serializable {
    @Throws(T9.g_2::class, ChallengeMessageException::class, ParseException::class, JSONException::class)
    fun decryptChallenge(message: String, secretKey: SecretKey): JSONObject

    @Throws(T9.v_2::class, JSONException::class)
    fun createChallengeResponse(
        challengeRequest: JSONObject,
        secretKey: SecretKey
    ): String
}
