/*
 * A table cell editor for columns 1 and 5 that opens a modal dialog as soon as editing starts. It
 * stores the dialog's result as the editor value and returns a label showing that result. Other
 * columns get no component.
 */
package cl.cgs.critialfailuremode.gui.wizard.models.editors;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizActionContainer;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRow5Plazos;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class AcrWizEditorComplexCell extends AbstractCellEditor implements TableCellEditor{

    private final AcrWizardContext contextWizard;
    /**
     * Set during getTableCellEditorComponent and returned to the table when editing stops.
     */
    private Object editorValue;
    
    public AcrWizEditorComplexCell(AcrWizardContext contextWizard) {
        this.contextWizard = contextWizard;
    }

    @Override
    public Object getCellEditorValue() {
        return editorValue;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        if (column == 1){
            // The dialog edits this same container, so the row's action object changes in place
            // even before setValueAt runs.
            AcrWizActionContainer container = (AcrWizActionContainer) value;
            AcrWizActionEditorDialog dialog = new AcrWizActionEditorDialog(contextWizard.getParentDialog(), container);
            dialog.showMe();
            container = dialog.getInfo();
            editorValue = container;
            return new JLabel(container.getAction());            
        } else if (column == 5){
            AcrWizRow5Plazos plazo = (AcrWizRow5Plazos) value;
            AcrWizPlazoEditorDialog dialog = new AcrWizPlazoEditorDialog(contextWizard.getParentDialog());
            dialog.setPlazo(plazo);
            dialog.showMe();
            // Builds a new plazos object from the five intervals read from the dialog, and the
            // label shows only the overall plazo formatted by IntervalUtilities.
            AcrWizRow5Plazos plazos = new AcrWizRow5Plazos(dialog.getIntervalAP(), dialog.getIntervalAI(), 
                                                           dialog.getIntervalAC(), dialog.getIntervalAV(), 
                                                           dialog.getIntervalPlazo());
            editorValue = plazos;            
            String text = IntervalUtilities.toString(plazos.getPlazo());
            return new JLabel(text);
        } else {
            return null;
        }
    }
    
}
