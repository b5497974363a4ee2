package com.allavio.base.data.protocol

/**
 * A request body of the template services.
 */
interface IRequest
