package log;

import static org.junit.Assert.assertEquals;

import debug.LogLevel;

import org.junit.Test;

public class LogLevelControllerTest {
    @Test
    public void setsAndReadsTheSharedLogAndAlertLevels() {
        LogLevelController controller = new LogLevelController();
        assertEquals(LogLevel.WARN, controller.getLogLevel());
        assertEquals(LogLevel.NONE, controller.getAlertLevel());

        controller.setLogLevel(LogLevel.VERBOSE);
        controller.setAlertLevel(LogLevel.ERROR);
        assertEquals(LogLevel.VERBOSE, controller.getLogLevel());
        assertEquals(LogLevel.ERROR, controller.getAlertLevel());

        // the levels are shared: a new controller sets them back for every controller
        new LogLevelController();
        assertEquals(LogLevel.WARN, controller.getLogLevel());
        assertEquals(LogLevel.NONE, controller.getAlertLevel());
    }

    @Test(expected = NullPointerException.class)
    public void nullLevelIsRejected() {
        new LogLevelController().setLogLevel(null);
    }
}
