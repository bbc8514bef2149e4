package app.locale;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class DefaultLocaleSourceTest {
    @Test
    public void givesTheDefaultLanguageAndTimeZone() {
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        try {
            Locale.setDefault(Locale.forLanguageTag("zh-Hans-CN"));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            LocaleSource source = new DefaultLocaleSource();
            assertEquals("zh", source.getLanguage());
            assertEquals("Asia/Shanghai", source.getTimeZoneId());
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }
}
