/*
 * Adds two columns to the main indicators model. Columns 6 and 7 read the goal arrays that the
 * parent fills, and columns 0 to 5 are answered by the parent.
 */
package cl.cgs.rdc.gui.models;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

import java.util.Map;

/**
 * Main indicators with two more columns: the availability and effective usage goals of each row.
 */
public class RDCIndicatorsMainTableGoalsModel extends RDCIndicatorsMainTableModel {

    public RDCIndicatorsMainTableGoalsModel(Map<Subsystem, IMetric> ssToMetric, RDCContext context) {
        super(ssToMetric, context);
    }

    @Override
    public int getColumnCount() {
        return 8;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 6: return Keys.Meta + " " + Keys.Disponibilidad;
            case 7: return Keys.Meta + " " + Keys.Utilizacion_Efectiva;
            default: return super.getColumnName(column);
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        switch (column) {
            // The arrays hold null until setGoalsAvailData or setGoalsUsageData has run, so the
            // goal cells stay empty until then.
            case 6: return getGoalsAvailData()[row];
            case 7: return getGoalsUsageData()[row];
            default: return super.getValueAt(row, column);
        }
    }

    @Override
    protected cl.cgs.rmes.ide.cell.manager.ICellManager getCellManager(int column) {
        // Both goal columns reuse column 1's manager, so they are formatted as percentages like
        // availability.
        return column >= 6 ? super.getCellManager(1) : super.getCellManager(column);
    }
}
