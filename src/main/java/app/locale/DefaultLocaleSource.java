/*
 * Answers LocaleSource from JVM defaults, the default time zone's ID and the default locale's
 * language, and reads them afresh on each call.
 */
package app.locale;

import java.util.Locale;
import java.util.TimeZone;

public final class DefaultLocaleSource implements LocaleSource {

    @Override
    public final String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
    @Override
    public final String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
