package app.banking

class JsonStringType {
    companion object {
        /**
         * The name is spelled "JSONString" and is paired with the string "kotlin.Any".
         */
        val type: M4.D_2 = M4.D_2("JSONString", "kotlin.Any")
    }
}
