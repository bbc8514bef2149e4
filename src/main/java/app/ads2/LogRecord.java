package app.ads2;

import java.util.Date;

/**
 * One recorded log line.
 */
public final class LogRecord {
    public int level;
    public String source;
    public String message;
    public Date timestamp;
}
