/*
 * A table model that flattens an array of histogram bins into one row per data point. The columns
 * are bin range, subsystem, interval and value. The model also acts as the cell renderer: text
 * columns are left-aligned, and the value column is right-aligned and formatted with the user's
 * decimal count.
 */
package cl.cgs.kpicluster.uicore.report.histo;

import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

@SuppressWarnings("serial")
public class KpiClusterLosHistogramTableModel extends SimpleTableModel implements TableCellRenderer {

    /**
     * Labels are resolved once, when the model is built. Their order must match the column
     * switches in getValueAt and in the renderer.
     */
    private final String colNames[] = {Keys.get("Histograma"), Keys.get("Unidad"), Keys.get("Intervalo"), Keys.Valor};
    private List<KpiClusterLosHistogramRowBean> rows;

    public KpiClusterLosHistogramTableModel() {
        rows = new ArrayList<KpiClusterLosHistogramRowBean>();
    }

    /**
     * The old rows are cleared first, so a null array leaves the table empty. Two bins holding 3
     * and 2 points give 5 rows, and the first three carry the first bin's title.
     */
    public void updateData(HistogramClass[] histograms) {
        rows.clear();
        if (histograms != null) {
            for (HistogramClass hc : histograms) {
                List<HistogramValue> values = hc.getValues();
                for (HistogramValue hv : values) {
                    // The interval must be a concrete Interval to supply getName, or the cast
                    // throws ClassCastException.
                    Interval interval = (Interval) hv.getInterval();
                    rows.add(new KpiClusterLosHistogramRowBean(hc.getTableTitle(), hv.getSs().getName(), interval.getName(), hv.getValue()));
                }
            }
        }
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        KpiClusterLosHistogramRowBean rowBean = rows.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return rowBean.getHistogramTitle();
            case 1:
                return rowBean.getSsName();
            case 2:
                return rowBean.getIntvName();
            case 3:
                // The primitive is autoboxed to Double, which the column 3 renderer depends on.
                return rowBean.getValue();
        }
        // A column index outside 0 to 3 yields null.
        return null;
    }

    /**
     * One factory is created per model and shared by all renderer calls.
     */
    private final TableRendererFactory factory = new TableRendererFactory();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        switch (column) {
            case 0:
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            case 1:
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            case 2:
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            case 3:
                // value must be a non-null Double, or the cast or unboxing throws. It is shown
                // with the user's decimal count.
                return factory.getLabel(SwingConstants.RIGHT).getComponent(RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), ((Double) value).doubleValue()), isSelected);
        }
        // Columns past 3 get a null component.
        return null;
    }

}
