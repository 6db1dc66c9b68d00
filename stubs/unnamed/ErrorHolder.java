// Stand-in for kotlin.Result.Failure (holds the exception of a failed runCatching).
package unnamed;

public final class ErrorHolder {
    public final Throwable exception;

    public ErrorHolder(Throwable exception) {
        this.exception = exception;
    }
}
