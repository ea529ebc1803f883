package cl.cgs.rmes.exported.reportsexporter.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A named table of an exported report, with the column widths and alignment of the HTML and PDF
 * layouts and whether a bar is drawn under its title.
 */
public class ExportableTable implements IExportableObject {

    public enum TableAligment {
        LEFT, CENTER, RIGHT
    }

    private final String name;
    private final List<ExportableRow> rowList = new ArrayList<ExportableRow>();
    private final List<String> widths = new ArrayList<String>();
    /**
     * A new table is left-aligned and draws the bar under its title until the setters change that.
     */
    private TableAligment align = TableAligment.LEFT;
    private boolean useBar = true;

    public ExportableTable(String name) {
        // A null name becomes empty, so getName never returns null.
        this.name = (name != null) ? name : "";
    }

    public String getName() {
        return name;
    }

    public void addExportableRow(ExportableRow row) {
        rowList.add(row);
    }

    public List<ExportableRow> getRowList() {
        return rowList;
    }

    /**
     * Width of the table (first call) or of its next column, e.g. "100%" or "250px".
     */
    public void addWidth(String width) {
        widths.add(width);
    }

    public List<String> getWidths() {
        return widths;
    }

    public TableAligment getAlign() {
        return align;
    }

    public void setAlign(TableAligment align) {
        this.align = align;
    }

    public boolean isUseBar() {
        return useBar;
    }

    public void setUseBar(boolean useBar) {
        this.useBar = useBar;
    }

    /**
     * Rows of the table, the header row (row 0) included.
     */
    public int getRowCount() {
        return rowList.size();
    }

    /**
     * Cells of the widest row.
     */
    public int getColumnCount() {
        // Rows may hold different numbers of cells; a table without rows has 0 columns.
        int max = 0;
        for (ExportableRow row : rowList) {
            max = Math.max(max, row.getColumns().size());
        }
        return max;
    }

    /**
     * The value of the cell; null for a missing cell.
     */
    public Object getValueAt(int row, int col) {
        // Only a short row is tolerated; a row index out of range still throws
        // IndexOutOfBoundsException.
        List<IExportableCell> cells = rowList.get(row).getColumns();
        return col < cells.size() ? cells.get(col).getValue() : null;
    }

    /**
     * The cell's value as its manager formats it; "" for a missing cell or a null value.
     */
    public String getStringValueAt(int row, int col) {
        List<IExportableCell> cells = rowList.get(row).getColumns();
        if (col >= cells.size()) {
            return "";
        }
        IExportableCell cell = cells.get(col);
        Object value = cell.getValue();
        if (value == null) {
            return "";
        }
        // Only data-cell managers give a formatter; any other manager, or none, falls back to
        // toString.
        if (cell.getManager() instanceof cl.cgs.rmes.ide.cell.manager.IDataCellManager) {
            return ((cl.cgs.rmes.ide.cell.manager.IDataCellManager) cell.getManager()).getFormatter().format(value);
        }
        return value.toString();
    }
}
