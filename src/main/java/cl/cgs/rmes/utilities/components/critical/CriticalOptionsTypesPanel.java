/*
 * Builds a check-box table of failure and time types that the user can mark as counted in an
 * inoperativity ratio, leaving out any type already in the base set. Construction copies the
 * initial selection, creates the Swing components, then initValues fills a list of RowBean rows.
 * The inner TableModel, renderer and editor all read and write that list directly by index. A
 * popup offers marking or unmarking selected rows, a dialog listing the base types, and a LaTeX
 * rendering of the resulting equation.
 */
package cl.cgs.rmes.utilities.components.critical;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class CriticalOptionsTypesPanel extends JPanel {

    /**
     * Base types: they get no row and are summed in the equation's denominator; the caller's set
     * is kept by reference, not copied.
     */
    private Set<String> possibleTimeTypes;
    /**
     * Copy of the caller's initial selection, read only to give each row its starting check state;
     * later changes live in the beans, not here.
     */
    private Set<String> selectedTypes;
    /**
     * Window found once at construction and passed as owner of the base-types dialog.
     */
    private Window window;

    /**
     * One entry per table row in insertion order; the model's row index is the list index.
     */
    private List<RowBean> beans;

    /**
     * Scroll pane border saved before initValues removes it, so setScrollOriginalBorder can put it
     * back.
     */
    private Border originalBorder;

    /**
     * Base types become the excluded set and operative types the initial selection.
     */
    public CriticalOptionsTypesPanel(FCOptions options) {
        this(options.getBaseTypes(), options.getOperativeTypes());
    }
    
    public CriticalOptionsTypesPanel(Set<String> possibleTimeTypes, Set<String> selectedTypes) {
        this.possibleTimeTypes = possibleTimeTypes;
        this.selectedTypes = new HashSet<>(selectedTypes);
        this.window = UtilitiesGUI.findWindow(this);
        // Order matters: initComponents creates table, scroll and checkAll, which initValues then
        // configures.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {

    }

    private void initValues() {
        beans = new ArrayList<>();
        // One MC row stands for corrective maintenance; it is added only when MC is not a base
        // type, and enum values flagged isMc are skipped below, so MC appears at most once.
        if (!possibleTimeTypes.contains("MC")) {
            beans.add(new RowBean(selectedTypes.contains("MC"), "MC", Keys.get("Mantencion_Correctiva")));
        }
        FailureType[] fts = FailureType.values();
        for(FailureType ft : fts) {
            // Every other failure type gets a row keyed by its enum name unless that name is in
            // the base set; a type already in possibleTimeTypes produces no row at all.
            if (!ft.isMc() && !possibleTimeTypes.contains(ft.name())) {
                RowBean bean = new RowBean(selectedTypes.contains(ft.name()), ft.name(), Keys.get(ft.getMesTupleType().getShortName()));
                beans.add(bean);
            }
        }

        // Replaces the model built in initComponents; renderer and editor are registered for
        // Object so they serve every column.
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        // Three widths, one for each model column.
        TableUtilities.configure(table, new int[] {40,60,280});

        originalBorder = scroll.getBorder();
        // The table starts borderless; setScrollOriginalBorder restores the saved border.
        scroll.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPopupMenu popup = new JPopupMenu();
        popup.add(new SimpleAction(Keys.get("Marcar")) {
            public void actionPerformed(ActionEvent e) {
                // Selected row indices are used as indexes into beans; the table is refreshed
                // afterwards so the check boxes repaint.
                int[] rows = table.getSelectedRows();
                if (rows.length>0) {
                    for(int i = 0; i < rows.length; i++) {
                        int vindex = rows[i];
                        beans.get(vindex).setChecked(Boolean.TRUE);
                    }
                }
                ((AbstractTableModel)table.getModel()).fireTableDataChanged();
            }
        });
        popup.add(new SimpleAction(Keys.get("Desmarcar")) {
            public void actionPerformed(ActionEvent e) {
                 int[] rows = table.getSelectedRows();
                if (rows.length>0) {
                    for(int i = 0; i < rows.length; i++) {
                        int vindex = rows[i];
                        beans.get(vindex).setChecked(Boolean.FALSE);
                    }
                }
                ((AbstractTableModel)table.getModel()).fireTableDataChanged();
            }
        });
        popup.add(new SimpleAction(Keys.get("Ver_Tipos_Base")) {
            public void actionPerformed(ActionEvent e) {
                // Lists the excluded base types in a dialog owned by the window captured at
                // construction.
                CriticalOptionsBaseTypesDialog btDialog = new CriticalOptionsBaseTypesDialog(window, possibleTimeTypes);
                btDialog.showMe();
            }
        });
       
        popup.add(new JSeparator());
        popup.add(new SimpleAction(Keys.get("Ver_ecuacion")) {
            public void actionPerformed(ActionEvent e) {
                // Turns the LaTeX from getEquation into an icon shown in a plain message dialog.
                Icon icon = LatexIconCreator.create(getEquation());
                JOptionPane.showMessageDialog(null, new JLabel(icon), Keys.get("Ecuacion"), JOptionPane.PLAIN_MESSAGE);
            }
        });
        table.setComponentPopupMenu(popup);

        // Replaces the literal text set in initComponents with the Keys value.
        checkAll.setText(Keys.Todos);
    }


    public void setScrollOriginalBorder() {
        scroll.setBorder(originalBorder);
    }

    /**
     * Numerator sums T_{type} over checked types; denominator subtracts the sum over base types
     * from T_{calendario}, each list sorted with TypeComparator. Example: checked {A, B} and base
     * {X} give the Inoperatividad label, then = \frac {T_{A} + T_{B}} {T_{calendario} - (T_{X})},
     * with A and B in comparator order. With nothing checked the numerator is empty.
     */
    private String getEquation() {
        // Tipos calculo
        List<String> stypes = new ArrayList<>(getSelectedTypes());
        Collections.sort(stypes, new TypeComparator());
        StringBuilder sbNum = new StringBuilder();
        int i = 0;
        for (String type : stypes) {
            sbNum.append("T_{")
                 .append(type)
                 .append("}");

            // The separator goes only between terms, so the last term gets no trailing plus.
            if (i < stypes.size() - 1) {
                sbNum.append(" + ");
            }
            i++;
        }
        // Denominador
        List<String> ptypes = new ArrayList<>(possibleTimeTypes);
        Collections.sort(ptypes, new TypeComparator());
        StringBuilder sbDen = new StringBuilder();
        sbDen.append("T_{calendario} - (");
        i = 0;
        for (String type : ptypes) {
            sbDen.append("T_{")
                 .append(type)
                 .append("}");

            if (i < ptypes.size() - 1) {
                sbDen.append(" + ");
            }
            i++;
        }
        sbDen.append(")");
        return String.format("%s = \\frac {%s} {%s}", Keys.get("Inoperatividad"), sbNum.toString(), sbDen.toString());
    }

    /**
     * Returns a new set of the type keys of checked rows, rebuilt on each call; it is empty when
     * nothing is checked.
     */
    public Set<String> getSelectedTypes() {
        Set<String> types = new HashSet<>();
        for (RowBean bean : beans) {
            if (bean.isChecked()) {
                types.add(bean.getType());
            }
        }
        return types;
    }
    
    /**
     * Writes the check-all state into column 0 of every row through the model, then refreshes,
     * because the model's setValueAt fires no event itself.
     */
    private void checkAllAction() {
        for (int row = 0; row < table.getModel().getRowCount(); row++) {
            table.getModel().setValueAt(checkAll.isSelected(), row, 0);
        }

        ((AbstractTableModel) table.getModel()).fireTableDataChanged();
    }

    /**
     * Row state: a mutable check flag plus a type key and a display name; the table's text columns
     * come from the type key via Keys.
     */
    private class RowBean {

        private boolean checked;
        private final String type;
        private final String name;

        public RowBean(boolean checked, String type, String name) {
            this.checked = checked;
            this.type = type;
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Column 0 is the check flag; columns 1 and 2 are the Keys code and description of the row's
     * type.
     */
    private class TableModel extends EditableTableModel {

        private final String[] colNames = {"", Keys.get("Tipo"), Keys.get("Nombre")};

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public int getRowCount() {
            return beans.size();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            RowBean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0: return bean.isChecked();
                case 1: return Keys.getTypeCode(bean.getType());
                case 2: return Keys.getTypeDesc(bean.getType());
                default:
                    // Only three columns exist; any other index throws.
                    throw new RuntimeException("Columna no soportada: "+columnIndex);
            }
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the check column can be edited.
            return column == 0;
        }

        /**
         * Writes to other columns are ignored; for column 0 the value must be a Boolean.
         */
        @Override
        public void setValueAt(Object value, int row, int column) {
            switch (column) {
                case 0:
                    RowBean bean = beans.get(row);
                    bean.setChecked((Boolean) value);
                    break;
            }
        }
    }

    /**
     * A centered check box for column 0 and a left-aligned label for the text columns; the value
     * is cast to match.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER)
                    .getComponent((Boolean) value, isSelected);
            } else {
                return factory.getLabel(SwingConstants.LEFT)
                    .getComponent((String) value, isSelected);
            }
        }
    }

    /**
     * Edits only column 0; other columns get no component and no value.
     */
    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        @Override
        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (column == 0) {
                CheckCellEditor cce = factory.getCheck(SwingConstants.CENTER);
                cce.setImmediate(this);
                return cce.getComponent((Boolean)value);
            }
            return null;
        }

        @Override
        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                // Reads the state back through the same factory call used in getComponent.
                return factory.getCheck(SwingConstants.CENTER).isSelected();
            }
            return null;
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scroll = new JScrollPane();
        table = new JTable();
        jPanel1 = new JPanel();
        checkAll = new JCheckBox();

        setPreferredSize(new Dimension(453, 200));
        setLayout(new BorderLayout());

        scroll.setPreferredSize(new Dimension(453, 200));

        // initValues replaces this model with TableModel.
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

        add(scroll, BorderLayout.CENTER);

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        checkAll.setText("<Todos>");
        // A click on the check-all box reaches checkAllAction through checkAllActionPerformed.
        checkAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        jPanel1.add(checkAll);

        add(jPanel1, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void checkAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkAllActionPerformed
        checkAllAction();
    }//GEN-LAST:event_checkAllActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox checkAll;
    private JPanel jPanel1;
    private JScrollPane scroll;
    private JTable table;
    // End of variables declaration//GEN-END:variables

}
