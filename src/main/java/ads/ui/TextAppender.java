/*
 * Appends symbol to url in place, copies url's text into buffer, and returns a new builder holding
 * indent.
 */
package ads.ui;

public final class TextAppender {
    public static StringBuilder possiblyPrepareForNextSection(StringBuilder url, String symbol, StringBuilder buffer, String indent) {
        url.append(symbol);
        buffer.append(url.toString());
        return new StringBuilder(indent);
    }
}
