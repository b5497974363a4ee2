package com.allavio.provider.event

/** Closes the screen whose route is [tag]. */
class FinishEvent {
    var tag: String? = null
}
