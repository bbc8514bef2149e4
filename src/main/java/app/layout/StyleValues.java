/*
 * A plain holder of public mutable integer counts, double sizes and strings.
 */
package app.layout;

public final class StyleValues {
    public int constCount;
    public int classCount;
    public int importCount;
    public int finalCount;
    public int whileCount;
    public int elseCount;
    public int caseCount;
    public int lineBreak;

    public double thisSize;
    public double caseSize;
    public double forSize;
    public double ifSize;
    public double newSize;

    public String doText;
    public String superText;
    public String gotoText;
    public String throwText;
    public String tryText;

    public String nativeText;

    /**
     * Sets nothing, so the numbers start at zero and the strings start as null.
     */
    public StyleValues() {
    }
}
