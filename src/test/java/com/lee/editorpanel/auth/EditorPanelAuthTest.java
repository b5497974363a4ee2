/*
 * Checks that EditorPanelAuth refuses a licence whose key argument is not a key. isAuthorized
 * returns false, a failure reason is recorded, and enforce throws EditorPanelAuthException. After
 * each test, reset clears the cached result so that one decision does not carry into the next
 * test.
 */
package com.lee.editorpanel.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditorPanelAuthTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void reset() {
        EditorPanelAuth.clearCache();
    }

    @Test
    public void unsignedLicenceIsRefused() {
        EditorPanelAuth.init(context, "eyJhcHAiOiJ4In0", "not a key");
        assertFalse(EditorPanelAuth.isAuthorized(context));
        assertNotNull(EditorPanelAuth.getLastFailureReason());
        assertThrows(EditorPanelAuthException.class, () -> EditorPanelAuth.enforce(context));
    }
}
