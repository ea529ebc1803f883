/*
 * Logs plain string info messages tagged with the calling class and method, which it finds from
 * the current thread's stack trace. Non-string messages, and every level other than info, fall
 * through to the inherited log4j calls.
 */
package cl.cgs.engine.log;

public class LoggerProcessTracker extends LoggerWrapper {

    public LoggerProcessTracker() {
        // The logger is named after this class, so the caller's identity reaches the output only
        // through the message text built below.
        super(LoggerProcessTracker.class);
    }

    @Override
    public void info(Object message, Throwable throwable) {
        if (message instanceof String) {
            String msg = (String) message;
            LOG.info(msg, throwable);
        } else {
            super.info(message, throwable);
        }
    }

    @Override
    public void info(Object message) {
        if (message instanceof String) {
            // index 2 is the caller of this method
            String className = Thread.currentThread().getStackTrace()[2]
                    .getClassName();
            String methodName = Thread.currentThread().getStackTrace()[2]
                    .getMethodName();
            String msg = (String) message;
            LOG.info(getInfoMsg(className, methodName, msg));
        } else {
            super.info(message);
        }
    }

    /**
     * For class a.B, method run and message go, this builds "Tracking: a.B -> run:\tgo\n", with a
     * tab before the message and a newline at the end.
     */
    private String getInfoMsg(String className, String methodName, String msg) {
        String msgRetrun;
        msgRetrun = "Tracking: " + className + " -> " + methodName
                + ":\t" + msg
                + "\n";
        return msgRetrun;
    }
}
