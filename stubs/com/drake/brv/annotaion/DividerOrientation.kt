// Stand-in for the BRV library (com.drake.brv.annotaion.DividerOrientation): where DefaultDecoration draws.
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
