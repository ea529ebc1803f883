/*
 * Operational table for the manual criteria model, with rows drawn 20 pixels high.
 */
package cl.cgs.opm.ide.tables.rules;

public class OperationalManualTable extends OperationalTable {

    public OperationalManualTable(OperationalManualTableModel dm) {
        super(dm);
        setRowHeight(20);
    }

}
