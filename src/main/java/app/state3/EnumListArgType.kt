/*
 * Converts lists of enum values used as arguments. The Bundle and SavedStateHandle paths store the
 * list as a Serializable, while serialize and parse use a bracketed string. serialize writes
 * "[A,B]", and parse splits it back, resolving each name through EnumSupport.fromName for the enum
 * class given to the constructor.
 */
package app.state3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.arg.ArgumentType
import app.enums.EnumSupport

public class EnumListArgType<E : Enum<*>>(private val enumType: Class<E>) : ArgumentType<ArrayList<E>?>() {
    override fun get(
        bundle: Bundle,
        key: String,
    ): ArrayList<E>? {
        @Suppress("UNCHECKED_CAST")
        return bundle.getSerializable(key) as ArrayList<E>?
    }

    override fun parse(value: String): ArrayList<E>? {
        val enumList: ArrayList<E>?
        if (value == "\u0002null\u0003") {
            enumList = null
        } else if (value == "[]") {
            enumList = ArrayList()
        } else {
            // Drops the first and last characters, taken to be brackets, so "[A,B]" gives "A,B".
            // Input shorter than two characters makes subSequence throw.
            val itemList = value.subSequence(1, value.length - 1)
            val items =
                if (itemList.contains("%2C")) {
                    itemList.split("%2C")
                } else {
                    itemList.split(",")
                }
            enumList =
                items.mapTo(ArrayList(), {
                    // Names are not trimmed, so "A, B" looks up " B".
                    EnumSupport.fromName(
                        enumType,
                        it,
                    )
                })
        }
        return enumList
    }

    override fun getFromSavedStateHandle(
        savedStateHandle: SavedStateHandle,
        key: String,
    ): ArrayList<E>? {
        @Suppress("UNCHECKED_CAST")
        return savedStateHandle[key] as ArrayList<E>?
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<E>?,
    ) {
        bundle.putSerializable(key, value)
    }

    /**
     * Null becomes a percent-escaped marker. Otherwise names are joined by commas, so [RED, BLUE]
     * gives "[RED,BLUE]" and an empty list gives "[]".
     */
    override fun serialize(value: ArrayList<E>?): String =
        if (value == null) {
            "%02null%03"
        } else {
            "[" + value.joinToString(",") { it.name } + "]"
        }
}
