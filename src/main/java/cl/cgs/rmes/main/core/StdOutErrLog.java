package cl.cgs.rmes.main.core;

import java.io.PrintStream;

import org.apache.log4j.Logger;

/**
 * Copies what the program prints on the standard and error outputs into the log, besides
 * printing it as before.
 */
public class StdOutErrLog {

    private static final Logger logger = Logger.getLogger(StdOutErrLog.class.getName());

    private StdOutErrLog() {
    }

    /**
     * Calling it again leaves the outputs as they are, so no text is logged twice.
     */
    public static synchronized void tieSystemOutAndErrToLog() {
        // Checking the current stream keeps a second call from wrapping a stream that already
        // logs.
        if (!(System.out instanceof LoggingPrintStream)) {
            System.setOut(new LoggingPrintStream(System.out, false));
        }
        if (!(System.err instanceof LoggingPrintStream)) {
            System.setErr(new LoggingPrintStream(System.err, true));
        }
    }

    /**
     * The flag is per thread, so one thread that is logging does not silence text printed by
     * another thread at the same time.
     */
    private static final ThreadLocal<Boolean> LOGGING = ThreadLocal.withInitial(() -> Boolean.FALSE);

    private static class LoggingPrintStream extends PrintStream {

        private final boolean error;

        LoggingPrintStream(PrintStream real, boolean error) {
            // Autoflush is on, so printed lines reach the real stream right away.
            super(real, true);
            this.error = error;
        }

        /**
         * Only text that passes through print(String) is logged.
         */
        @Override
        public void print(String s) {
            super.print(s);
            // what log4j itself prints here (e.g. its "no appenders" warning) is not logged again
            if (LOGGING.get()) {
                return;
            }
            LOGGING.set(Boolean.TRUE);
            try {
                if (error) {
                    logger.error(s);
                } else {
                    logger.info(s);
                }
            } finally {
                LOGGING.set(Boolean.FALSE);
            }
        }
    }
}
