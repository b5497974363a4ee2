/*
 * Unchecked exception carrying the failure reasons that EditorPanelAuth reports.
 */
package com.lee.editorpanel.auth;

public class EditorPanelAuthException extends RuntimeException {
    public EditorPanelAuthException(String message) {
        super(message);
    }

    public EditorPanelAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
