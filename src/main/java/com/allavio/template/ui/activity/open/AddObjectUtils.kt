package com.allavio.template.ui.activity.open

object AddObjectUtils {

    /**
     * Whether two dotted file versions agree in their first [depth] parts ("1.2" and "1.2.0" do).
     * A null version agrees with nothing; a part that is not a number counts as 0.
     */
    fun compare(version: String?, other: String?, depth: Int): Boolean {
        if (version == null || other == null) return false
        val parts = version.split(".")
        val otherParts = other.split(".")
        for (i in 0 until depth) {
            val part = parts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val otherPart = otherParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (part != otherPart) return false
        }
        return true
    }
}
