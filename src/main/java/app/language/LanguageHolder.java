/*
 * Declares a getter and setter pair for a language string, leaving storage to each implementer.
 */
package app.language;

public interface LanguageHolder {

    String getLanguage();

    void setLanguage(String lang);

}
