/*
 * Serializable base for requests that report a kind code and a string result, with params starting
 * as an empty array.
 */
package app.placement;

import java.io.Serializable;

public abstract class BaseRequest implements Serializable {
    public String[] params = new String[0];

    public abstract int getKind();

    public abstract String getResult();
}
