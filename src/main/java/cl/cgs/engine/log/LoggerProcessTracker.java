/*
 * Extends the log4j wrapper so that String messages logged through info(Object), error(Object) and
 * error(Object, Throwable) carry a header. The header names the calling class and method, read
 * from the current thread's stack trace. Non-String messages, and the debug, warn and fatal
 * levels, go through the parent unchanged.
 */
package cl.cgs.engine.log;

/**
 * Esta clase sirve de Tracker de procesos en la aplicacion para poder hacer un
 * tracking de algun proceso más detallado.
 */
public class LoggerProcessTracker extends LoggerWrapper {

    public LoggerProcessTracker() {
        super(LoggerProcessTracker.class);
    }

    @Override
    public void info(Object o, Throwable t) {
        // A String logged with a throwable goes out without the tracking header, unlike the other
        // overrides.
        if (o instanceof String) {
            LOG.info(o, t);
        } else {
            super.info(o, t);
        }
    }

    @Override
    public void info(Object o) {
        if (o instanceof String) {
            // Frame 0 is Thread.getStackTrace, frame 1 is this method and frame 2 is its caller. A
            // helper that wraps this logger would therefore be reported instead of its own caller.
            final String className = Thread.currentThread().getStackTrace()[2].getClassName();
            final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
            final String msg = (String) o;
            LOG.info(getInfoMsg(className, methodName, msg));
        } else {
            super.info(o);
        }
    }

    @Override
    public void error(Object o) {
        if (o instanceof String) {
            final String className = Thread.currentThread().getStackTrace()[2].getClassName();
            final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
            final String msg = (String) o;
            LOG.error(getInfoMsg(className, methodName, msg));
        } else {
            super.error(o);
        }
    }

    private String getInfoMsg(String className, String methodName, String msg) {
        StringBuilder buildString = new StringBuilder();
        // For example, class a.B, method run and message ok give "Tracking: a.B -> run:" then a
        // newline, "> ok" and a final newline.
        buildString.append("Tracking: ").append(className).append(" -> ").append(methodName).append(":\n")
                .append("> ").append(msg).append("\n");
        return buildString.toString();
    }

    @Override
    public void error(Object o, Throwable t) {
        if (o instanceof String) {
            final String className = Thread.currentThread().getStackTrace()[2].getClassName();
            final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
            final String msg = (String) o;
            LOG.error(getInfoMsg(className, methodName, msg), t);
        } else {
            super.error(o, t);
        }
    }

}
