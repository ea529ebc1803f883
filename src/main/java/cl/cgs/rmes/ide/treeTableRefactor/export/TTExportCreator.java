package cl.cgs.rmes.ide.treeTableRefactor.export;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a subsystem tree table into an exportable table: a header row with the column names,
 * then one row per subsystem (the whole tree in pre-order, names indented by level, or only the
 * given subsystems).
 */
public final class TTExportCreator {

    /**
     * It has no instance state, so one shared instance serves every export.
     */
    private static final TTExportCreator INSTANCE = new TTExportCreator();
    private static final String INDENT = "    ";

    private TTExportCreator() {
    }

    public static TTExportCreator getInstance() {
        return INSTANCE;
    }

    public ExportableTable create(String name, TTSsModel model) {
        List<Subsystem> nodes = new ArrayList<Subsystem>();
        List<Integer> levels = new ArrayList<Integer>();
        // A null root gives a table with only the header row.
        collect(model.getRoot(), 0, nodes, levels);
        return build(name, model, nodes, levels);
    }

    public ExportableTable createForSelected(String name, List<Subsystem> ssList, TTSsModel model) {
        // Without levels, names are not indented, and rows follow the order of ssList rather than
        // tree order.
        return build(name, model, ssList, null);
    }

    /**
     * Pre-order: each node is added before its children. nodes and levels stay parallel lists of
     * equal length. The recursion is as deep as the tree.
     */
    private static void collect(Subsystem node, int level, List<Subsystem> nodes, List<Integer> levels) {
        if (node == null) {
            return;
        }
        nodes.add(node);
        levels.add(level);
        for (Subsystem child : node.getChilds()) {
            collect(child, level + 1, nodes, levels);
        }
    }

    private static ExportableTable build(String name, TTSsModel model, List<Subsystem> nodes, List<Integer> levels) {
        ExportableTable table = new ExportableTable(name);
        table.addWidth("100%");

        StringCellManager headerManager = new StringCellManager();
        headerManager.getFormatter().setHeader(true);
        StringCellManager nameManager = new StringCellManager();

        int columns = model.getModelColumnCount();
        ExportableRow header = new ExportableRow("");
        // The first header cell is the name of the tree column, and the model columns follow, so
        // every row has columns + 1 cells.
        header.addExportableCell(new ExportableDataCell(model.getColumnName(0), headerManager));
        for (int c = 0; c < columns; c++) {
            header.addExportableCell(new ExportableDataCell(model.getModelColumnName(c), headerManager));
        }
        table.addExportableRow(header);

        for (int i = 0; i < nodes.size(); i++) {
            Subsystem node = nodes.get(i);
            ExportableRow row = new ExportableRow(node.getNickname());
            StringBuilder label = new StringBuilder();
            // Four spaces per level. For example, a node at level 2 gets eight spaces before its
            // name.
            for (int l = 0; levels != null && l < levels.get(i); l++) {
                label.append(INDENT);
            }
            label.append(node.getName());
            ExportableDataCell nameCell = new ExportableDataCell(label.toString(), nameManager);
            // No-wrap keeps the indented name on a single line.
            nameCell.setNoWrap(true);
            row.addExportableCell(nameCell);
            for (int c = 0; c < columns; c++) {
                row.addExportableCell(new ExportableDataCell(model.getModelValueAt(node, c), model.getModelCellManagerAt(node, c)));
            }
            table.addExportableRow(row);
        }
        return table;
    }
}
