/*
 * Swing table model with one row per JackKnifeComparable of a jack-knife chart. Each row shows the
 * renderer's colour, visibility and label settings, then the element's N, mean time, their product
 * and its quadrant. Rows come from the list given to setData and values from JackKnifeDispData.
 * The first three columns read the renderer series whose index equals the row. Headers are built
 * from JackKnifeConstants' current MT choice, so updateColNames must be called when it changes. A
 * ninth duration column exists only when the map constructor receives a non-empty map.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

public class JackKnifeChartTableModel extends AbstractTableModel implements JackKnifeChartTableModelConstants{
    
    private String[] columnNames;
    private List<JackKnifeComparable> list;
    private JackKnifeDispData jkDispData;
    private XYLineAndShapeRenderer renderer;
    /**
     * Source of the duration column, keyed like the display data; it stays null unless the map
     * constructor is used.
     */
    private Map<JackKnifeComparable, DispData> dataProcessorJk;
    private int elementKey = JackKnifeChartPanel.NAME;
    /**
     * Header text of the element column, used whenever createColumns rebuilds the headers.
     */
    private String elementName = Keys.get("Subsistema");

    public JackKnifeChartTableModel(){
        createColumns();
    }

    
    public JackKnifeChartTableModel(boolean useFailureModes) {
        createColumns();
        // Only the header entry changes here, not elementName, so a later createColumns puts the
        // elementName text back.
        columnNames[COL_ELEMENT] = useFailureModes ? Keys.get("Modo_de_Falla") : Keys.get("Subsistema");
    }

    public JackKnifeChartTableModel(String elementTitle, Map<JackKnifeComparable, DispData> dataProcessorJk){

        this.dataProcessorJk = dataProcessorJk;
        // A non-empty map adds the ninth duration column; a null or empty map gives the standard
        // eight.
        if(this.dataProcessorJk != null && !this.dataProcessorJk.isEmpty()){
            columnNames = new String[9];
            columnNames[COL_COLOR] = Keys.get("Color");
            columnNames[COL_VISIBLE] = Keys.get("Visible");
            columnNames[COL_LABEL] = Keys.get("Etiqueta");
            columnNames[COL_ELEMENT] = Keys.get("Subsistema");
            columnNames[COL_MTTRXN] = getMTTXXNColName();
            columnNames[COL_N] = "N";
            columnNames[COL_MTX] = getMTXColName();
            columnNames[COL_AREA] = Keys.get("Cuadrante");
            columnNames[COL_DURATION] = Keys.get("Duracion");
        }else{
            createColumns();
        }
        // The given title overrides the element header and is kept in elementName so that later
        // rebuilds reuse it.
        columnNames[COL_ELEMENT] = elementTitle;
        elementName = elementTitle;

        System.out.println("test");
        
    }

    
    private void createColumns(){
        columnNames = new String[8];
        columnNames[COL_COLOR] = Keys.get("Color");
        columnNames[COL_VISIBLE] = Keys.get("Visible");
        columnNames[COL_LABEL] = Keys.get("Etiqueta");
        columnNames[COL_ELEMENT] = elementName;        
        columnNames[COL_MTTRXN] = getMTTXXNColName();
        columnNames[COL_N] = "N";
        columnNames[COL_MTX] = getMTXColName();
        columnNames[COL_AREA] = Keys.get("Cuadrante");
    }

    public void updateColNames(){
        createColumns();
    }

    private String getMTXColName(){
        String keyname = JackKnifeConstants.getSelectedMTName() + "[h]";
        return Keys.get(keyname);
    }

    private String getMTTXXNColName(){
        // Under MTTR the header uses the MC type code, otherwise W, the same pairing
        // JackKnifeCalculator uses for the count.
        if(JackKnifeConstants.getSelectedMT() == JackKnifeConstants.INDEX_MTTR){
            return Keys.format("Tiempo_%s", Keys.getTypeCode("MC")) + "[h]";
        }
        return Keys.format("Tiempo_%s", "W") + "[h]";
    }

    public void setData(List<JackKnifeComparable> list, JackKnifeDispData jkDispData, XYLineAndShapeRenderer renderer){
        // Headers are rebuilt with eight columns on each call, picking up the current MT choice
        // and elementName.
        createColumns(); // Borrar y volver a crear
        // A null display-data object clears all three fields, so the table reports no rows.
        if(jkDispData != null){
            this.list = list;
            this.jkDispData = jkDispData;
            this.renderer = renderer;
        }else{
            this.list = null;
            this.jkDispData = null;
            this.renderer = null;
        }
    }
    
    public List<JackKnifeComparable> getList() {
		return list;
	}

	/**
     *
     * @param elementKey
     *      COSTANTE QUE INDICA EL VALOR QUE SE MOSTRA DEL ELEMENTO
     *      0 = NAME
     *      1 = CODE
     */
    public void setElementKey(int elementKey){
        this.elementKey = elementKey;
    }
    
    @Override
    public int getRowCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        final JackKnifeComparable c = list.get(rowIndex);
        // N and mean time are read before the switch for every column, so each listed element must
        // have an entry in jkDispData.
        int x = jkDispData.getData().get(c).getN();
        double y = jkDispData.getData().get(c).getMttr();
        // The product column is N times the mean time, e.g. N of 4 and 2.5 h give 10.0 h.
        double z = x*y;
        switch (columnIndex) {
            case COL_COLOR:
                // Renderer series are looked up by row index, so the list order must match the
                // order of the chart's series.
                return renderer.getSeriesPaint(rowIndex);
            case COL_VISIBLE:
                return renderer.isSeriesVisible(rowIndex);
            case COL_LABEL:
                return renderer.isSeriesItemLabelsVisible(rowIndex);
            case COL_ELEMENT:
                return elementKey == JackKnifeChartPanel.NAME ? c.getName() : c.getCode();
            case COL_MTTRXN:
                return z;
            case COL_N:
                return x;
            case COL_MTX:
                return y;
            case COL_AREA:
                return jkDispData.getCuadrante(c);
            case COL_DURATION:
                // Reachable only with nine columns, which exist only when the map constructor got
                // a non-empty dataProcessorJk.
                return dataProcessorJk.get(c).getMttr();
            default:
                return "";
        }
    }
    
    @Override
    public Class getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case COL_COLOR:
                return Color.class;
            case COL_VISIBLE:
                return Boolean.class;
            case COL_LABEL:
                return Boolean.class;
            case COL_ELEMENT:
                return String.class;
            case COL_MTTRXN:
                return Double.class;
            case COL_N:
                // Declared Integer to match the autoboxed int that getValueAt returns for N.
                return Integer.class;
            case COL_MTX:
                return Double.class;
            case COL_AREA:
                return JackKnifeCategory.class;
            case COL_DURATION:
                return Double.class;
            default:
                return String.class;
        }
    }
}
