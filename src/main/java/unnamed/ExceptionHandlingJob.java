/*
 * Job node that sends each exception to ErrorSink.reportToContext and returns true to mark it
 * handled.
 */
package unnamed;

public class ExceptionHandlingJob extends NodeBase {
    @Override
    public final boolean handleException(Throwable exception) {
        ErrorSink.reportToContext(errorSink, exception);
        return true;
    }

    public ExceptionHandlingJob(TaskContext context, boolean active) {
        super(context, active);
    }
}
