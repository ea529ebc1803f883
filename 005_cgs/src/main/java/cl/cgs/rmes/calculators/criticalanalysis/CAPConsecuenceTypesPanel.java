/*
 * A Swing panel that lets the user tick which metric types count as inoperative time. At
 * construction it reads every configured type and sorts it with TypeComparator. It builds one bean
 * per type, ticked when the options' operative types contain that type. The inner table model
 * reads and writes these beans, so the bean list is the state shared by the table, the popup
 * actions and getSelectedTypes. A popup menu ticks or unticks the selected rows, restores the
 * ticks from the options, and shows LaTeX renderings of the possible-time, inoperative-time and
 * nominal and real inoperativity equations.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPOptions;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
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
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class CAPConsecuenceTypesPanel extends javax.swing.JPanel {

    private CAPOptions options;
    private Configuration conf;
    /**
     * One bean per configured type in sorted order; model row i always reads and writes
     * beans.get(i).
     */
    private List<TableModelBean> beans;
    private TableModel tableModel;

    public CAPConsecuenceTypesPanel(CAPSubcontext context) {
        this(context.getOptions(), context.getConfiguration());
    }

    public CAPConsecuenceTypesPanel(CAPOptions options, Configuration conf) {
        this.options = options;
        this.conf = conf;
        // initComponents must run first because initValues dereferences the table and scroll pane
        // it creates, so the reverse order would throw a NullPointerException.
        initComponents();
        initValues();
    }

    private void initValues() {
        // List of the types to select
        List<String> allTypes = new ArrayList<>(conf.getConfigurationMetric().getConfigurationMetricTypes().getAll());
        Collections.sort(allTypes, new TypeComparator());
        Set<String> operativeTypes = options.getOperativeTypes();
        beans = new ArrayList<>(allTypes.size());
        for (String type : allTypes) {
            // A type starts ticked only if the options list it as operative; operative types
            // missing from the configuration get no row at all.
            boolean selected = operativeTypes.contains(type);
            beans.add(new TableModelBean(selected, type, Utilities.getTypeFullName(type)));
        }
        tableModel = new TableModel();
        table.setModel(tableModel);
        // Column 0 is the only Boolean column, so these checkbox renderer and editor apply to it
        // alone.
        table.setDefaultRenderer(Boolean.class, new CheckCellRenderer(0));
        table.setDefaultEditor(Boolean.class, new CheckCellEditor(0));
        TableUtilities.widths(table, new int[]{40, 60, 300});
        JPopupMenu popup = new JPopupMenu();
        popup.add(new SimpleAction(Keys.get("Marcar")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The consumer writes by model row, so ticking stays on the right bean even when
                // the view is sorted.
                TableUtilities.forEachRowSelected(table, new TypeTableRowConsumer(true));
            }
        });
        popup.add(new SimpleAction(Keys.get("Desmarcar")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                TableUtilities.forEachRowSelected(table, new TypeTableRowConsumer(false));
            }
        });
        popup.add(new SimpleAction(Keys.get("Reset")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // i follows the bean index, which equals the model row. Going through setValueAt
                // instead of the bean fires a cell update so the table repaints.
                int i = 0;
                // The options are read at click time, so Reset restores whatever they hold then.
                Set<String> availTypes = options.getOperativeTypes();
                for (TableModelBean bean : beans) {
                    boolean selected = availTypes.contains(bean.getShortName());
                    tableModel.setValueAt(selected, i++, 0);
                }
            }
        });
        popup.add(new JSeparator());
        popup.add(new SimpleAction(Keys.get("Ver_ecuacion")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The possible-time equation comes from the configuration's possible types, while
                // the inoperative one reflects the current ticks.
                Icon iconPossible = LatexIconCreator.create(getEquationPossible());
                Icon iconInoper = LatexIconCreator.create(getEquationInoper());
                Icon iconNominal = LatexIconCreator.create(getEquationNominal());
                Icon iconReal = LatexIconCreator.create(getEquationReal());
                JPanel panelCore = new JPanel();
                panelCore.setLayout(new BoxLayout(panelCore, BoxLayout.PAGE_AXIS));
                panelCore.add(new JLabel(iconPossible));
                panelCore.add(new JLabel(iconInoper));
                panelCore.add(new JLabel(iconNominal));
                panelCore.add(new JLabel(iconReal));

                JOptionPane.showMessageDialog(null, panelCore, Keys.get("Ecuacion"), JOptionPane.PLAIN_MESSAGE);
            }
        });
        table.setComponentPopupMenu(popup);
        scroll.setPreferredSize(new Dimension(400, 280));
    }

    /**
     * Builds the LaTeX line "Possible = T_{calendario} - T_{A} + T_{B}" from the configuration's
     * possible types in TypeComparator order, for example with types A and B. With no possible
     * types, nothing follows the minus sign.
     */
    public String getEquationPossible() {
        List<String> selectedTypes = new ArrayList<>(
                conf.getConfigurationMetric().getConfigurationMetricTypes().getPossibleTypes());
        Collections.sort(selectedTypes, new TypeComparator());
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String type : selectedTypes) {
            sb.append("T_{").append(type).append("}");
            // The separator goes only between terms: with three types, i is 0 and 1 for the first
            // two, which get " + ", and the last gets none.
            if (i < selectedTypes.size() - 1) {
                sb.append(" + ");
            }
            i++;
        }
        return String.format("\\text{%s} = T_{calendario} - %s", Keys.get("Tiempo_Posible"), sb.toString());
    }

    public String getEquationInoper() {
        // getSelectedTypes returns an unordered HashSet, so it is copied and sorted to give a
        // stable term order. An empty selection leaves the right-hand side blank.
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

    /**
     * Fixed formulas; only the label on the left is localised through Keys.
     */
    public String getEquationNominal() {
        return String.format("\\text{%s} = \\frac {T_{inoperatividad}} {T_{posible} }", 
                Keys.get("Inoperatividad_Nominal"));
    }
    
    public String getEquationReal() {
        return String.format("\\text{%s} = \\frac {T_{inoperatividad}} {T_{calendario} }", 
                Keys.get("Inoperatividad_Real"));
    }
    
    /**
     * Row consumer that sets every row it is handed to one fixed tick value.
     */
    private class TypeTableRowConsumer implements TableRowConsumer {

        private final boolean selected;

        public TypeTableRowConsumer(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void consume(JTable table, int vrow, int mrow) {
            // Uses the model row, not the view row, because the model indexes beans directly.
            tableModel.setValueAt(selected, mrow, 0);
        }
    }

    private class TableModelBean {

        private boolean selected;
        private String shortName;
        private String fullName;

        public TableModelBean(boolean selected, String shortName, String fullName) {
            this.selected = selected;
            this.shortName = shortName;
            this.fullName = fullName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }

    /**
     * Three columns over beans: a checkbox, then the type code and the description.
     */
    private class TableModel extends AbstractTableModel {

        private String[] columnNames = {"",
            Keys.get("Tipo"),
            Keys.get("Nombre")};

        @Override
        public int getRowCount() {
            return beans.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return columnNames[col];
        }

        @Override
        public Class<?> getColumnClass(int col) {
            switch (col) {
                case 0:
                    return Boolean.class;
                default:
                    return String.class;
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            TableModelBean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return bean.isSelected();
                case 1:
                    // Columns 1 and 2 are both looked up from the short name through Keys at each
                    // read.
                    return Keys.getTypeCode(bean.getShortName());
                case 2:
                    return Keys.getTypeDesc(bean.getShortName());
                default:
                    // Any index outside 0–2 throws rather than returning a value.
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only the checkbox column accepts edits, matching the single branch in setValueAt.
            return columnIndex == 0;
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            TableModelBean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    // The value must be a non-null Boolean, since unboxing null throws. Writes to
                    // other columns fall through the switch and do nothing.
                    boolean boolValue = (boolean) value;
                    bean.setSelected(boolValue);
                    fireTableCellUpdated(rowIndex, columnIndex);
                    break;
            }
        }
    }

    /**
     * Returns a new unordered set on each call with the short names of the ticked rows, empty when
     * nothing is ticked.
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

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher that builds options from the configuration's full and available type
        // sets and shows the panel in a window.
        Configuration conf = Configuration.getInstance();
        Set<String> setAllTypes = new HashSet<>(conf.getConfigurationMetric().getConfigurationMetricTypes().getAll());
        Set<String> setAvailTypes = conf.getConfigurationMetric().getConfigurationMetricTypes().getAvailTypes();
        CAPOptions options = new CAPOptions(setAllTypes, setAvailTypes);
        CAPConsecuenceTypesPanel panel = new CAPConsecuenceTypesPanel(options, conf);
        UtilitiesGUI.show(panel, 800, 600, false);
    }

    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;

    /**
     * Creates the scroll pane and table. The four-column placeholder model set here is replaced by
     * TableModel in initValues.
     */
    private void initComponents() {

        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        // A horizontal box holding the single scroll pane.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        table.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(table);

        add(scroll);
    }                                        
}
