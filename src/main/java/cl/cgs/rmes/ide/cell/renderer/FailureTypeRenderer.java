/*
 * Shows a FailureType cell as either its code or its description. Both are looked up through a
 * decorator using the value's name().
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class FailureTypeRenderer extends DefaultTableCellRenderer {

    /**
     * Selectors for the constructor's option; CODE is the default.
     */
    public static final int CODE = 0;
    public static final int DESCRIPTION = 1;


    /**
     * Fetched once per renderer instance when it is created.
     */
    private RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
    private int option = FailureTypeRenderer.CODE;

    public FailureTypeRenderer() {
        this(FailureTypeRenderer.CODE);
    }

    /**
     * Any int is accepted here, but only CODE or DESCRIPTION will render.
     */
    public FailureTypeRenderer(int type) {
        this.option = type;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass sets the default look, such as selection colors; only the text is
        // replaced below.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The value must be a FailureType; null would fail at ft.name().
        FailureType ft = (FailureType) value;


        if (option == CODE) {
            label.setText(decorator.getCode(ft.name()));
        } else if (option == DESCRIPTION) {
            label.setText(decorator.getDescription(ft.name()));
        } else {
            // An unsupported option surfaces at paint time, not at construction.
            throw new RuntimeException("Opcion no soportada: " + option);
        }

        return label;
    }
}
