/*
 * A Swing panel that lists every type from the configured metric source as a checkbox row, with
 * initial checks taken from the options' operative types. A popup menu checks or unchecks the
 * selected rows, resets all rows to the operative types, and shows LaTeX equations rendered from
 * the current choice. getSelectedTypes reads the checked state back from the bean list that backs
 * the table model. initComponents has to run before initValues, because initValues replaces the
 * placeholder model and configures the table and scroll pane that initComponents creates.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPOptions;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.critical.TypeComparator;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.TableRowConsumer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class CAPConsecuenceTypesPanel extends JPanel {

    private CAPOptions options;
    private Configuration conf;
    private List<TableModelBean> beans;
    private TableModel tableModel;
    /**
     * Set by the field initializer from the Configuration singleton before the constructor body
     * runs, not from the conf argument.
     */
    private MetricSource source = Configuration.getInstance().getMetricSource();

    public CAPConsecuenceTypesPanel(CAPSubcontext context) {
        this(context.getOptions(), context.getConfiguration());
    }

    public CAPConsecuenceTypesPanel(CAPOptions options, Configuration conf) {
        this.options = options;
        this.conf = conf;
        initComponents();
        initValues();
    }

    private void initValues() {
        // The types are copied before sorting so the source's own collection is not reordered.
        // TypeComparator decides the row order.
        List<String> allTypes = new ArrayList<>(source.getAllTypes());
        Collections.sort(allTypes, new TypeComparator());
        Set<String> operativeTypes = options.getOperativeTypes();
        beans = new ArrayList<>(allTypes.size());
        for (String type : allTypes) {
            // An operative type that the source does not report gets no row, so it can never
            // appear among the selected types.
            boolean selected = operativeTypes.contains(type);
            beans.add(new TableModelBean(selected, type, Utilities.getTypeFullName(type)));
        }
        // The model reads beans directly, so beans must be filled before the model is installed.
        tableModel = new TableModel();
        table.setModel(tableModel);

        table.setDefaultRenderer(Boolean.class, new CheckCellRenderer(JLabel.CENTER));
        table.setDefaultEditor(Boolean.class, new CheckCellEditor(JLabel.CENTER));
        // Widths follow model column order: checkbox, type code, description.
        TableUtilities.widths(table, new int[]{40, 60, 300});

        JPopupMenu popup = new JPopupMenu();
        popup.add(new SimpleAction(Keys.get("Marcar")) {
            public void actionPerformed(ActionEvent e) {
                // The consumer writes to the model row index rather than the view row, so the
                // right bean changes even if the view order differs.
                TableUtilities.forEachRowSelected(table, new TypeTableRowConsumer(true));
            }
        });
        popup.add(new SimpleAction(Keys.get("Desmarcar")) {
            public void actionPerformed(ActionEvent e) {
                TableUtilities.forEachRowSelected(table, new TypeTableRowConsumer(false));
            }
        });
        popup.add(new SimpleAction(Keys.get("Reset")) {
            public void actionPerformed(ActionEvent e) {
                // i runs in step with the bean list, which relies on row index n mapping to
                // beans.get(n), as the model does. The operative types are reread on every click.
                int i = 0;
                Set<String> availTypes = options.getOperativeTypes();
                for (TableModelBean bean : beans) {
                    boolean selected = availTypes.contains(bean.getShortName());
                    tableModel.setValueAt(selected, i++, 0);
                }
            }
        });

        popup.add(new JSeparator());

        // The four equations are stacked vertically. Only the inoperativity equation depends on
        // the current checkboxes.
        popup.add(new SimpleAction(Keys.get("Ver_ecuacion")) {
            public void actionPerformed(ActionEvent e) {
                Icon iconPossible = LatexIconCreator.create(getEquationPossible());
                Icon iconInoper = LatexIconCreator.create(getEquationInoper());
                Icon iconNominal = LatexIconCreator.create(getEquationNominal());
                Icon iconReal = LatexIconCreator.create(getEquationReal());
                JPanel panelCore = new JPanel();
                BoxLayout layout = new BoxLayout(panelCore, BoxLayout.PAGE_AXIS);
                panelCore.setLayout(layout);
                panelCore.add(new JLabel(iconPossible));
                panelCore.add(new JLabel(iconInoper));
                panelCore.add(new JLabel(iconNominal));
                panelCore.add(new JLabel(iconReal));
                JOptionPane.showMessageDialog(null, panelCore, Keys.get("Ecuacion"), JOptionPane.DEFAULT_OPTION);
            }

        });

        table.setComponentPopupMenu(popup);
        scroll.setPreferredSize(new Dimension(400, 280));
    }

    /**
     * Terms are joined by " + " with none after the last one. Types A and B give "T_{A} + T_{B}".
     * An empty list leaves nothing after the minus sign.
     */
    public String getEquationPossible() {
        List<String> selectedTypes = new ArrayList<>(source.getTypes(Kpi.TPOS));
        Collections.sort(selectedTypes, new TypeComparator());
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String type : selectedTypes) {
            sb.append("T_{").append(type).append("}");
            if (i < selectedTypes.size() - 1) {
                sb.append(" + ");
            }
            i++;
        }
        return String.format("\\text{%s} = T_{calendario} - %s", Keys.get("Tiempo_Posible"), sb.toString());
    }

    public String getEquationInoper() {
        // The HashSet is copied into a list and sorted so the equation's term order is stable
        // between calls.
        List<String> selectedTypes = new ArrayList<>(getSelectedTypes());
        Collections.sort(selectedTypes, new TypeComparator());
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String type : selectedTypes) {
            sb.append("T_{").append(type).append("}");
            if (i < selectedTypes.size() - 1) {
                sb.append(" + ");
            }
            i++;
        }
        return String.format("\\text{%s} = %s", Keys.get("Tiempo_Inoperatividad"), sb.toString());
    }

    public String getEquationNominal() {
        return String.format("\\text{%s} = \\frac {T_{inoperatividad}} {T_{posible} }", Keys.get("Inoperatividad_Nominal"));
    }

    public String getEquationReal() {
        return String.format("\\text{%s} = \\frac {T_{inoperatividad}} {T_{calendario} }", Keys.get("Inoperatividad_Real"));
    }

    /**
     * Applies one fixed checked state to each row that the table utility hands over.
     */
    private class TypeTableRowConsumer implements TableRowConsumer {

        private final boolean selected;

        public TypeTableRowConsumer(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void consume(JTable table, int vrow, int mrow) {
            tableModel.setValueAt(selected, mrow, 0);
        }
    }

    /**
     * A mutable row record. Only selected is changed through the table.
     */
    private class TableModelBean {

        private boolean selected;
        private String shortName;
        private String fullName;

        public TableModelBean(boolean selected, String shortName, String fullName) {
            this.selected = selected;
            this.shortName = shortName;
            this.fullName = fullName;
        }

        /**
         * @return the selected
         */
        public boolean isSelected() {
            return selected;
        }

        /**
         * @param selected the selected to set
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * @return the shortName
         */
        public String getShortName() {
            return shortName;
        }

        /**
         * @param shortName the shortName to set
         */
        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        /**
         * @return the fullName
         */
        public String getFullName() {
            return fullName;
        }

        /**
         * @param fullName the fullName to set
         */
        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }

    /**
     * Exposes beans as three columns: a check mark, then a type code and a description, both
     * looked up through Keys from the short name. Only the first column is editable.
     */
    private class TableModel extends AbstractTableModel {

        private String[] columnNames = new String[]{"", Keys.get("Tipo"),
            Keys.get("Nombre")};

        public int getRowCount() {
            return beans.size();
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        /**
         * Reporting Boolean for column 0 makes the table use the checkbox renderer and editor
         * registered for Boolean.class in initValues.
         */
        public Class<?> getColumnClass(int col) {
            switch (col) {
                case 0:
                    return Boolean.class;
                default:
                    return String.class;
            }
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            TableModelBean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return bean.isSelected();
                case 1:
                    return Keys.getTypeCode(bean.getShortName());
                case 2:
                    return Keys.getTypeDesc(bean.getShortName());
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return columnIndex == 0;
        }

        /**
         * Only column 0 is handled, and other columns are silently ignored. The unboxing cast
         * throws NullPointerException on a null value and ClassCastException on a non-Boolean
         * value.
         */
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            TableModelBean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    boolean boolValue = (boolean) value;
                    bean.setSelected(boolValue);
                    // Notifies listeners so the table repaints the changed checkbox.
                    fireTableCellUpdated(rowIndex, columnIndex);
                    return;
            }
        }
    }

    /**
     * @return the selectedTypes
     */
    public Set<String> getSelectedTypes() {
        Set<String> set = new HashSet<>();
        for (TableModelBean bean : beans) {
            if (bean.isSelected()) {
                set.add(bean.getShortName());
            }
        }
        return set;
    }

    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;

    /**
     * Initializes the scroll pane and table of this panel.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        scroll = new JScrollPane();
        table = new JTable();

        // A single scroll pane laid out horizontally fills the panel.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // A four-column placeholder model that initValues replaces with TableModel.
        table.setModel(new DefaultTableModel(
                new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        scroll.setViewportView(table);

        add(scroll);
    }
}
