/*
 * Runnable that records one log message and then walks it in 4000-character pieces. A record is
 * added only when the logger has session data, the level is 0 to 3, and LogController.shouldLog
 * passes for the setting keyed by the module id. That record carries the level, the session's
 * source, the message and the current time, and it is added under the session data's lock. The
 * chunk pass then checks each piece against shouldChunk, which also receives the sync flag, or for
 * level -1 against LogController.minLevel.
 */
package app.ads2;

import java.util.Date;

public final class ChunkedLogSender implements Runnable {
    public final LogController logger;

    public final int moduleId;

    public final String message;

    public final int level;

    public final boolean sync;

    @Override
    public final void run() {
        // Nothing is recorded when the logger has no session data or the level is outside 0 to 3,
        // but the chunk loop below still runs.
        if (this.logger.sessionData != null) {
            if (this.level == 3 && LogController.shouldLog(logger.settings.getSetting(Integer.toString(moduleId)), level)) {
                AdSessionData sessionData = this.logger.sessionData;
                // Locking on the session data keeps this addRecord from interleaving with other
                // code that synchronizes on the same object.
                synchronized (sessionData) {
                    LogRecord record = new LogRecord();
                    record.level = 3;
                    record.source = sessionData.source;
                    record.message = this.message;
                    if (record.timestamp == null) {
                        record.timestamp = new Date(System.currentTimeMillis());
                    }
                    sessionData.addRecord(record);
                }
            } else if (this.level == 2 && LogController.shouldLog((logger.settings.getSetting(Integer.toString(moduleId))), level)) {
                AdSessionData sessionData = this.logger.sessionData;
                synchronized (sessionData) {
                    LogRecord record = new LogRecord();
                    record.level = 2;
                    record.source = sessionData.source;
                    record.message = this.message;
                    if (record.timestamp == null) {
                        record.timestamp = new Date(System.currentTimeMillis());
                    }
                    sessionData.addRecord(record);
                }
            } else if (this.level == 1 && LogController.shouldLog(logger.settings.getSetting(Integer.toString(moduleId)), level)) {
                AdSessionData sessionData = this.logger.sessionData;
                synchronized (sessionData) {
                    LogRecord record = new LogRecord();
                    record.level = 1;
                    record.source = sessionData.source;
                    record.message = this.message;
                    if (record.timestamp == null) {
                        record.timestamp = new Date(System.currentTimeMillis());
                    }
                    sessionData.addRecord(record);
                }
            } else if (this.level == 0 && LogController.shouldLog(logger.settings.getSetting(Integer.toString(moduleId)), level)) {
                AdSessionData sessionData = this.logger.sessionData;
                synchronized (sessionData) {
                    LogRecord record = new LogRecord();
                    record.level = 0;
                    record.source = sessionData.source;
                    record.message = this.message;
                    if (record.timestamp == null) {
                        record.timestamp = new Date(System.currentTimeMillis());
                    }
                    sessionData.addRecord(record);
                }
            }
        }
        // Walks the message in chunks of at most 4000 characters
        for (int index = 0; index <= this.message.length() / 4000; index++) {
            // A length of 9000 gives 9000/4000 = 2, so indexes 0, 1 and 2 cover [0,4000),
            // [4000,8000) and [8000,9000); an exact multiple such as 8000 ends with the empty
            // range [8000,8000), and an empty message makes one pass over [0,0).
            int messageStartIndex = index * 4000;
            int messageEndIndex = Math.min((index + 1) * 4000, this.message.length());
            if (this.level == 3 && LogController.shouldChunk(logger.settings.getSetting(Integer.toString(moduleId)), 3, sync)) {
                this.message.substring(messageStartIndex, messageEndIndex);
            } else if (this.level == 2 && LogController.shouldChunk(logger.settings.getSetting(Integer.toString(moduleId)), 2, sync)) {
                this.message.substring(messageStartIndex, messageEndIndex);
            } else if (this.level == 1 && LogController.shouldChunk(logger.settings.getSetting(Integer.toString(moduleId)), 1, sync)) {
                this.message.substring(messageStartIndex, messageEndIndex);
            } else if (this.level == 0 && LogController.shouldChunk(logger.settings.getSetting(Integer.toString(moduleId)), 0, sync)) {
                this.message.substring(messageStartIndex, messageEndIndex);
            } else if (this.level == -1 && LogController.minLevel >= -1) {
                this.message.substring(messageStartIndex, messageEndIndex);
            }
        }
    }

    /**
     * Stores its inputs as given; a null message would throw at message.length() in run even when
     * no record is added.
     */
    public ChunkedLogSender(LogController logger, int moduleId, String message, int level, boolean sync) {
        this.logger = logger;
        this.moduleId = moduleId;
        this.message = message;
        this.level = level;
        this.sync = sync;
    }
}
