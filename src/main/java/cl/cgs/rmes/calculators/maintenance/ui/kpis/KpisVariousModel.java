package cl.cgs.rmes.calculators.maintenance.ui.kpis;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de datos para tabla de KPIS varios
 */
@SuppressWarnings("serial")
public class KpisVariousModel extends AbstractTableModel {

    private String[] colNames = new String[]{Keys.get("Indicador"), Keys.get("Valor")};
    private List<KpisRow> rows;
    
    /**
     * Constructor por omision.
     */
    public KpisVariousModel() {
        // A null metric still builds all six rows with 0.0 values, so the table has a fixed shape
        // before any metric arrives.
        createRows(null);
    }

    /**
     * Actualiza las filas con los valores de la metrica indicada.
     *
     * @param metric metrica a desplegar.
     */
    public void setMetric(IMetric metric) {
        // Rows are rebuilt, not updated in place; the caller must fire a table change for a view
        // to repaint.
        createRows(metric);
    }

    /**
     * Crea cada objeto de fila para desplegabulidad en la tabla.
     * 
     * @param metric a considerar para despliegue de datos.
     */
    private void createRows(IMetric metric) {
        // A fresh list replaces the old one, so a previous metric's values never mix with the new
        // ones.
        rows = new ArrayList<>();
        
        // Variable: tiempo total de mantenimiento
        rows.add(new KpisRow(
                Keys.get("Tiempo_Total_de_Mantenimiento" )
                        + " (" + Keys.getTypeCode("MC") + " + " + Keys.getTypeCode("MP") + ")",
                metric != null ? metric.getTtm() : 0.0));
        
        // Variable: TCAL
        rows.add(new KpisRow(
                TitleGetter.getTitle("TCAL"),
                metric != null ? metric.getMetricSupport().getCalendarTime() : 0.0));
        
        // Variable: TCALEF
        rows.add(new KpisRow(
                TitleGetter.getTitle("TCALEF"),
                metric != null ? metric.getMetricSupport().getEfectiveCalendarTime() : 0.0));
        
        // Variable: TPOS
        rows.add(new KpisRow(
                TitleGetter.getTitle("TPOS"),
                metric != null ? metric.getMetricSupport().getPossibleTime() : 0.0));
        
        // Variable: TDISP
        rows.add(new KpisRow(
                TitleGetter.getTitle("TDISP" ),
                metric != null ? metric.getMetricSupport().getAvailTime() : 0.0));
        
        // Variable: TUSO
        rows.add(new KpisRow(
                TitleGetter.getTitle("TUSO" ),
                metric != null ? metric.getRunningTime() : 0.0));
    }

    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount() {
        return rows.size();
    }

    /**
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount() {
        // Fixed at two to match colNames; getValueAt treats any column other than 0 as the value
        // column.
        return 2;
    }

    /**
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    /**
     * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
     */
    @Override
    public Class getColumnClass(int col) {
        return Object.class;
    }

    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int row, int col) {
        KpisRow kpirow = rows.get(row);
        // Any column index other than 0 returns the value, so out-of-range columns do not throw
        // here.
        return col == 0 ? kpirow.getName() : kpirow.getValue();
    }
}
