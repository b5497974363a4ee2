/*
 * Reply to adding a group; it carries only the inherited code and message.
 */
package com.allavio.template.data.protocol.response;

public class AddGroupResponse extends EmptyDataResponse {
}
