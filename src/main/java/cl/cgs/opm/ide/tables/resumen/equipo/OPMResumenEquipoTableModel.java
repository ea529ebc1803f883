/*
 * Read-only table model that lists the activities collected by an OPMDetalleEquipoMetric, with one
 * row per activity and six columns of activity data. Rows are read from the metric's list on every
 * call, so the table shows that list as it stands when redrawn.
 */
package cl.cgs.opm.ide.tables.resumen.equipo;

import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.table.DefaultTableModel;

public class OPMResumenEquipoTableModel extends DefaultTableModel {

    public static final int NOMBRE = 0;
    public static final int CRITERIO = 1;
    public static final int FRECUENCIA = 2;
    public static final int DURACION = 3;
    public static final int DESFASE = 4;
    public static final int RECURSOS = 5;
    public static final int COUNT = 6;
    /**
     * Public and read on every row call; a null metric gives an empty table through getRowCount.
     */
    public OPMDetalleEquipoMetric metric;

    public OPMResumenEquipoTableModel(OPMDetalleEquipoMetric metric) {
        this.metric = metric;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // The row index is used directly as an index into the metric's activity list.
        OPMCriterioActivity activity = metric.getActivities().get(row);
        switch (column) {
            case NOMBRE:
                return activity.getDescripcion();
            case FRECUENCIA:
                return activity.getFrecuenciaStr();
            case CRITERIO:
                return activity.getCriterio();
            case DURACION:
                return activity.getDuracionStr();
            case DESFASE:
                return activity.getHolguraStr();
            case RECURSOS:
                return activity.getRecursos();
        }
        // Column indexes outside the six constants are left to DefaultTableModel.
        return super.getValueAt(row, column);
    }

    @Override
    public int getRowCount() {
        return metric == null ? 0 : metric.getActivities().size();
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public String getColumnName(int column) {

        switch (column) {
            case NOMBRE:
                return OPMKeys.Nombre;
            case FRECUENCIA:
                return OPMKeys.Frecuencia;
            case DURACION:
                // The duration header comes from the shared Keys class, while the other headers
                // come from OPMKeys.
                return Keys.Duracion;
            case DESFASE:
                return OPMKeys.Desfase;
            case CRITERIO:
                return OPMKeys.Criterio;
            case RECURSOS:
                return OPMKeys.Recursos;
        }

        return super.getColumnName(column);
    }
}
