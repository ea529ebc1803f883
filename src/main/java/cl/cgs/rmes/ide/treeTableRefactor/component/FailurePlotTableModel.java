package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Tabla de las fallas de la celda: tipo, desde, hasta, duracion en horas e impacto.
 */
public class FailurePlotTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * The labels are looked up once, when the model is created. Their order must match the cases
     * in getValueAt and the five widths in configure.
     */
    private final String[] colNames = { Keys.get("Tipo"), Keys.get("Desde"), Keys.get("Hasta"),
            Keys.get("Duracion") + " [h]", Keys.get("Impacto") };

    private List<IFailureUnit> fails;

    /**
     * The list is stored as given, and no table change event is fired.
     */
    public void setFails(List<IFailureUnit> fails) {
        this.fails = fails;
    }

    /**
     * This needs a list to be set. With none, fails.get throws a NullPointerException, even though
     * getRowCount reports 0.
     */
    public IFailure getFail(int row) {
        return fails.get(row);
    }

    /** Sets the column widths of the table showing this model. */
    public void configure(JTable table) {
        TableUtilities.configure(table, new int[] { 60, 140, 140, 90, 70 });
    }

    @Override
    public int getRowCount() {
        // A null list shows as an empty table.
        return fails == null ? 0 : fails.size();
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        IFailure fail = fails.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return fail.getType();
            case 1:
                return DateFormatRmes.getInstance().format(RmesDateManager.toDate(fail.getFrom()));
            case 2:
                return DateFormatRmes.getInstance().format(RmesDateManager.toDate(fail.getTo()));
            case 3:
                // Duration and impact are both shown with two decimals.
                return RmesNumberFormat.format(2, fail.getDurInHours());
            // Column 4, and any index beyond it, ends up here.
            default:
                return RmesNumberFormat.format(2, fail.getImpact());
        }
    }
}
