package app.config;

public final class ErrorReportBuilderHolder {
    public final ErrorReport2.Builder builder;

    public ErrorReportBuilderHolder(ErrorReport2.Builder builder) {
        this.builder = builder;
    }
}
