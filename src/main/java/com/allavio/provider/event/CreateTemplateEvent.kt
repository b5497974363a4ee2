/*
 * Field-less class: only its type carries meaning, so any instance serves.
 */
package com.allavio.provider.event

class CreateTemplateEvent
