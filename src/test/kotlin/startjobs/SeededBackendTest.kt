package startjobs

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.graphql.Seed

/**
 * The start command's backend: the seed file's areas start together (and the content service's), and Ada signs in with
 * her password and finds her account.
 */
class SeededBackendTest {
    private val http = HttpClient.newHttpClient()

    private fun post(url: String, query: String, token: String? = null): JsonObject {
        val body = buildJsonObject { put("query", JsonPrimitive(query)) }.toString()
        val request = HttpRequest.newBuilder(URI(url)).POST(HttpRequest.BodyPublishers.ofString(body))
            .header("Content-Type", "application/json").apply { if (token != null) header("Authorization", token) }.build()
        return Json.parseToJsonElement(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).jsonObject
    }

    @Test
    fun adaSignsInAndSeesHerAccount() {
        val seed = Seed.load()
        seed.cmsBackend()!!.close()
        seed.backend().use { backend ->
            val signIn = post(backend.url, """mutation { obtainKrakenToken(input: {email: "ada@example.com", password: "correct horse"}) { token } }""")
            val token = signIn["data"]!!.jsonObject["obtainKrakenToken"]!!.jsonObject["token"]!!.jsonPrimitive.content
            val viewer = post(backend.url, "{ viewer { givenName familyName accounts { number } } }", token)["data"]!!.jsonObject["viewer"]!!.jsonObject
            assertEquals("Ada Lovelace", viewer["givenName"]!!.jsonPrimitive.content + " " + viewer["familyName"]!!.jsonPrimitive.content)
            assertEquals("A-1234ABCD", viewer["accounts"]!!.jsonArray.single().jsonObject["number"]!!.jsonPrimitive.content)
        }
    }
}
