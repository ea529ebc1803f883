/*
 * Column indexes shared by JackKnifeChartTableModel's header array, getValueAt and getColumnClass;
 * COL_DURATION exists only when the header has nine columns.
 */
package cl.cgs.rmes.calculators.jackknife;

public interface JackKnifeChartTableModelConstants {
    public static final int COL_COLOR = 0;
    public static final int COL_VISIBLE = 1;
    public static final int COL_LABEL = 2;
    public static final int COL_ELEMENT = 3;
    public static final int COL_MTTRXN = 4;
    public static final int COL_N = 5;
    public static final int COL_MTX = 6;
    public static final int COL_AREA = 7;
    public static final int COL_DURATION = 8;
}
