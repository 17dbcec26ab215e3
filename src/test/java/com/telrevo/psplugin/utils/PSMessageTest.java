/*
 * Checks that PSMessage delivers data and errors as JSON to the PSPlugin game object's
 * OnDataReceive method, read back from the Unity log tag.
 */
package com.telrevo.psplugin.utils;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PSMessageTest {
    @Test
    public void dataAndErrorsReachPSPluginAsJson() {
        PSMessage message = new PSMessage();
        message.sendData("score", "42");
        // The two-argument sendError still writes a message field, empty here, so both error forms
        // share one JSON shape.
        message.sendError("login", "7");
        message.sendError("login", "8", "denied");
        // The Unity stand-in logs the game object, the method and the message.
        assertEquals(asList(
                "PSPlugin OnDataReceive {\"name\":\"score\",\"data\":\"42\"}",
                "PSPlugin OnDataReceive {\"name\":\"login\",\"error\":{\"code\":\"7\",\"message\":\"\"}}",
                "PSPlugin OnDataReceive {\"name\":\"login\",\"error\":{\"code\":\"8\",\"message\":\"denied\"}}"),
                ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(toList()));
    }
}
