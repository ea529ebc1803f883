/*
 * Shows subsystem data as a split view: a header table on the left, built from the list model's
 * original root, and the supplied data table on the right. The constructor calls initComponents
 * first because it fills the scroll panes and header table that method creates. The no-argument
 * update pushes the stored root into both models. The list form replaces only the header rows, and
 * the Subsystem form just fires data-changed events on both models.
 */
package cl.cgs.lcc.gui.panel.table;

import cl.cgs.lcc.data.table.list.model.base.LCCHeaderModel;
import cl.cgs.lcc.data.table.list.model.base.LCCListModel;
import cl.cgs.lcc.data.table.list.model.base.LCCListTable;
import cl.cgs.rmes.common.Subsystem;

import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;

public class ListPanelTable extends JPanel {

    private final Subsystem root;
    private final LCCHeaderModel headerModel;
    private final LCCListModel model;
    private final LCCListTable table;

    public ListPanelTable(LCCListModel model, LCCListTable table) {
        initComponents();

        this.model = model;
        this.table = table;
        // The root is read once here, and every later update reuses this stored value.
        this.root = model.getOriginalRoot();
        headerModel = new LCCHeaderModel(root);
        headerTable.setModel(headerModel);
        headerTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The data table gets the same auto-resize mode as the header before it becomes the
        // right-hand view.
        dataPanel.setViewportView(table);

    }

    private void initComponents() {

        jSplitPane1 = new javax.swing.JSplitPane();
        headerPanel = new javax.swing.JScrollPane();
        headerTable = new javax.swing.JTable();
        dataPanel = new javax.swing.JScrollPane();

        setLayout(new java.awt.BorderLayout());

        // Placeholder four-by-four model that the constructor replaces with the header model.
        headerTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        headerPanel.setViewportView(headerTable);

        jSplitPane1.setLeftComponent(headerPanel);
        jSplitPane1.setRightComponent(dataPanel);

        add(jSplitPane1, java.awt.BorderLayout.CENTER);
    }

    private javax.swing.JScrollPane dataPanel;
    private javax.swing.JScrollPane headerPanel;
    private javax.swing.JTable headerTable;
    private javax.swing.JSplitPane jSplitPane1;

    public void update(Subsystem root) {
        headerModel.fireTableDataChanged();
        model.fireTableDataChanged();
    }

    public void update() {
        headerModel.update(root);
        model.update(root);
    }

    public void update(List<Subsystem> list) {
        headerModel.update(list);
        // The data model is still refreshed from the stored root, not from the given list.
        model.update(root);
    }

}
