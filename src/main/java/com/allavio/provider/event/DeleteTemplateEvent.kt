/*
 * Field-less class: only its type carries meaning, so instances are interchangeable.
 */
package com.allavio.provider.event

class DeleteTemplateEvent
