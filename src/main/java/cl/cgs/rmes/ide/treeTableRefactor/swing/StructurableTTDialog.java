/*
 * Lets the user edit, for each column of a structurable model, whether it is visible, its width
 * and its decimal count, in a modal table. The constructor copies the model's parallel lists
 * (names, visible indexes, widths, decimals) into one RowBean per column. The table model,
 * renderer and editor all read and write those beans by row number. Nothing reaches the model
 * until OK, when okAction rebuilds the lists from the beans and writes them back, while Close
 * drops the edits. Callers call showMe, which blocks while the dialog is modal, and then read
 * isOk.
 */
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Permite configurar la visibilidad, ancho y decimales de cada una de las
 * columnas de un nodo del TT
 */
public class StructurableTTDialog extends JDialog {
    // <editor-fold defaultstate="collapsed" desc=" Adminitración ">

    private StructurableTTModel structurable;
    private TTObject ttObject;
    /**
     * One bean per model column, in column order, so a bean's position in this list equals both
     * its index and its table row.
     */
    private List<RowBean> beans;
    /**
     * Set to true only by the OK button; it stays false when the dialog is left with Close or the
     * window frame.
     */
    private boolean ok = false;

    public StructurableTTDialog(Component parent, StructurableTTModel structurable, TTObject ttObject) {
        // The owner window is found from parent and the dialog is application-modal, so setVisible
        // in showMe blocks until dispose is called.
        super(UtilitiesGUI.findWindow(parent), Keys.get("Columnas"), Dialog.ModalityType.APPLICATION_MODAL);
        this.structurable = structurable;
        this.ttObject = ttObject;
        // The order matters: initComponents creates the widgets that the i18n texts and initValues
        // then configure, and initValues replaces the placeholder table model built there.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));
        checkAll.setText(Keys.get("Todos"));
    }

    private void initValues() {
        beans = new ArrayList<>();
        // Visibility arrives as a list of visible column indexes, not as a flag per column; widths
        // and decimals are read by column position and need at least as many entries as the names
        // list, or get(i) throws.
        List<Integer> modelColVisibles = structurable.getStructColVisibles();
        List<Integer> structColWidths = structurable.getStructColWidths();
        List<Integer> structColDecimals = structurable.getStructColDecimals();
        List<String> all = structurable.getStructColNames();
        int n = all.size();
        for (int i = 0; i < n; i++) {
            RowBean bean = new RowBean(i, all.get(i));
            // For example, visibles [0, 2] with three names checks rows 0 and 2 and leaves row 1
            // unchecked.
            bean.setChecked(modelColVisibles.contains(i));
            bean.setWidth(structColWidths.get(i));
            bean.setDecs(structColDecimals.get(i));
            beans.add(bean);
        }
        // The renderer and editor are registered for Object.class so they serve every column, each
        // switching on the column index itself.
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(true);
        // Preferred widths for the check, name, width and decimals columns, in that order.
        TableUtilities.configure(table, new int[]{40, 250, 80, 80});
    }

    public void showMe() {
        setSize(600, 400);
        // A null reference centers the dialog on the screen, not on the parent.
        setLocationRelativeTo(null);
        setVisible(true);
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" OK ">

    private void okAction() {
        // visibles keeps only the checked indexes, in row order, while widths and decs get one
        // entry per row, checked or not, so their positions still match column indexes.
        List<Integer> visibles = new ArrayList<>();
        List<Integer> widths = new ArrayList<>();
        List<Integer> decs = new ArrayList<>();
        for (RowBean bean : beans) {
            if (bean.isChecked()) {
                visibles.add(bean.getIndex());
            }
            widths.add(bean.getWidth());
            decs.add(bean.getDecs());
        }
        structurable.setStructColVisibles(visibles);
        structurable.setStructColWidths(widths);
        structurable.setStructColDecimals(decs);
    }

    /**
     * True only after OK, meaning the model's lists were replaced.
     */
    public boolean isOk() {
        return ok;
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" RowBean ">

    private class RowBean {

        private boolean checked;
        private final int index;
        private final String name;
        /**
         * Width in the table's units; values typed in the table are kept only between 11 and 999,
         * while the initial value is copied from the model as is.
         */
        private int width;
        /**
         * Decimal count; values typed in the table are kept only between 0 and 6.
         */
        private int decs;

        public RowBean(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getDecs() {
            return decs;
        }

        public void setDecs(int decs) {
            this.decs = decs;
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" TableModel ">

    private class TableModel extends EditableTableModel {
        // <editor-fold defaultstate="collapsed" desc=" Constantes ">

        private final String[] colNames
                = {"", Keys.get("Columnas"), Keys.get("Ancho"), Keys.get("Decimales")};
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc=" TableModel Abstract ">

        @Override
        public int getColumnCount() {
            // Four columns: check, name, width and decimals, the same order that every column
            // switch in this class uses.
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            // Row count follows beans, so each row stands for one model column.
            return beans.size();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            RowBean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    // Values come back boxed as Boolean, String or Integer; the renderer and
                    // editor cast them by column.
                    return bean.isChecked();
                case 1:
                    return bean.getName();
                case 2:
                    return bean.getWidth();
                case 3:
                    return bean.getDecs();
                default:
                    throw new RuntimeException("columna no soportada: " + columnIndex);
            }
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the name column is read-only.
            return column != 1;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            RowBean bean = beans.get(row);
            if (column == 0) {
                // Column 0 always receives a Boolean from the editor's check component.
                bean.setChecked((Boolean) value);
            } else if (column == 2) {
                // A null value means the editor text was not an integer; such edits and
                // out-of-range values are dropped and the old width stays, so 5 or 1000 is ignored
                // while 150 is stored.
                if (value != null) {
                    int intValue = (int) value;
                    if (intValue > 10 && intValue < 1000) {
                        bean.setWidth((int) value);
                    }
                }
            } else if (column == 3) {
                if (value != null) {
                    int intValue = (int) value;
                    // Accepts 0 through 6; for example 7 leaves the previous decimal count in
                    // place.
                    if (intValue >= 0 && intValue <= 6) {
                        bean.setDecs((int) value);
                    }
                }
            }
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" TableRenderer ">

    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int column) {
            if (column == 0) {
                CheckCellRenderer ccr = factory.getCheck(SwingConstants.CENTER);
                // The value is the Boolean from getValueAt for column 0, unboxed for the check
                // component.
                return ccr.getComponent(((boolean) value), isSelected);
            } else if (column == 2) {
                // Numbers are drawn as right-aligned text.
                return factory.getLabel(SwingConstants.RIGHT).getComponent(value.toString(), isSelected);
            } else if (column == 3) {
                return factory.getLabel(SwingConstants.RIGHT).getComponent(value.toString(), isSelected);
            } else {
                // The name column is drawn left-aligned, and its value is cast to String.
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            }
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" TableEditor ">

    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        @Override
        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (column == 0) {
                CheckCellEditor cce = factory.getCheck(SwingConstants.CENTER);
                cce.setImmediate(this);
                return cce.getComponent((boolean) value);
            } else if (column == 2) {
                return factory.getText(SwingConstants.RIGHT).getComponent(value.toString());
            } else if (column == 3) {
                return factory.getText(SwingConstants.RIGHT).getComponent(value.toString());
            } else {
                // Column 1 gets no editor component, which matches isCellEditable.
                return null;
            }
        }

        @Override
        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                // The value is read back from the factory's components, fetched with the same
                // alignment as in getComponent, rather than from the component argument.
                return factory.getCheck(SwingConstants.CENTER).isSelected();
            } else if (column == 2) {
                String text = factory.getText(SwingConstants.RIGHT).getText();
                try {
                    // Text that is not an integer, including empty text, yields null, which
                    // setValueAt ignores, so a bad entry keeps the old value.
                    return Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (column == 3) {
                String text = factory.getText(SwingConstants.RIGHT).getText();
                try {
                    return Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" Gui ">
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonOk;
    private JCheckBox checkAll;
    private JEditorPane jEditorPane1;
    private JScrollPane jScrollPane1;
    private JPanel panelButtonsArea;
    private JPanel panelButtonsLeft;
    private JPanel panelButtonsRight;
    private JPanel panelCenter;
    private JScrollPane scroll;
    private JTable table;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jEditorPane1 = new JEditorPane();
        panelCenter = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelButtonsArea = new JPanel();
        panelButtonsLeft = new JPanel();
        checkAll = new JCheckBox();
        panelButtonsRight = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        jScrollPane1.setViewportView(jEditorPane1);

        // Closing from the window frame disposes the dialog without okAction, so ok stays false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BorderLayout());

        // Placeholder model, replaced in initValues.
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
        scroll.setViewportView(table);

        panelCenter.add(scroll, BorderLayout.CENTER);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtonsArea.setLayout(new BorderLayout());

        // Placeholder label; initI18NResources replaces it with the translated text.
        checkAll.setText("<Todos>");
        checkAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });

        panelButtonsLeft.add(checkAll);

        panelButtonsArea.add(panelButtonsLeft, BorderLayout.WEST);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });

        panelButtonsRight.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtonsRight.add(buttonClose);

        panelButtonsArea.add(panelButtonsRight, BorderLayout.EAST);

        getContentPane().add(panelButtonsArea, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonOkActionPerformed
        // Commits any cell still being edited so its typed value reaches the beans before okAction
        // reads them.
        if (table.getCellEditor() != null) {
            table.getCellEditor().stopCellEditing();
        }
        okAction();
        ok = true;
        dispose();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonCloseActionPerformed
        // Editing is stopped here too, but the beans are then dropped without okAction, so nothing
        // reaches the model.
        if (table.getCellEditor() != null) {
            table.getCellEditor().stopCellEditing();
        }
        ok = false;
        dispose();
    }

    private void checkAllActionPerformed(ActionEvent evt) {// GEN-FIRST:event_checkAllActionPerformed
        for (RowBean bean : beans) {
            // Every row takes the box's new state, so all columns are ticked or cleared together;
            // the table is then told that all its data changed so the check column repaints.
            bean.setChecked(checkAll.isSelected());
        }
        ((AbstractTableModel)table.getModel()).fireTableDataChanged();
    }
    // </editor-fold>
}
