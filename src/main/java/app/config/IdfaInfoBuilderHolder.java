/*
 * Holds one IdfaInfo.Builder in a public final field, assigned once by the constructor; a null
 * argument is kept as is.
 */
package app.config;

public final class IdfaInfoBuilderHolder {
    public final IdfaInfo.Builder builder;

    public IdfaInfoBuilderHolder(IdfaInfo.Builder builder) {
        this.builder = builder;
    }
}
