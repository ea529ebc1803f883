/*
 * A read-only table model with one row per subsystem in the given list and six fixed columns. The
 * name comes from the subsystem itself, while the other values are looked up in the context's
 * metric map on every call. A repaint therefore shows whatever metric the map holds at that
 * moment. getCellManagerAt gives the format of each column.
 */
package cl.cgs.rdc.gui.models;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Indicators of the subsystems shown in the RDC detail: availability, effective usage, MTBF,
 * MTTR and number of corrective failures over the full interval, read from the metrics of the
 * calculation.
 */
public class RDCIndicatorsDetailTableModel extends AbstractTableModel {

    private final RDCContext context;
    private final List<Subsystem> ssList;
    private final ICellManager nameManager = new StringCellManager(SwingConstants.LEFT);
    private final ICellManager percentManager = new DoubleCellManager(true, SwingConstants.RIGHT);
    private final ICellManager numberManager = new DoubleCellManager(false, SwingConstants.RIGHT);

    public RDCIndicatorsDetailTableModel(RDCContext context, List<Subsystem> ssList) {
        this.context = context;
        this.ssList = ssList;
    }

    @Override
    public int getRowCount() {
        // The row count follows the size of the list this model holds.
        return ssList.size();
    }

    @Override
    public int getColumnCount() {
        return 6;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0: return Keys.Subsistema;
            case 1: return Keys.Disponibilidad;
            case 2: return Keys.Utilizacion_Efectiva;
            case 3: return Keys.MTBF;
            case 4: return Keys.MTTR;
            default: return Keys.get("Fallas");
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        Subsystem ss = ssList.get(row);
        if (column == 0) {
            return ss.getName();
        }
        // The metric is looked up again on each call. A subsystem with no metric shows its name
        // and null in every other column.
        IMetric metric = (IMetric) context.getRid().getMetricMap().get(ss);
        if (metric == null) {
            return null;
        }
        switch (column) {
            case 1: return metric.getAvailability();
            case 2: return metric.getEffectiveUsage();
            case 3: return metric.getMtbf();
            case 4: return metric.getMttr();
            // Column 5, and any higher index, returns the count of corrective failures.
            default: return metric.getMcCount();
        }
    }

    /**
     * Columns 1 and 2 are percentages, column 0 is text and every other column is a plain number.
     */
    public ICellManager getCellManagerAt(int row, int column) {
        switch (column) {
            case 0: return nameManager;
            case 1:
            case 2: return percentManager;
            default: return numberManager;
        }
    }
}
