/*
 * Holds no data; an instance's class alone is the message.
 */
package com.allavio.print.event

class ReShowEvent
