/*
 * Field-less class whose type alone carries meaning; instances hold no data.
 */
package com.allavio.provider.event

class DeleteHistoryEvent
