/*
 * Supplies a Swing table with one row per jackknife item, pairing chart series state with the
 * item's figures. setData installs the item list, the dispersion data and the chart renderer
 * together. Row i reads series i of the renderer for color, visibility and label visibility, so
 * the list order must match the series order. The other columns come from the DispData stored for
 * the item: N, MTTR, their product and the quadrant. A ninth column appears only when a non-empty
 * duration map was given to the constructor.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

public class JackKnifeChartTableModel extends AbstractTableModel implements JackKnifeChartTableModelConstants {

    private String[] columnNames;
    private List<JackKnifeComparable> list;
    private JackKnifeDispData jkDispData;
    private XYLineAndShapeRenderer renderer;
    private Map<JackKnifeComparable, DispData> dataProcessorJk;
    /**
     * Chooses the text of column 3: 0 shows each item's name, and any other value shows its code.
     */
    private int elementKey = 0;

    public JackKnifeChartTableModel() {
        createColumns();
    }

    public JackKnifeChartTableModel(boolean useFailureModes) {
        createColumns();
        // Replaces only the header of column 3, after the default eight columns are built.
        columnNames[3] = useFailureModes ? Keys.get("Modo_de_Falla") : Keys.get("Subsistema");
    }

    public JackKnifeChartTableModel(String elementTitle, Map<JackKnifeComparable, DispData> dataProcessorJk) {
        this.dataProcessorJk = dataProcessorJk;
        // with duration data an extra column is shown
        if (this.dataProcessorJk == null || this.dataProcessorJk.isEmpty()) {
            createColumns();
        }else{
            columnNames =  new String[9];
            columnNames[0] = Keys.get("Color");
            columnNames[1] = Keys.get("Visible");
            columnNames[2] = Keys.get("Etiqueta");
            columnNames[3] = Keys.get("Subsistema");
            columnNames[4] = Keys.format("Tiempo_%s", Keys.getTypeCode("MC")) + "[h]"; 
            columnNames[5] = "N";
            columnNames[6] = Keys.get("MTTR[h]");
            columnNames[7] = Keys.get("Cuadrante");
            columnNames[8] = Keys.get("Duracion");
        }
        // Runs after both branches, so the caller's title always replaces the header of column 3,
        // even when the title is null.
        columnNames[3] = elementTitle;
    }
    
    private void createColumns() {
        columnNames = new String[8];
        columnNames[0] = Keys.get("Color");
        columnNames[1] = Keys.get("Visible");
        columnNames[2] = Keys.get("Etiqueta");
        columnNames[3] = Keys.get("Subsistema");
        columnNames[4] = Keys.format("Tiempo_%s", Keys.getTypeCode("MC")) + "[h]";
        columnNames[5] = "N";
        columnNames[6] = Keys.get("MTTR[h]");
        columnNames[7] = Keys.get("Cuadrante");
    }

    public void setData(List<JackKnifeComparable> list, JackKnifeDispData jkDispData, XYLineAndShapeRenderer renderer) {
        // A null dispersion data clears the list and renderer as well, so the table reports 0
        // rows. A non-null one is stored together with the list and renderer as given.
        if (jkDispData != null) {
            this.list = list;
            this.jkDispData = jkDispData;
            this.renderer = renderer;
        } else {
            this.list = null;
            this.jkDispData = null;
            this.renderer = null;
        }
    }

    public List<JackKnifeComparable> getList() {
        return list;
    }

    public void setElementKey(int elementKey) {
        this.elementKey = elementKey;
    }

    public int getRowCount() {
        return list != null ? list.size() : 0;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        // N and MTTR are read before the column switch, so every list item needs an entry in the
        // dispersion data map, even for the color or name columns. Column 4 is their product: N =
        // 4 and MTTR = 2.5 h give 10.0 h.
        JackKnifeComparable jkc = list.get(rowIndex);
        int x = ((DispData) jkDispData.getData().get(jkc)).getN();
        double y = ((DispData) jkDispData.getData().get(jkc)).getMttr();
        double z = (double) (x * y);
        switch (columnIndex) {
            case 0:
                return renderer.getSeriesPaint(rowIndex);
            case 1:
                return renderer.isSeriesVisible(rowIndex);
            case 2:
                return renderer.isSeriesItemLabelsVisible(rowIndex);
            case 3:
                return elementKey == 0 ? jkc.getName() : jkc.getCode();
            case 4:
                return z;
            case 5:
                return x;
            case 6:
                return y;
            case 7:
                return jkDispData.getCuadrante(jkc);
            // Reached only when the duration map was non-empty, since only then does the model
            // report nine columns. The value is the MTTR of that map's DispData for the item.
            case 8:
                return dataProcessorJk.get(jkc).getMttr();
        }
        return "";
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return Color.class;
            case 1:
                return Boolean.class;
            case 2:
                return Boolean.class;
            case 3:
                return String.class;
            case 4:
                return Double.class;
            case 5:
                return Integer.class;
            case 6:
                return Double.class;
            case 7:
                return JackKnifeCategory.class;
            case 8:
                return Double.class;
        }
        return String.class;
    }
}
