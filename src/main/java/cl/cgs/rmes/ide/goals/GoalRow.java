/*
 * Holds one goal period as start and end instants in milliseconds plus the target value. It copies
 * itself through duplicate and persists its three fields as ODB attributes, using its class name
 * as the descriptor.
 */
package cl.cgs.rmes.ide.goals;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * One period of a goal: from, to (milliseconds) and the value (meta) in force between them.
 */
public class GoalRow implements ODBPersistent {

    /**
     * Start of the period in milliseconds; getGoalValue treats it as included.
     */
    private long fechaInicio;
    /**
     * End of the period in milliseconds; getGoalValue counts it as included only for zero-length
     * intervals.
     */
    private long fechaTermino;
    private double meta;

    public GoalRow() {
    }

    public GoalRow(long fechaInicio, long fechaTermino, double meta) {
        this.fechaInicio = fechaInicio;
        this.fechaTermino = fechaTermino;
        this.meta = meta;
    }

    public long getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(long fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public long getFechaTermino() {
        return fechaTermino;
    }

    public void setFechaTermino(long fechaTermino) {
        this.fechaTermino = fechaTermino;
    }

    public double getMeta() {
        return meta;
    }

    public void setMeta(double meta) {
        this.meta = meta;
    }

    /**
     * Copies all three fields, so edits to the copy leave this row unchanged; getGoalRowListCopy
     * relies on this.
     */
    public GoalRow duplicate() {
        return new GoalRow(fechaInicio, fechaTermino, meta);
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("fechaInicio", fechaInicio);
        e.setAttribute("fechaTermino", fechaTermino);
        e.setAttribute("meta", meta);
        return e;
    }

    @Override
    public String getDescriptorName() {
        // The full class name is the descriptor, so renaming or moving the class changes the name
        // persisted data is written under.
        return getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes default to 0, which for the two dates is the epoch instant.
        fechaInicio = e.getAttributeAsLong("fechaInicio", 0);
        fechaTermino = e.getAttributeAsLong("fechaTermino", 0);
        meta = e.getAttributeAsDouble("meta", 0);
    }
}
