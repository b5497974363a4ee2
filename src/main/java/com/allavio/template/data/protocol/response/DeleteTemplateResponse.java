/*
 * Reply to deleting a template; it carries only the inherited code and message.
 */
package com.allavio.template.data.protocol.response;

public class DeleteTemplateResponse extends EmptyDataResponse {
}
