/*
 * Base for the cost report columns: each column resolves a Subsystem row to its
 * LCCSystemParameters through the LCCParameters given at construction. Subclasses supply the name,
 * value, editor and write-back, while this class supplies the shared behaviour. One renderer and
 * one comparator are created per column and returned for every cell. Editability is a fixed flag
 * chosen at construction, and isEditableOnEvent further limits which events may start editing.
 */
package cl.cgs.lcc.data.parameters.report.cost.columns;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.config.LCCSystemParameters;
import cl.cgs.lcc.data.parameters.report.cost.renderer.LCCCostTableRenderer;
import cl.cgs.lcc.data.parameters.report.general.comparator.LCCCostComparator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.util.EventObject;

import javax.swing.JTable;

public abstract class LCCCostColumn implements RmesTableColumn<Subsystem> {

    /**
     * One comparator instance per column, reused for every sort.
     */
    private final LCCCostComparator comparator = new LCCCostComparator();

    /**
     * One renderer instance per column, returned for every cell regardless of row or selection.
     */
    private final LCCCostTableRenderer renderer = new LCCCostTableRenderer();

    private final boolean editable;

    private final LCCParameters parameters;

    public LCCCostColumn(LCCParameters parameters, boolean editable) {
        this.parameters = parameters;
        this.editable = editable;
    }

    @Override
    public RmesCellRenderer loadRenderer(Subsystem row, JTable table, Object value, boolean isSelected, boolean hasFocus,
            int rowIndex, int columnIndex) {
        return this.renderer;
    }

    public boolean isEditable() {
        return editable;
    }

    // Editing starts only on a double click
    public boolean isEditableOnEvent(EventObject e, RmesTableModelEditable model, int row, int col) {
        // A single click returns false and a click count of two or more returns true; key presses
        // and other non-mouse events return false.
        if(e instanceof MouseEvent) {
            return (((MouseEvent)e).getClickCount() >= 2);
        }
        else {
            return false;
        }
    }

    public Comparator getComparator() {
        return comparator;
    }

    /**
     * No tooltip is offered unless a subclass overrides this.
     */
    public String getToolTip() {
        return null;
    }

    /**
     * Formats value through RmesNumberFormat with a precision argument of 2.
     */
    protected String formatDouble(double value) {
        return RmesNumberFormat.format(2, value);
    }

    /**
     * Looks up the row's cost settings in the shared parameters; every subclass reads and writes
     * row data through this method.
     */
    public LCCSystemParameters getSystemParameters(Subsystem system) {
        return this.parameters.getSystemParameters(system);
    }
}
