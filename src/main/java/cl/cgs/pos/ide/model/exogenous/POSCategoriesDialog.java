/*
 * Modal dialog for editing the list of categories of a POSExogenous, shown in a table whose model
 * wraps that same list reference. The add and delete buttons change the list and then fire a
 * data-changed event on the model. Double-clicks and hovering on the table go to a
 * POSCategoriesMouseListener, which calls back through getTable and getSelectedCategory. The sum
 * label treats each probability's intValue as fixed point with 100000000 units per 1.0. Accept
 * closes only when the units add up to exactly that, while Close and the window's close box
 * dispose with no check.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

public class POSCategoriesDialog extends JDialog {

    /**
     * Shared by every instance of the dialog and only ever incremented, so default names keep
     * counting up across dialogs: the first add gives Categoria_0, the next Categoria_1, even in a
     * newly opened dialog.
     */
    private static int count = 0;

    /**
     * Obtained once from exogenous.getCategories() in the constructor; the table model, the row
     * lookups, add, delete and the sum all work on this one reference, so edits are applied to it
     * directly.
     */
    private List<POSCategory> categoryList;
    private POSCategoriesTableModel model;

    private JButton buttonAcept;
    private JButton buttonAddCat;
    private JButton buttonClose;
    private JButton buttonDeleteCat;
    private JLabel jLabel1;
    private JLabel labelSumValue;
    private JPanel panelButtons;
    private JPanel panelCatButtons;
    private JPanel panelCategories;
    private JScrollPane scrollCategories;
    private JTable table;

    public POSCategoriesDialog(Window parent, POSExogenous exogenous) {
        super(parent, "Configurar Categorias: " + exogenous.getName(), Dialog.ModalityType.APPLICATION_MODAL);

        categoryList = exogenous.getCategories();

        // initComponents must run first, because initValues uses table and labelSumValue, which
        // initComponents creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        // Replaces the placeholder DefaultTableModel installed by initComponents, and only then
        // hands the table to configure.
        model = new POSCategoriesTableModel(categoryList);
        table.setModel(model);
        model.configure(table);

        TableUtilities.setDefaultActions(table);

        // One listener instance serves both click and motion events, and it reads the table and
        // the selected category back through this dialog.
        POSCategoriesMouseListener mouseListener = new POSCategoriesMouseListener(this);
        table.addMouseListener(mouseListener);
        table.addMouseMotionListener(mouseListener);

        // Initial sum shown before any edit: the intValue units are added and divided by 1E08, so
        // units of 30000000 and 70000000 give 1.0.
        int sum = getSumatory();
        double sumDbl = sum / 1E08;
        labelSumValue.setText(RmesNumberFormat.format(4, sumDbl));
    }

    public void showMe() {
        // pack runs first so that setLocationRelativeTo(null) centers the dialog using its final
        // size; the dialog is application-modal, so setVisible(true) blocks until it is disposed.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public javax.swing.JTable getTable() {
        return table;
    }

    public POSCategory getSelectedCategory() {
        // The view row is used directly as the list index, so this relies on table rows staying in
        // list order; it returns null when no row is selected.
        int selectedRow = table.getSelectedRow();
        if (selectedRow != -1) {
            return categoryList.get(selectedRow);
        }
        return null;
    }

    /**
     * Adds the intValue of every category's probability as int units; an empty list gives 0.
     */
    private int getSumatory() {
        int sum = 0;
        int intProb;
        for (POSCategory c : categoryList) {
            intProb = c.getProbability().intValue();
            sum += intProb;
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelCategories = new JPanel();
        scrollCategories = new JScrollPane();
        table = new JTable();
        panelCatButtons = new JPanel();
        buttonAddCat = new JButton();
        buttonDeleteCat = new JButton();
        panelButtons = new JPanel();		//  Botones
        jLabel1 = new JLabel();
        labelSumValue = new JLabel();
        buttonAcept = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCategories.setBorder(BorderFactory.createTitledBorder("Categorias"));
        panelCategories.setLayout(new BorderLayout());

        scrollCategories.setPreferredSize(new Dimension(400, 250));

        // Placeholder model only; initValues swaps in the category model.
        table.setModel(new DefaultTableModel(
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
        table.setMaximumSize(null);
        table.setMinimumSize(null);
        table.setPreferredSize(null);
        scrollCategories.setViewportView(table);

        panelCategories.add(scrollCategories, BorderLayout.CENTER);

        /**
         * BOTONES DE CATEGORIA
         */
        panelCatButtons.setLayout(new BoxLayout(panelCatButtons, BoxLayout.Y_AXIS));

        buttonAddCat.setText("Agregar");
        buttonAddCat.setMaximumSize(new Dimension(80, 23));
        buttonAddCat.setMinimumSize(new Dimension(80, 23));
        buttonAddCat.setPreferredSize(new Dimension(80, 23));
        buttonAddCat.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddCatActionPerformed(evt);
            }
        });
        panelCatButtons.add(buttonAddCat);

        buttonDeleteCat.setText("Eliminar");
        buttonDeleteCat.setMaximumSize(new Dimension(80, 23));
        buttonDeleteCat.setMinimumSize(new Dimension(80, 23));
        buttonDeleteCat.setPreferredSize(new Dimension(80, 23));
        buttonDeleteCat.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteCatActionPerformed(evt);
            }
        });
        panelCatButtons.add(buttonDeleteCat);

        panelCategories.add(panelCatButtons, BorderLayout.EAST);

        getContentPane().add(panelCategories, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jLabel1.setText("Sumatoria:");
        panelButtons.add(jLabel1);

        labelSumValue.setText("<sum>");
        labelSumValue.setMaximumSize(new Dimension(80, 14));
        labelSumValue.setMinimumSize(new Dimension(80, 14));
        labelSumValue.setPreferredSize(new Dimension(80, 14));
        panelButtons.add(labelSumValue);

        buttonAcept.setText("Aceptar");
        buttonAcept.setMaximumSize(new Dimension(80, 23));
        buttonAcept.setMinimumSize(new Dimension(80, 23));
        buttonAcept.setPreferredSize(new Dimension(80, 23));
        buttonAcept.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAceptActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAcept);

        buttonClose.setText("Cerrar");
        buttonClose.setMaximumSize(new Dimension(80, 23));
        buttonClose.setMinimumSize(new Dimension(80, 23));
        buttonClose.setPreferredSize(new Dimension(80, 23));
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Closes without checking the sum, and changes already made to the list stay in it.
        dispose();
    }

    private void buttonAddCatActionPerformed(ActionEvent evt) {
        // The post-increment names the category with the current counter value and then advances
        // it; every new category starts at probability 0.1, which moves the sum by that amount.
        POSCategory c = new POSCategory("Categoria_" + count++, new Probability(0.1));
        categoryList.add(c);
        // The model wraps the same list, so a full data-changed event is enough to show the new
        // row.
        model.fireTableDataChanged();
    }

    private void buttonDeleteCatActionPerformed(ActionEvent evt) {
        int[] rows = table.getSelectedRows();
        // Nothing happens when no row is selected or while a cell editor is active.
        if ((rows != null) && (rows.length > 0)) {
            if (!table.isEditing()) {
                POSCategory c;
                for (int i = 0; i < rows.length; i++) {
                    // Selected rows come back in ascending order, and each removal shifts the
                    // later rows up by one, so the i-th index is lowered by i. For rows {1, 3},
                    // index 1 is removed first, then index 2, which held the old row 3.
                    c = categoryList.get(rows[i] - i);
                    categoryList.remove(c);
                    model.fireTableDataChanged();
                }
            }
        }
    }

    private void buttonAceptActionPerformed(ActionEvent evt) {
        // Recomputes the sum from the current values so the label reflects edits made in the
        // table.
        int sum = getSumatory();
        double sumDbl = sum / 1E08;
        labelSumValue.setText(RmesNumberFormat.format(4, sumDbl));

        // Requires an exact integer match with 100000000 units, that is 1.0. For example, 99999999
        // units fails: the label turns red and the dialog stays open with a warning.
        if (sum == 100000000) {
            labelSumValue.setForeground(Color.black);
            dispose();
        } else {
            labelSumValue.setForeground(Color.red);
            Utilities.showWarn(this, "La sumatoria de probabilidades debe ser igual a 1");
        }
    }
}
