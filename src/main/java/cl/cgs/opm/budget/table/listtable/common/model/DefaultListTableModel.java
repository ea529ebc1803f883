package cl.cgs.opm.budget.table.listtable.common.model;

import cl.cgs.rmes.common.Subsystem;

import javax.swing.table.DefaultTableModel;

/**
 *
 * Todas las tablas deben informar con un subsistema
 * que está seleccionado actualmente para cada model
 * de la lista(HeaderList o DataList).
 *
 */
public abstract class DefaultListTableModel extends DefaultTableModel{

    /**
     * Row 0 is expected to be the root and later rows its descendants, matching between header and
     * data models.
     */
    public abstract String getNickByRow(int row);
    public abstract Subsystem getSubsystemByRow(int row);
    public abstract void update(Subsystem root);

    @Override
    public boolean isCellEditable(int row, int column) {
        // Read-only by default; subclasses opt in per column.
        return false;
    }

    public abstract Subsystem getMainRoot();
}
