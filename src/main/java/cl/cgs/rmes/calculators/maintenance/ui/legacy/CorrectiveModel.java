/*
 * Table model of corrective maintenance by cause: one row per TupleTypeCause value, in enum order,
 * then a total row, with columns for the cause name, failure count, duration and mean repair time.
 * getValueAt maps each cause through its tuple type to a FailureType and reads that metric; until
 * setMetric gives a metric, numeric cells show 0. setMetric fires no change event, so callers must
 * refresh the table themselves.
 */
package cl.cgs.rmes.calculators.maintenance.ui.legacy;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeCause;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class CorrectiveModel extends AbstractTableModel {
	
    /**
     * The length of this array sets getColumnCount, so columns 0 to 3 must match the switch cases
     * in getValueAt.
     */
    private String[] columnNames = new String[] {
            Utilities.getString("Tipos_de_Mantencion"),
            Utilities.getString("Numero_Fallas_Impactadas"),
            Utilities.getString("Duracion_(Hrs.)"),
            Utilities.getString("MTTR_(Hrs.)")
    };
    private ISsMetric metric;

    public void setMetric(ISsMetric metric) {
        this.metric = metric;
    }

    @Override
    public Object getValueAt(int row, int col) {
        TupleTypeCause[] causes = TupleTypeCause.values();

        // Rows inside the cause range are per-cause rows; any other index, negative ones included,
        // falls into the total branch.
        if (0 <= row && row <= causes.length - 1) {
            if (col == 0) {
                TupleTypeCause cause = causes[row];
                return cause.getLongName();
            } else {
                if (this.metric == null) {
                    return 0;
                }

                TupleType tt = causes[row].getTupleType();
                FailureType ft = FailureType.get(tt.getMesTupleType());

                switch (col) {
                    case 1: // Cantidad
                        return metric.getCount(ft);

                    case 2: // Duracion
                        return metric.getTime(ft);

                    case 3: // MTTR
                        // MTTR is duration over count, guarded for zero failures; for example, 6.0
                        // hours over 3 failures gives 2.0.
                        return metric.getCount(ft) == 0.0 ? 0.0 : (metric.getTime(ft) / metric.getCount(ft));

                    default:
                        throw new RuntimeException("Columna invalida");
                }
            }
        } else { // Total
            if (col == 0) { // Titulo
                return Utilities.getString("Total");
            } else {
                if (this.metric == null) {
                    return 0;
                }

                switch (col) {

                    case 1: // Cantidad
                        return metric.getMcCount();

                    case 2: // Duracion
                        return metric.getMcTime();

                    case 3: // MTTR
                        // The total row uses the MC totals instead of summing the cause rows.
                        return metric.getMcTime() == 0.0 ? 0.0 : (metric.getMcTime() / metric.getMcCount());

                    default:
                        throw new RuntimeException("Fila invalida");
                }
            }
        }
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        // The extra row is the total row.
        return TupleTypeCause.values().length + 1;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

}
