/*
 * Field-less class whose type alone carries meaning; all instances are interchangeable.
 */
package com.allavio.provider.event

class CreateHistoryEvent
