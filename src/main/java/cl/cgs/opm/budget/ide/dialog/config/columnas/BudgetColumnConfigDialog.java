/*
 * Lets the user pick which columns the budget list tables show, through a table backed by
 * ListVisibleColumnsConfigModel plus a check box that sets every row at once. Changes go into the
 * model as they are made. Only closing the dialog pushes them out, by telling each table panel
 * from BudgetDataController and from the brechas map to update its columns before the dialog is
 * disposed.
 */
package cl.cgs.opm.budget.ide.dialog.config.columnas;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.ide.panels.list.BudgetListTabPanel;
import cl.cgs.opm.budget.table.listtable.common.config.columnas.ListVisibleColumnsConfigModel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class BudgetColumnConfigDialog extends JDialog {

    private final ListVisibleColumnsConfigModel model;

    /**
     * Extra tab panels, keyed by string, that are refreshed on close alongside those from
     * BudgetDataController.
     */
    private final HashMap<String, BudgetListTabPanel> brechas;

    private JButton closeButton;

    private JCheckBox allCheck;

    private JPanel buttonPanel;
    private JPanel checkPanel;

    private JScrollPane tableScroll;

    private JTable table;

    private JPanel mainPanel;

    public BudgetColumnConfigDialog(Window main, boolean modal,
            HashMap<String, BudgetListTabPanel> brechas) {

        super(main, "");
        this.brechas = brechas;

        // Must run first: it creates every component that the following lines configure.
        initComponents();
        closeButton.setText(Keys.Cerrar);

        // Replaces the placeholder model set in initComponents; the check box state below is read
        // from this model, so the model must be set first.
        model = new ListVisibleColumnsConfigModel();
        table.setModel(model);

        allCheck.setText(Keys.Todos);
        allCheck.setSelected(isAllSelected());
    }

    private void initComponents() {

        buttonPanel = new JPanel();
        closeButton = new JButton();
        mainPanel = new JPanel();
        tableScroll = new JScrollPane();
        table = new JTable();
        checkPanel = new JPanel();
        allCheck = new JCheckBox();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text; the constructor overwrites it with the translated label.
        closeButton.setText("jButton1");
        closeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(closeButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.PAGE_END);

        mainPanel.setLayout(new BorderLayout());

        table.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tableScroll.setViewportView(table);

        mainPanel.add(tableScroll, BorderLayout.CENTER);

        checkPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        allCheck.setText("jCheckBox1");
        allCheck.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                allCheckActionPerformed(evt);
            }
        });
        checkPanel.add(allCheck);

        mainPanel.add(checkPanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        pack();

    }

    /**
     * Both panel collections are refreshed, so every list table reflects the chosen columns before
     * the dialog goes away.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {

        for (BudgetListTabPanel budgetListTabPanel
                : BudgetDataController.getTablePanels().values()) {
            budgetListTabPanel.getTablePanel().updateColumns();
        }
        
        for (BudgetListTabPanel budgetListTabPanel
                : brechas.values()) {
            budgetListTabPanel.getTablePanel().updateColumns();
        }
        
        this.dispose();
    }

    /**
     * Writes the check box state into column 1 of each row, then fires one data-changed event so
     * the table repaints all rows together.
     */
    private void allCheckActionPerformed(ActionEvent evt) {

        for (int i = 0; i < model.getRowCount(); i++) {
            model.setValueAt(allCheck.isSelected(), i, 1);
        }
        model.fireTableDataChanged();
    }

    /**
     * Sizes the dialog to the plugin's small size and centers it on screen before showing it.
     */
    public void showMe() {
        setSize(Utilities.getSmallSizeForPlugin());
        setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * True when every row's visible flag is set, and also for an empty model; each value is
     * unboxed, so a null cell would throw.
     */
    private boolean isAllSelected() {

        boolean selected;

        for (int i = 0; i < model.getRowCount(); i++) {
            selected = (boolean) model.getValueAt(i, ListVisibleColumnsConfigModel.VISIBLE_INDEX);
            if (!selected) {
                return false;
            }
        }

        return true;
    }
}
