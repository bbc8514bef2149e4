/*
 * Hides the two locale lookups behind an interface that DefaultLocaleSource implements.
 */
package app.locale;

/**
 * 本地化运行时信息：语言与时区ID
 */
public interface LocaleSource {

    String getLanguage();

    String getTimeZoneId();
}
