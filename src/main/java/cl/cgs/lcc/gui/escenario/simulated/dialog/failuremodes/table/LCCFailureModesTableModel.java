/*
 * Shows each series of a chart dataset as one table row. It reads the series' first point, whose x
 * and y are natural logarithms of N and MTTR. From that point it derives N, MTTR, their product
 * and a quadrant, comparing the point against the xMark/yMark thresholds. The delete and
 * investment columns read and write a shared failure-mode configuration by series name. The
 * visibility columns write both to the series and to the chart's first renderer. Each edit ends
 * with fireTableDataChanged, and setConfig swaps the configuration and refreshes in the same way.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.failuremodes.table;

import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedFailureModeConfiguration;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYPoint;
import cl.cgs.rmes.ide.chartThemes.listener.SeriesTableI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.table.AbstractTableModel;

import org.jfree.chart.JFreeChart;

/**
 * Table model for a JTable that configures all the failure modes shown in a
 * {@link JFreeChart}
 */
public class LCCFailureModesTableModel extends AbstractTableModel implements SeriesTableI {

    // --- others ---
    private final MesXYDataset datasetChart;

    /**
     * Compared with the point's raw x, which is the log of N, so this threshold is on the log
     * scale, not in units of N.
     */
    private final double xMark;

    private final double yMark;

    // --- constants ---
    private final static int ELIMINAR = 0;

    private final static int MODO = 1;

    private final static int MTTRXN = 2;

    private final static int N = 3;

    private final static int MTTR = 4;

    private final static int VISIBLE = 5;

    private final static int LABEL = 6;

    private final static int CUADRANTE = 7;

    private final static int INVERSION = 8;

    private final static int COUNT = 9;

    /**
     * Not final, because setConfig replaces it; every name-based lookup and edit goes through
     * whichever instance is current.
     */
    private LCCSimulatedFailureModeConfiguration config;

    private final JFreeChart chart;

    public LCCFailureModesTableModel(JFreeChart chart, MesXYDataset datasetChar,
            double x, double y, LCCSimulatedFailureModeConfiguration config) {
        this.datasetChart = datasetChar;
        this.chart = chart;
        this.xMark = x;
        this.yMark = y;
        this.config = config;
    }

    @Override
    public int getRowCount() {
        return this.datasetChart.getSeriesCount();
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        MesSeriesI serie = this.getSerie(rowIndex);
        // Only the first point of a series is read; the cast throws ClassCastException if that
        // point is not a MesXYPoint.
        MesXYPoint point = (MesXYPoint) serie.getPoint(0);
        String name = serie.getName();
        double pointX = point.getX();
        double pointY = point.getY();
        switch (columnIndex) {
            case ELIMINAR:
                // The column shows "delete", so the flag is the inverse of selected: a selected
                // mode shows an unticked box.
                return !this.config.isFailureModeSelected(
                        name);
            case CUADRANTE: {
                String cuadrante = "";
                // Points exactly on a mark fall on the >= side. Example: with xMark=2 and yMark=1,
                // the point (1.5, 1.0) gives "AG". The four branches cover every ordered pair, so
                // only a NaN coordinate leaves the empty string.
                if (point.getX() < xMark && point.getY() >= yMark) {
                    cuadrante = "AG";
                } else if (point.getX() >= xMark && point.getY() >= yMark) {
                    cuadrante = "AG CR";
                } else if (point.getX() < xMark && point.getY() < yMark) {
                    cuadrante = "BC";
                } else if (point.getX() >= xMark && point.getY() < yMark) {
                    cuadrante = "CR";
                }
                return cuadrante;
            }
            case N:
                // exp undoes the log scale: x = ln(10) ≈ 2.3026 gives N = 10.
                return Math.exp(pointX);
            case MTTR:
                return Math.exp(pointY);
            case MTTRXN:
                // Example: x ≈ 2.3026 (N=10) and y ≈ 1.3863 (MTTR=4) give 40, which is the same as
                // exp(x+y).
                double n = Math.exp(pointX);
                double mttr = Math.exp(pointY);
                return n * mttr;
            case MODO:
                return name;
            case INVERSION:
                return this.config.getFailureModeInversion(name);
            case VISIBLE:
                return serie.isVisible();
            case LABEL:
                return serie.isLabelVisible();
            default:
                return null;
        }
    }

    public int getVisibleColumn() {
        return VISIBLE;
    }

    @Override
    public int getLabelVisibleColumn() {
        return LABEL;
    }

    @Override
    public int getColorColumn() {
        // -1 is no valid column index; this table has neither a color column nor a points-visible
        // column.
        return -1;
    }

    @Override
    public int getPointsVisibleColumn() {
        return -1;
    }

    @Override
    public MesSeriesI getSerie(int rowIndex) {
        // An out-of-range rowIndex throws from List.get.
        return this.datasetChart.getSeries().get(rowIndex);
    }

    public void setConfig(LCCSimulatedFailureModeConfiguration config) {
        // Fired so that every row re-reads the delete and investment values from the new
        // configuration.
        this.config = config;
        this.fireTableDataChanged();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case ELIMINAR:
                return Boolean.class;
            case INVERSION:
                return Double.class;
            case MODO:
                return String.class;
            case MTTRXN:
                return Double.class;
            case MTTR:
                return Double.class;
            case N:
                return Integer.class;
            case VISIBLE:
                return Boolean.class;
            case LABEL:
                return Boolean.class;
            case CUADRANTE:
                return String.class;
            default:
                return super.getColumnClass(columnIndex);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Only these four columns accept edits; the other columns are derived from the point and
        // are read-only.
        return ((columnIndex == ELIMINAR) || (columnIndex == INVERSION)
                || (columnIndex == VISIBLE) || (columnIndex == LABEL));
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case MODO:
                return Keys.Modo;
            case MTTR:
                return Utilities.getString("MTTR");
            case MTTRXN:
                return Utilities.getString("MTTR_x_N");
            case N:
                return Utilities.getString("N");
            case VISIBLE:
                return Utilities.getString("Visible");
            case LABEL:
                return Utilities.getString("Label");
            case CUADRANTE:
                return Utilities.getString("Cuadrante");
            case INVERSION:
                return Utilities.getString("Inversion");
            case ELIMINAR:
                return Keys.Eliminar;
            default:
                return null;
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex == this.getVisibleColumn()) {
            this.getSerie(rowIndex).setVisible((Boolean) aValue);
            // The row index doubles as the renderer's series index, which holds only while the
            // renderer's order matches the dataset's.
            this.chart.getXYPlot().getRenderer(0).setSeriesVisible(rowIndex, (Boolean) aValue);
        } else if (columnIndex == this.getLabelVisibleColumn()) {
            this.getSerie(rowIndex).setLabelVisible((Boolean) aValue);
            this.chart.getXYPlot().getRenderer(0).setSeriesItemLabelsVisible(rowIndex, (Boolean) aValue);
        } else if (columnIndex == ELIMINAR) {
            // A delete edit also recomputes N, MTTR, their product and the quadrant exactly as
            // getValueAt does. It stores them in the configuration, so the stored figures reflect
            // the point as of this edit.
            MesSeriesI serie = this.getSerie(rowIndex);
            MesXYPoint point = (MesXYPoint) serie.getPoint(0);
            String name = serie.getName();
            double pointX = point.getX();
            double pointY = point.getY();
            double n = Math.exp(pointX);
            double mttr = Math.exp(pointY);
            double mttrN = n * mttr;
            String cuadrante = "";
            if (point.getX() < this.xMark
                    && point.getY() >= this.yMark) {
                cuadrante = "AG";
            } else if (point.getX() >= this.xMark
                    && point.getY() >= this.yMark) {
                cuadrante = "AG CR";
            } else if (point.getX() < this.xMark
                    && point.getY() < this.yMark) {
                cuadrante = "BC";
            } else if (point.getX() >= this.xMark
                    && point.getY() < this.yMark) {
                cuadrante = "CR";
            }
            // Stored inverted: ticking delete (true) records the mode as not selected.
            this.config.setFailureModeSelected(name, !(boolean) aValue);
            this.config.setFailureModeData(name, mttrN, mttr, n, cuadrante);
        } else if (columnIndex == INVERSION) {
            MesSeriesI serie = this.getSerie(rowIndex);
            // The cast unboxes a Double, which matches the Double class this column reports to the
            // table.
            this.config.setFailureModeInversion(serie.getName(), (double) aValue);
        } else {
            // AbstractTableModel's setValueAt does nothing, so edits to any other column are
            // dropped.
            super.setValueAt(aValue, rowIndex, columnIndex);
        }
        // Fired for every edit, including dropped ones, so the whole table is redrawn.
        this.fireTableDataChanged();
    }
}
