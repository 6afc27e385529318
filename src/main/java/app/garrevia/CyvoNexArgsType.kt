/*
 * Converts screen arguments to and from a route string made of params[key]=value pairs joined by
 * &, with values URL-encoded as UTF-8. Encoding rejects duplicate keys and the reserved back-flag
 * key, then appends the back flag as one more pair. Decoding parses the pairs, rejects duplicates,
 * and moves the reserved pair into the flag.
 */
package app.garrevia

import garrevia.domain.CyvoNexParam
import serialization.Codec
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.text.Charsets

public class CyvoNexArgsType : Codec<CyvoNexArgs> {
    override fun toRouteString(value: CyvoNexArgs): String {
        // Keeps the first param for each key. A shorter list means there were duplicates, which
        // the require below turns into an IllegalArgumentException.
        val newParams = value.params.fold(mutableListOf<CyvoNexParam>()) { accList, param ->
            if (accList.none { it.key == param.key }) {
                accList.add(param)
            }
            accList
        }.also { newParams ->
            require(
                newParams.size == value.params.size &&
                    value.params.none { it.key == SERIALIZER_KEY_ALLOW_BACK }
            ) {
                "${CyvoNexArgs::class.simpleName} includes a duplicate key: ${value.params}"
            }
        }
        // allowBack travels as one more param under the reserved key. For example, a=x&y with
        // allowBack true encodes to params[a]=x%26y&params[SERIALIZER_KEY_ALLOW_BACK]=true.
        return newParams.joinToString<CyvoNexParam>("&") {
            val escapedValue = URLEncoder.encode(it.value, Charsets.UTF_8.name())
            "params[${it.key}]=$escapedValue"
        } + "&params[$SERIALIZER_KEY_ALLOW_BACK]=${URLEncoder.encode(value.allowBack.toString(), Charsets.UTF_8.name())}"
    }

    override fun fromRouteString(routeStr: String): CyvoNexArgs {
        // Keys may hold any character except ], and values stop at the next &, so values must stay
        // encoded. For example, params[a]=x%26y decodes to key a with value x&y.
        val params = Regex("params\\[([^\\]]+)\\]=([^\\&]*)").findAll(routeStr).map { result ->
            val key = result.groupValues[1]
            val value = URLDecoder.decode(result.groupValues[2], Charsets.UTF_8.name())
            CyvoNexParam(key, value)
        }.toMutableList()
        params.fold(mutableSetOf<CyvoNexParam>()) { accSet, e ->
            if (accSet.none { it.key == e.key }) {
                accSet.add(e)
            }
            accSet
        }.also {
            require(it.size == params.size) {
                "${CyvoNexArgs::class.simpleName} includes a duplicate key: $params"
            }
        }
        // A missing reserved pair yields null, which toBoolean maps to false. removeIf mutates the
        // parsed list before it is copied.
        return CyvoNexArgs(
            allowBack = params.find { it.key == SERIALIZER_KEY_ALLOW_BACK }?.value.toBoolean(),
            params = params.also { list ->
                list.removeIf { it.key == SERIALIZER_KEY_ALLOW_BACK }
            }.toList()
        )
    }

    companion object {
        private const val SERIALIZER_KEY_ALLOW_BACK = "SERIALIZER_KEY_ALLOW_BACK"
    }
}
