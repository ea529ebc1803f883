/*
 * Receives full and partial status messages for a task.
 */
package cl.cgs.opm.core.elements.task;

public interface OpmIndeterminateTask {

    public void setMessage(String msg);

    public void setPartialMessage(String msg);
}
