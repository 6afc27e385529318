package app.energy

import M4.U_2

public class Link {
    public companion object {
        /**
         * Built once from the name "Link", with nothing else passed.
         */
        public val link: U_2 = U_2.a_2("Link")
            .a()
    }
}
