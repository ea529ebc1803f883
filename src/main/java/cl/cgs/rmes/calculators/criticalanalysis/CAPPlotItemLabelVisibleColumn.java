/*
 * Table column over Subsystem rows that shows and toggles whether each point's label is drawn on a
 * CAPPlotPanel. The value is not stored in the table model: getValue reads it from the plot panel
 * each time. A mouse click flips it there, then repaints the table so the check box reads the new
 * state.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnBasic;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererCheck;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;

/**
 * Check-box column telling whether each subsystem's point shows its label on the plot. A click
 * toggles the label directly on the plot; no cell editor is opened.
 */
public class CAPPlotItemLabelVisibleColumn extends RmesTableColumnBasic<Subsystem> {

    /**
     * Only stored and returned by getContext; no method here reads it.
     */
    private final CAPSubcontext context;
    private final CAPPlotPanel panelPlot;
    /**
     * One renderer instance is returned for every cell of this column.
     */
    private final RmesCellRendererCheck checkRenderer = new RmesCellRendererCheck();

    public CAPPlotItemLabelVisibleColumn(CAPSubcontext context, CAPPlotPanel panelPlot) {
        super(Keys.get("Etiqueta"));
        this.context = context;
        this.panelPlot = panelPlot;
    }

    public CAPSubcontext getContext() {
        return context;
    }

    @Override
    public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
        // Read live from the plot panel, so the cell is correct after any repaint, whoever changed
        // the label state.
        return panelPlot.isItemLabelVisible(ss);
    }

    @Override
    public RmesCellRenderer loadRenderer(Subsystem row, JTable table, Object value, boolean isSelected,
            boolean hasFocus, int rowIndex, int columnIndex) {
        return checkRenderer;
    }

    @Override
    public boolean isEditable() {
        // Lets the model's isCellEditable(row, col) accept this column; the toggling itself
        // happens in isEditableOnEvent.
        return true;
    }

    /**
     * Toggles on mouse clicks only and always returns false, so the table never starts an editor.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean isEditableOnEvent(EventObject e, RmesTableModelEditable model, int rowView, int col) {
        if (e instanceof MouseEvent) {
            // The event source is cast to JTable, so this column expects events that come from the
            // table itself.
            JTable table = (JTable) e.getSource();
            // rowView is a view index; with a row sorter, view row 0 may be model row 3, so it
            // must be converted before indexing the model's rows.
            int rowModel = table.convertRowIndexToModel(rowView);
            // Unchecked cast: the model must be a RmesTableModelColumn over Subsystem for the row
            // lookup to work.
            Subsystem ss = ((RmesTableModelColumn<Subsystem>) model).getRows().get(rowModel);
            panelPlot.setItemLabelVisible(ss, !panelPlot.isItemLabelVisible(ss));
            // No model event is fired for this change, so the repaint is what makes the check box
            // show the flipped value.
            table.repaint();
        }
        return false;
    }
}
