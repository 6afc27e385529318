package app.banking

import M4.U_2
import M4.q_2

class Mutation {
    companion object {
        val mutationType = U_2.a_2(
	   "Mutation"
        ).a()
        /**
         * Twelve distinct instances share the name "input", so referring to one picks that
         * instance, not the name.
         */
        val inputOne = q_2.a_2(
	   "input"
        ).a()
        val inputTwo = q_2.a_2(
	   "input"
        ).a()
        val inputThree = q_2.a_2(
	   "input"
        ).a()
        val inputFour = q_2.a_2(
	   "input"
        ).a()
        val inputFive = q_2.a_2(
	   "input"
        ).a()
        val inputSix = q_2.a_2(
	   "input"
        ).a()
        val inputSeven = q_2.a_2(
	   "input"
        ).a()
        val inputEight = q_2.a_2(
	   "input"
        ).a()
        val inputNine = q_2.a_2(
	   "input"
        ).a()
        val inputTen = q_2.a_2(
	   "input"
        ).a()
        val inputEleven = q_2.a_2(
	   "input"
        ).a()
        val inputTwelve = q_2.a_2(
	   "input"
        ).a()
    }
}
