/*
 * Table column over Subsystem rows that shows and toggles whether each subsystem's point is drawn
 * on a CAPPlotPanel. The check box value lives in the plot panel, not in the table model. getValue
 * asks the panel; a mouse click flips the panel's state and repaints the table. Keyboard and other
 * events change nothing.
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
 * Check-box column telling whether each subsystem's point is drawn on the plot. A click toggles
 * the point directly on the plot; no cell editor is opened.
 */
public class CAPPlotVisibleColumn extends RmesTableColumnBasic<Subsystem> {

    /**
     * Kept only for getContext; this column's own logic does not use it.
     */
    private final CAPSubcontext context;
    private final CAPPlotPanel panelPlot;
    /**
     * A single shared check-box renderer serves every row.
     */
    private final RmesCellRendererCheck checkRenderer = new RmesCellRendererCheck();

    public CAPPlotVisibleColumn(CAPSubcontext context, CAPPlotPanel panelPlot) {
        super(Keys.get("Visible"));
        this.context = context;
        this.panelPlot = panelPlot;
    }

    public CAPSubcontext getContext() {
        return context;
    }

    @Override
    public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
        // Each paint asks the plot panel again, so the cell follows visibility changes made from
        // anywhere.
        return panelPlot.isVisible(ss);
    }

    @Override
    public RmesCellRenderer loadRenderer(Subsystem row, JTable table, Object value, boolean isSelected,
            boolean hasFocus, int rowIndex, int columnIndex) {
        return checkRenderer;
    }

    @Override
    public boolean isEditable() {
        // Returning true lets isCellEditable(row, col) pass; the real action is in
        // isEditableOnEvent.
        return true;
    }

    /**
     * Toggles on mouse clicks only and always returns false, so the table never starts an editor.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean isEditableOnEvent(EventObject e, RmesTableModelEditable model, int rowView, int col) {
        if (e instanceof MouseEvent) {
            JTable table = (JTable) e.getSource();
            // Converts the view row to the model row, because sorting the table changes the view
            // order without changing the rows list.
            int rowModel = table.convertRowIndexToModel(rowView);
            Subsystem ss = ((RmesTableModelColumn<Subsystem>) model).getRows().get(rowModel);
            // Reads the current state and writes its opposite: a drawn point becomes hidden and a
            // hidden one becomes drawn.
            panelPlot.setVisible(ss, !panelPlot.isVisible(ss));
            // The table gets no data event from this toggle, so it is repainted here to re-read
            // getValue.
            table.repaint();
        }
        return false;
    }
}
