package com.allavio.edit.rule

/**
 * Rotation steps of the editor's rotate buttons, in degrees.
 */
object RotationRule {
    private const val STEP = 90

    /**
     * The toolbar's rotate button turns the selection clockwise by one step.
     */
    fun rotation(): Int = STEP

    fun clockwise(): Int = STEP

    fun anClockwise(): Int = -STEP
}
