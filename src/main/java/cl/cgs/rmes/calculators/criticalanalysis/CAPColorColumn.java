/*
 * A table column that paints each subsystem's colour as the cell background and lets a mouse click
 * change it. The colour is kept in the subcontext's colour manager, keyed by subsystem. Rendering
 * reads it, and a click opens a colour chooser, stores the chosen colour and fires "color.changed"
 * with the subsystem and colour through this column's notifier. Cells show no text and never enter
 * normal editing.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnBasic;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JColorChooser;
import javax.swing.JTable;

public class CAPColorColumn extends RmesTableColumnBasic<Subsystem> {

    private final CAPSubcontext context;
    /**
     * Listeners obtained through getNotifier hear every colour change made from this column.
     */
    private RmesNotifierManager notifier = new RmesNotifierManager();

    public RmesNotifierManager getNotifier() {
        return notifier;
    }
    
    public CAPColorColumn(String name, CAPSubcontext context) {
        super(name);
        this.context = context;
    }

    @Override
    public Object getValue(Subsystem row, int rowIndex, int colIndex) {
        // The cell carries no text; its only content is the background colour.
        return "";
    }

    @Override
    public RmesCellRenderer loadRenderer(
            Subsystem row, JTable table, Object value, boolean isSelected,
            boolean hasFocus, int rowIndex, int columnIndex) {
        // Converting the view row to the model row picks the right subsystem when the table is
        // sorted or filtered.
        int rowModel = table.convertRowIndexToModel(rowIndex);
        RmesTableModelColumn<Subsystem> model = (RmesTableModelColumn<Subsystem>) table.getModel();
        Subsystem ss = model.getRows().get(rowModel);
        Color color = context.getColorManager().getColor(ss);
        // The same colour is used when selected so the selection highlight does not hide it.
        return getRenderer().set("bgColor", color).set("bgSelectColor", color);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean isEditableOnEvent(EventObject e, RmesTableModelEditable model, int rowView, int col) {
        // Only mouse events open the chooser; other events skip straight to returning false.
        if (e instanceof MouseEvent) {
            JTable table = (JTable) e.getSource();
            int rowModel = table.convertRowIndexToModel(rowView);
            RmesTableModelColumn<Subsystem> rmesmodel = (RmesTableModelColumn<Subsystem>) model;
            Subsystem ss = rmesmodel.getRows().get(rowModel);
            final Color oldColor = context.getColorManager().getColor(ss);
            Color newColor = JColorChooser.showDialog(null, Keys.get("Color"), oldColor);
            // The chooser returns null on cancel, in which case nothing is stored or fired.
            if (newColor != null) {
                context.getColorManager().setColor(ss, newColor);
                notifier.fire(this, "color.changed", "ss", ss, "color", newColor);
            }
        }
        // Always false, so the table never starts a cell editor; the change has already been
        // applied directly.
        return false;
    }
}
