/*
 * Read-only table model with one row per system, each row backed by an OPMDetalleGlobalMetric
 * computed over the interval given at construction. The table stays empty until setSubsystem
 * builds the metrics from a node list and notifies listeners. Cells then show the system name, the
 * metric's formatted frequency, duration and slack, and its resource total.
 */
package cl.cgs.opm.ide.tables.resumen.global;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class OPMResumenGlobalTableModel extends DefaultTableModel {

    public static final int NOMBRE = 0;
    public static final int FRECUENCIA = 1;
    public static final int DURACION = 2;
    public static final int DESFASE = 3;
    public static final int RECURSOS = 4;
    public static final int COUNT = 5;
    /**
     * Null until setSubsystem is first called; getRowCount treats that as zero rows.
     */
    private ArrayList<OPMDetalleGlobalMetric> detalle;
    private final IInterval interval;

    public OPMResumenGlobalTableModel(IInterval interval) {
        this.interval = interval;
    }

    /**
     * Replaces all rows with new metrics, so each call recomputes every system over the same
     * interval. Every node must be an OPMSystem or the cast fails, and an empty list gives an
     * empty table.
     */
    public void setSubsystem(List<IMesNode> systems) {
        detalle = new ArrayList<OPMDetalleGlobalMetric>();
        for (IMesNode ss : systems) {
            detalle.add(new OPMDetalleGlobalMetric((OPMSystem) ss, interval));
        }
        fireTableDataChanged();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int column) {
        OPMDetalleGlobalMetric metric = detalle.get(row);
        switch (column) {
            case NOMBRE:
                return metric.getSystemName();
            case FRECUENCIA:
                return metric.getFrecuenciaString();
            case DURACION:
                return metric.getDuracionString();
            case DESFASE:
                return metric.getDesfaseString();
            case RECURSOS:
                // Returns the OPMResourceTotal object itself and leaves its display to the table.
                return metric.getRecursos();
        }
        // Column indexes outside the five constants are left to DefaultTableModel.
        return super.getValueAt(row, column);
    }

    @Override
    public String getColumnName(int column) {

        switch (column) {
            case NOMBRE:
                return OPMKeys.Nombre;
            case FRECUENCIA:
                return OPMKeys.Frecuencia;
            case DURACION:
                return Keys.Duracion;
            case DESFASE:
                return OPMKeys.Desfase;
            case RECURSOS:
                return OPMKeys.Recursos;
        }

        return super.getColumnName(column);
    }

    @Override
    public int getRowCount() {
        return detalle == null ? 0 : detalle.size();
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }
}
