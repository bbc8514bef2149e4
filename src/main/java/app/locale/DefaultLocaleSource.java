package app.locale;

import java.util.Locale;
import java.util.TimeZone;

public final class DefaultLocaleSource implements LocaleSource {

    @Override
    public final String getTimeZoneId() {
        // Reads the JVM default on every call, so later changes to the default are seen.
        TimeZone timezone = TimeZone.getDefault();
        return timezone.getID();
    }
    @Override
    public final String getLanguage() {
        Locale locale = Locale.getDefault();
        // Language code only, without country or script.
        return locale.getLanguage();
    }
}
