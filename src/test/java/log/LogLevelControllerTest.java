/*
 * Checks the controller's starting levels, warnings for logging and none for alerts, and that
 * setting a null log level throws a NullPointerException.
 */
package log;

import static org.junit.Assert.assertEquals;

import debug.LogLevel;

import org.junit.Test;

public class LogLevelControllerTest {
    @Test
    public void startsWithWarningsLoggedAndNoAlerts() {
        LogLevelController controller = new LogLevelController();
        assertEquals(LogLevel.WARN, controller.getLogLevel());
        assertEquals(LogLevel.NONE, controller.getAlertLevel());
    }

    @Test(expected = NullPointerException.class)
    public void nullLevelIsRejected() {
        new LogLevelController().setLogLevel(null);
    }
}
