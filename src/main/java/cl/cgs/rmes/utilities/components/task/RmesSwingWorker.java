/*
 * Runs a task set as a listener on a SwingWorker background thread and sends its Result to a
 * success or an error callback when it finishes. The listeners must be set before execute:
 * doInBackground reads the task listener on the worker thread, and done reads the other two on the
 * Swing thread afterwards. A task can fail either by returning Result.error or by throwing, and
 * both paths end at the error listener.
 */
package cl.cgs.rmes.utilities.components.task;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.apache.log4j.Logger;

/**
 * SwingWorker armado con listeners: la tarea (TaskListener) corre en segundo plano y devuelve un
 * Result; al terminar, en el hilo de Swing, se avisa al SuccessListener o al ErrorListener.
 */
public class RmesSwingWorker extends SwingWorker<RmesSwingWorker.Result, Void> {

    private static final Logger logger = Logger.getLogger(RmesSwingWorker.class);

    public interface TaskListener {
        Result doInBackground();
    }

    public interface SuccessListener {
        void sucess(Result result);
    }

    public interface ErrorListener {
        void error(Exception exception, String userMsg);
    }

    /**
     * Resultado de la tarea: terminada bien, o con la excepcion y el mensaje para el usuario.
     */
    public static class Result {

        private final Exception exception;
        private final String userMsg;

        private Result(Exception exception, String userMsg) {
            this.exception = exception;
            this.userMsg = userMsg;
        }

        public static Result done() {
            return new Result(null, null);
        }

        public static Result error(Exception exception, String userMsg) {
            return new Result(exception, userMsg);
        }

        /**
         * Error status depends only on the exception, so Result.error(null, "msg") counts as
         * success and goes to the success listener.
         */
        public boolean isError() {
            return exception != null;
        }

        public Exception getException() {
            return exception;
        }

        public String getUserMsg() {
            return userMsg;
        }
    }

    private TaskListener taskListener;
    private SuccessListener successListener;
    private ErrorListener errorListener;

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void setSucessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    protected Result doInBackground() throws Exception {
        // With no task set, the worker finishes at once as a success.
        return taskListener != null ? taskListener.doInBackground() : Result.done();
    }

    @Override
    protected void done() {
        Result result;
        try {
            result = get();
        } catch (InterruptedException ex) {
            // Catching the exception clears the thread's interrupt flag, so it is set again here.
            Thread.currentThread().interrupt();
            result = Result.error(ex, ex.getMessage());
        } catch (ExecutionException ex) {
            // The task's own exception is unwrapped for the listener. If the thrown cause is an
            // Error rather than an Exception, the ExecutionException itself is passed on. Only
            // thrown failures are logged, not errors returned in a Result.
            Exception cause = ex.getCause() instanceof Exception ? (Exception) ex.getCause() : ex;
            logger.error("Error en la tarea", cause);
            result = Result.error(cause, cause.getMessage());
        }
        if (result.isError()) {
            if (errorListener != null) {
                errorListener.error(result.getException(), result.getUserMsg());
            }
        } else if (successListener != null) {
            successListener.sucess(result);
        }
    }
}
