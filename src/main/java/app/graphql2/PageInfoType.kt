package app.graphql2

class PageInfo {
    companion object {
        /**
         * Pairs with the after and first query arguments used for paging.
         */
        val type: M4.U_2 =
            M4.U_2.a_2("PageInfo").a()
    }
}
