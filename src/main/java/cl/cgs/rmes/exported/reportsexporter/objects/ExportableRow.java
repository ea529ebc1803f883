package cl.cgs.rmes.exported.reportsexporter.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of an exported table; the name tells e.g. a "Header" row.
 */
public class ExportableRow {

    private final String name;
    /**
     * The cells are kept in insertion order; getColumns hands out this same list, so changes made
     * through it change the row.
     */
    private final List<IExportableCell> columns = new ArrayList<IExportableCell>();

    public ExportableRow(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addExportableCell(IExportableCell cell) {
        columns.add(cell);
    }

    public List<IExportableCell> getColumns() {
        return columns;
    }
}
