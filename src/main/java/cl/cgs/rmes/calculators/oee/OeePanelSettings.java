/*
 * Lets the user maintain, for the report and subsystem selected in the shared context, the failure
 * modes of each indicator type and the values of the report's variables. The list on the left
 * shows the report's selected types, and choosing one loads that type's failure-mode catalog from
 * the subsystem's report data into the table beside it. The + and - buttons, a double click or F2
 * add, edit or remove entries in that catalog list itself, not in a copy. A second table lists the
 * report variables and has an editable percentage column that reads and writes through the report
 * data. Renderers, editors and actions query the context on every call, and updateForm rebuilds
 * the list and both tables from it.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextInterface;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReportData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessVar;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * En este panel se crean, editan y eliminan los Modos de Falla correspondientes a cada
 * tipo de indicador.
 *
 */
public class OeePanelSettings extends javax.swing.JPanel {
    
    /**
     * Values of LIST_FORMAT_OPTION: FULLNAME shows the description text for each type, and any
     * other value shows the type code instead.
     */
    private static final int FULLNAME   = 0;
    private static final int SHORTNAME  = 1;
    
    /**
     * Owner of the warning messages and the failure-mode dialogs opened from this panel.
     */
    private final Window window;
    /**
     * Source of the selected report and subsystem, which are read again every time they are
     * needed.
     */
    private final EffectivenessContextInterface context;
    /**
     * These three models are created in initValues, so none of them exists until the constructor
     * has finished.
     */
    private TypesListModel  listModelTypes;
    private FmByTypeTableModel tableModelFmByType;
    private VarTableModel tableModelVar;
    
    /** Creates new form OeePanelSettings */
    public OeePanelSettings(Window window, EffectivenessContextInterface context) {
        // The order of the calls below matters: initComponents creates the widgets that the other
        // two configure, and initValues ends with updateForm, which needs every model already
        // installed and the context holding a selected report.
        this.window     = window;
        this.context    = context;
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        // Sets the initial titles. updateForm later rewrites them with the report name as a
        // prefix.
        Utilities.setTitledBorderText(panelFailureModesArea, Keys.get("Modos_de_Falla"));
        Utilities.setTitledBorderText(panelVariablesArea, Keys.get("Variables"));
    }
    
    private void initValues() {
        // Replaces the placeholder list model from initComponents. Because the list model fires no
        // events of its own, every change is followed by a listTypes.updateUI call.
        listModelTypes = new TypesListModel();
        listTypes.setModel(listModelTypes);
        listTypes.setCellRenderer(new TypesListCellRenderer());
        listTypes.getSelectionModel().addListSelectionListener(new TypesListSelectionListener());
        JRadioButtonMenuItem radioFullName = new JRadioButtonMenuItem(Keys.get("Nombre_Completo"));
        radioFullName.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The option is static, so a format chosen in one panel also applies to every
                // other instance and to panels created later.
                LIST_FORMAT_OPTION = FULLNAME;
                radioFullName.setSelected(true);
                // Reinstalling the list UI makes each cell render again, so the labels switch to
                // the new format at once.
                listTypes.updateUI();
            }
        });
        JRadioButtonMenuItem radioShortName = new JRadioButtonMenuItem(Keys.get("Nombre_Corto"));
        radioShortName.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LIST_FORMAT_OPTION = SHORTNAME;
                radioShortName.setSelected(true);
                listTypes.updateUI();
            }
        });
        JMenu menuFormat = new JMenu("Formato");
        menuFormat.add(radioFullName);
        menuFormat.add(radioShortName);
        // Makes the radio buttons match the format kept from earlier panels instead of always
        // starting on the full name.
        if(LIST_FORMAT_OPTION == FULLNAME) {
            radioFullName.setSelected(true);
        } else {
            radioShortName.setSelected(true);
        }
        // The group makes the two format items mutually exclusive.
        ButtonGroup group = new ButtonGroup();
        group.add(radioFullName);
        group.add(radioShortName);
        JPopupMenu popup = new JPopupMenu();
        popup.add(menuFormat);
        listTypes.setComponentPopupMenu(popup);
        tableModelFmByType = new FmByTypeTableModel();
        tableFmByType.setModel(tableModelFmByType);
        // Every column of this model reports OeeFailureMode as its class, so this one renderer
        // draws all four columns.
        tableFmByType.setDefaultRenderer(OeeFailureMode.class, new FmByTypeTableRenderer());
        tableFmByType.getColumnModel().getColumn(0).setPreferredWidth(220);
        // The same action serves F2 (registered below) and a double click, and both lead to
        // editFm.
        SimpleAction editAction = new SimpleAction(Keys.get2("Editar"), "edit_action", "F2") {
            @Override
            public void actionPerformed(ActionEvent e) {
                editFm();
            }
        };
        tableFmByType.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a left double click opens the editor. editFm ignores the event, so passing
                // null is enough.
                if(e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                    editAction.actionPerformed(null);
                }
            }
        });
        tableModelVar = new VarTableModel();
        tableVar.setModel(tableModelVar);
        tableVar.setDefaultRenderer(EffectivenessVar.class, new VarTableRenderer());
        // Column 1 is the only editable column (see isCellEditable). Its editor works in percent
        // while the stored value is a fraction.
        tableVar.setDefaultEditor(EffectivenessVar.class, new VarTableCellEditor());
        tableVar.setCellSelectionEnabled(true);
        TableUtilities.configure(tableVar);
        // Widths apply to the name and value columns, in that order.
        TableUtilities.widths(tableVar, new int[]{200,130});
        UtilitiesGUI.addShortcut(tableFmByType, editAction, JComponent.WHEN_FOCUSED);
        updateForm();
    }
    
    /**
     * Rebuilds the panel from the context. With a subsystem selected, the table shows the first
     * type's catalog and the variable table shows the report variables. Without one, the
     * failure-mode table is emptied and the variable table keeps the list it had.
     */
    public void updateForm() {
        EffectivenessReport report = context.getSelectedReport();
        List<EffectivenessType> typesList = report.getSelectedTypes();
        listModelTypes.setTypes(typesList);
        // Selecting index 0 also fires TypesListSelectionListener, which loads the same first-type
        // catalog that is set again below.
        listTypes.setSelectedIndex(0);
        listTypes.updateUI();
        //Títulos
        ((TitledBorder)panelFailureModesArea.getBorder()).setTitle(report.getName() + ": " + Keys.get("Modos_de_Falla"));
        ((TitledBorder)panelVariablesArea.getBorder()).setTitle(report.getName() + ": " + Keys.get("Variables"));
        panelFailureModesArea.updateUI();
        panelVariablesArea.updateUI();
        //Sin subsistema seleccionado la tabla de modos de falla queda vacía
        Subsystem ss = context.getSelectedSubsystem();
        if(ss != null) {
            EffectivenessReportData data = report.getData(ss);
            // The catalog is looked up by the type's short name, the same key that the renderer,
            // the selection listener and addFm use.
            String firstTypeName = typesList.get(0).getShortName();
            OeeFailureModeCatalog catalog = data.getCatalog(firstTypeName);
            // The table gets the catalog's own list, so later add and remove calls change the
            // report data directly.
            tableModelFmByType.setList(catalog.getFailureModeList());
            List<EffectivenessVar> vars = report.getVariables();
            tableModelVar.setVarList(vars);
        } else {
            tableModelFmByType.setList(new ArrayList<OeeFailureMode>(0));
        }
        // Both tables are refreshed in either branch, because their models changed without firing
        // any event.
        tableModelFmByType.fireTableDataChanged();
        tableModelVar.fireTableDataChanged();
    }
    
    /**
     * {@link JList} Lista con los nombres completos o cortos de los tipos de indicadores
     */
    private class TypesListModel extends ASimpleListModel {
        
        /**
         * Kept by reference. While it is still null the list shows no rows, which is the case
         * before the first updateForm.
         */
        private List<EffectivenessType> types;
        
        public List<EffectivenessType> getTypes() {
            return types;
        }
        
        public void setTypes(List<EffectivenessType> types) {
            this.types = types;
        }
        
        @Override
        public int getSize() {
            return types != null ? types.size() : 0;
        }
        
        @Override
        public Object getElementAt(int index) {
            // Each element is the EffectivenessType itself. TypesListCellRenderer turns it into
            // text.
            return types.get(index);
        }
        
    }
    
    /**
     * Shared by every instance of the panel and read by TypesListCellRenderer each time a cell is
     * drawn.
     */
    private static int LIST_FORMAT_OPTION = FULLNAME;
    
    private class TypesListCellRenderer extends DefaultListCellRenderer {
        
        /**
         * Builds the cell text from the type and the current size of its catalog. For example, a
         * catalog with 3 modes shows the label followed by " (3)", while an empty catalog or no
         * subsystem shows only the label.
         */
        @Override public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            String strValue = "";
            EffectivenessReport report = context.getSelectedReport();
            Subsystem ss = context.getSelectedSubsystem();
            EffectivenessType type = (EffectivenessType)value;
            // The count is read from the live catalog each time, so adds and removes appear after
            // the next updateUI on the list.
            int size = (ss != null) ? report.getData(ss).getCatalog(type.getShortName()).getFailureModeList().size() : 0;
            // The type's short name is the key for both Keys lookups.
            String strType = LIST_FORMAT_OPTION == FULLNAME ? Keys.getTypeDesc(type.getShortName()) : Keys.getTypeCode(type.getShortName());
            if(size > 0) {
                strValue = strType + " (" + size + ")";
            } else {
                strValue = strType;
            }
            label.setText(strValue);
            return label;
        }
        
    }
    
    private class TypesListSelectionListener implements ListSelectionListener {
        
        @Override
        public void valueChanged(ListSelectionEvent e) {
            EffectivenessReport report = context.getSelectedReport();
            Subsystem ss = context.getSelectedSubsystem();
            // getSelectedValue is null while the selection is cleared, for example during
            // setTypes/setSelectedIndex. The type's catalog is then not read.
            EffectivenessType type = (EffectivenessType)listTypes.getSelectedValue();
            // With no subsystem or no selected type a new empty list is used, so the table shows
            // nothing and add/remove never touch shared data.
            List<OeeFailureMode> fmList = (ss != null && type != null) ? report.getData(ss).getCatalog(type.getShortName()).getFailureModeList() : new ArrayList<OeeFailureMode>();
            tableModelFmByType.setList(fmList);
            tableModelFmByType.fireTableDataChanged();
        }
        
    }
    
    private class FmByTypeTableModel extends AbstractTableModel {
        
        /**
         * Column order here must match the case numbers in FmByTypeTableRenderer: name, count,
         * period and duration.
         */
        private String columns[] = new String[] {
            Keys.get("Nombre"),
            Keys.get("Cantidad"),
            Keys.get("Periodo"),
            Keys.get("Duracion")
        };
        /**
         * Either the selected type's catalog list or a new empty placeholder. removeFm and editFm
         * read through getList, so they act on the same list.
         */
        private List<OeeFailureMode> fmList;
        
        public List<OeeFailureMode> getList() {
            return fmList;
        }
        
        public void setList(List<OeeFailureMode> fmList) {
            this.fmList = fmList;
        }
        
        @Override
        public int getRowCount() {
            return fmList != null ? fmList.size() : 0;
        }
        
        @Override
        public int getColumnCount() {
            return columns.length;
        }
        
        @Override
        public String getColumnName(int column) {
            return columns[column];
        }
        
        @Override
        public Class<?> getColumnClass(int column) {
            return OeeFailureMode.class;
        }
        
        @Override
        public Object getValueAt(int rowIndex, int column) {
            // Every column returns the whole failure mode, and the renderer picks the field for
            // each column.
            return fmList.get(rowIndex);
        }
        
    }
    
    /**
     * A single reused label draws every cell, so each call must set the text, alignment and
     * background again.
     */
    private class FmByTypeTableRenderer extends JLabel implements TableCellRenderer {
        
        public FmByTypeTableRenderer() {
            setOpaque(true);
        }
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            String strValue = "";            
            int align = LEFT;
            if(value != null) {
                OeeFailureMode fm = (OeeFailureMode)value;
                switch(column) {
                    case 0:
                        strValue = fm.getName();
                        align = LEFT;
                        break;
                    case 1:
                        // Numbers are right-aligned and text is left-aligned.
                        strValue = Integer.toString(fm.getCount());
                        align = RIGHT;
                        break;
                    case 2:
                        strValue = fm.getMetric().getName();
                        align = LEFT;
                        break;
                    case 3:
                        // The duration in hours is shown with 2 decimals.
                        strValue = RmesNumberFormat.format(2, fm.getDurInHours());
                        align = RIGHT;
                        break;
                    default:
                        // Reached only if more columns are added to the model without a matching
                        // case here.
                        throw new RuntimeException("Columna no soportada: " + column);
                }
            }
            setText(strValue);
            setHorizontalAlignment(align);
            // Opacity set in the constructor is what makes this background color visible.
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            return this;
        }
        
    }
    
    private class VarTableModel extends AbstractTableModel {
        
        /**
         * Column 0 is the variable name and column 1 its value, shown as a percentage.
         */
        private String columns[] = new String[] {
            Keys.get("Nombre"),
            Keys.get("Valor") + " [%]"
        };
        /**
         * The report's variable list. Values are not held here but stored per subsystem in the
         * report data.
         */
        private List<EffectivenessVar> varList;
        
        public List<EffectivenessVar> getVarList() {
            return varList;
        }
        
        public void setVarList(List<EffectivenessVar> varList) {
            this.varList = varList;
        }
        
        @Override
        public int getRowCount() {
            return varList != null ? varList.size() : 0;
        }
        
        @Override
        public int getColumnCount() {
            return columns.length;
        }
        
        @Override
        public String getColumnName(int column) {
            return columns[column];
        }
        
        @Override
        public Class<?> getColumnClass(int column) {
            return EffectivenessVar.class;
        }
        
        @Override
        public Object getValueAt(int rowIndex, int column) {
            // Both columns return the variable itself. The renderer and the editor look up its
            // value in the report data.
            return varList.get(rowIndex);
        }
        
        @Override
        public boolean isCellEditable(int row, int col) {
            return col == 1;
        }
        
        @Override
        public void setValueAt(Object value, int row, int col) {
            // The editor returns null for empty, unparsable or negative input, so such edits leave
            // the stored value unchanged.
            if(value != null && col == 1) {
                EffectivenessVar var = varList.get(row);
                // The editor's getCellEditorValue returns a Double fraction, for example 0.25
                // after the user types 25.
                Double dblValue = (Double)value;
                Subsystem ss = context.getSelectedSubsystem();
                // The value is written into the report data of the subsystem selected at the
                // moment of the edit.
                context.getSelectedReport().getData(ss).setVarValue(var, dblValue);
                // This runs on the enclosing panel, so listeners registered on OeePanelSettings
                // for "var.updated" are told that a value changed. With null old and new values
                // the event is always delivered.
                firePropertyChange("var.updated", null, null);
            }
        }
        
    }
    
    private class VarTableRenderer extends JLabel implements TableCellRenderer {
        
        public VarTableRenderer() {
            setOpaque(true);
        }
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            String strValue = "";            
            int align = LEFT;
            // The default background is the table's. Only the name column overrides it below.
            Color color = table.getBackground();
            if(value != null) {
                EffectivenessVar var = (EffectivenessVar)value;
                switch(column) {
                    case 0:
                        strValue = var.getName();
                        align = LEFT;
                        // The gray background sets the read-only name column apart from the
                        // editable value column.
                        color = Color.LIGHT_GRAY;
                        break;
                    case 1:
                        Subsystem ss = context.getSelectedSubsystem();
                        // The value is read from the report data, not from the variable object, so
                        // it follows the selected subsystem.
                        double dblValue = context.getSelectedReport().getData(ss).getVarValue(var);
                        strValue = RmesNumberFormat.porcentualFormat(2, dblValue);
                        align = RIGHT;
                        color = table.getBackground();
                        break;
                    default:
                        throw new RuntimeException("Columna no soportada: " + column);
                }
            }
            setText(strValue);
            setHorizontalAlignment(align);
            setBackground(isSelected ? table.getSelectionBackground() : color);
            return this;
        }
        
    }
    
    /**
     * Edits a variable value as a percentage: the stored fraction is shown multiplied by 100, and
     * the typed text is divided by 100 on commit.
     */
    private class VarTableCellEditor extends AbstractCellEditor implements TableCellEditor {
        
        /**
         * A single text field is reused for every edit.
         */
        private JTextField text;
        
        public VarTableCellEditor() {
            text = new JTextField();
            text.setOpaque(true);
        }
        
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            String strValue = "";
            int align = JTextField.RIGHT;
            if(value != null) {
                EffectivenessVar var = (EffectivenessVar)value;
                if(column == 1) {
                    Subsystem ss = context.getSelectedSubsystem();
                    double dblValue = context.getSelectedReport().getData(ss).getVarValue(var);
                    // For example, a stored 0.125 is shown as 12.5 formatted with 2 decimals.
                    strValue = RmesNumberFormat.format(2, dblValue * 100);
                    align = JTextField.RIGHT;
                }
            }
            text.setText(strValue);
            text.setHorizontalAlignment(align);
            // Selecting all the text lets typing replace the old value instead of adding to it.
            text.selectAll();
            return text;
        }
        
        @Override
        public Object getCellEditorValue() {
            String strValue = text.getText();
            if(!strValue.isEmpty()) {
                try {
                    double dblValue = RmesNumberFormat.parse(2, strValue);
                    // Converts percent back to a fraction: typing 40 gives 0.4.
                    dblValue = dblValue / 100;
                    // Zero is accepted, but negative values are rejected by returning null.
                    if(dblValue >= 0) {
                        return dblValue;
                    } else {
                        return null;
                    }
                } catch(ParseException ex) {
                    return null;
                }
            } else {
                return null;
            }
        }
        
    }
    
    /**
     * Opens a dialog for a new failure mode of the selected type. Nothing is added unless a
     * subsystem and a type are selected and the dialog accepts its input.
     */
    private void addFm() {
        EffectivenessReport report = context.getSelectedReport();
        Subsystem ss = context.getSelectedSubsystem();
        if(ss == null) {
            Utilities.showWarn(window, Keys.get("Seleccione un subsistema"));
            return;
        }
        // With no selected type a warning is shown and nothing is added.
        EffectivenessType type              = (EffectivenessType)listTypes.getSelectedValue();
        if(type == null) {
            Utilities.showWarn(window, Keys.get("Seleccione_al_menos_un_tipo"));
            return;
        }
        // The catalog is fixed when the dialog opens, so the new mode goes to this type even if
        // the list selection changes meanwhile.
        final OeeFailureModeCatalog catalog = report.getData(ss).getCatalog(type.getShortName());
        // The suggested name is built from the "ModoDeFalla_" prefix and the names already in the
        // catalog.
        String fmName       = Utilities.getDefaultName("ModoDeFalla_", catalog.getFailureModeNameList());
        final OeeFailureModeDialog dialog   = new OeeFailureModeDialog(window, fmName, context);
        SimpleAction addAction = new SimpleAction(Keys.Aceptar, "add_action", "ENTER") {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // If the dialog's input is invalid, this throws. The warning is shown and the
                    // dialog stays open, so nothing is added.
                    dialog.updateOeeFailureMode();
                    OeeFailureMode fm = dialog.getOeeFailureMode();
                    // Adds to the catalog list. When that is the list the table holds, the new row
                    // appears after the refresh.
                    catalog.getFailureModeList().add(fm);
                    tableModelFmByType.fireTableDataChanged();
                    // Redraws the type list so that the mode count next to the type grows.
                    listTypes.updateUI();
                    dialog.dispose();
                } catch(OeeFailureModeDialog.OeeFailureModeException ex) {
                    Utilities.showWarn(OeePanelSettings.this.window, ex.getMessage());
                }
            }
        };
        // Index 0 puts the accept button before the dialog's existing buttons.
        dialog.getPanelButtons().add(new JButton(addAction), 0);
        // Enter triggers the action from any focused component inside the dialog.
        UtilitiesGUI.addShortcut((JComponent)dialog.getContentPane(), addAction, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        dialog.setVisible(true);
    }
    
    /**
     * Edits the first selected row in a dialog built on the existing failure mode. Nothing happens
     * when no row is selected.
     */
    private void editFm() {
        Subsystem ss = context.getSelectedSubsystem();
        if(ss == null) {
            Utilities.showWarn(window, Keys.get("Seleccione un subsistema"));
            return;
        }
        int selectedRow = tableFmByType.getSelectedRow();
        if(selectedRow >= 0) {
            // Converts the view row to a model row, so a sorted or filtered view still edits the
            // right entry.
            int midex = tableFmByType.convertRowIndexToModel(selectedRow);
            OeeFailureMode fm = tableModelFmByType.getList().get(midex);
            final OeeFailureModeDialog dialog = new OeeFailureModeDialog(window, fm, context);
            dialog.setTitle(Keys.get2("Editar Modo de Falla"));
            SimpleAction editAction = new SimpleAction(Keys.Editar, "edit_action", "ENTER") {
                @Override
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The dialog applies its fields to the mode it was built with. Nothing is
                        // added or replaced in the list, so only the table needs a refresh.
                        dialog.updateOeeFailureMode();
                        tableModelFmByType.fireTableDataChanged();
                        dialog.dispose();
                    } catch(OeeFailureModeDialog.OeeFailureModeException ex) {
                        // Invalid input leaves the dialog open with a warning.
                        Utilities.showWarn(OeePanelSettings.this.window, ex.getMessage());
                    }
                }
            };
            dialog.getPanelButtons().add(new JButton(editAction), 0);
            UtilitiesGUI.addShortcut((JComponent)dialog.getContentPane(), editAction, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            dialog.setVisible(true);
        }
    }
    
    /**
     * Removes every selected failure mode from the list the table shows, which is the catalog list
     * when a type and subsystem are selected.
     */
    private void removeFm() {
        int sel[] = tableFmByType.getSelectedRows();
        if(sel.length > 0) {
            // Items are collected first and then removed together, because removing one at a time
            // would shift the indices of the remaining selected rows.
            List<OeeFailureMode> toDelete = new ArrayList<>(sel.length);
            for(int i = 0; i < sel.length; i++) {
                int vindex = sel[i];
                int mindex = tableFmByType.convertRowIndexToModel(vindex);
                toDelete.add(tableModelFmByType.getList().get(mindex));
            }
            // removeAll deletes every element equal to a collected one, so equal duplicates
            // elsewhere in the list go too.
            tableModelFmByType.getList().removeAll(toDelete);
            tableModelFmByType.fireTableDataChanged();
            // Refreshes the type list so the count next to the type shrinks.
            listTypes.updateUI();
        }
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        panelFailureModesArea = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        scrollList = new javax.swing.JScrollPane();
        listTypes = new javax.swing.JList();
        jPanel1 = new javax.swing.JPanel();
        scrollFmByType = new javax.swing.JScrollPane();
        tableFmByType = new javax.swing.JTable();
        panelFmButtonsArea = new javax.swing.JPanel();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        panelVariablesArea = new javax.swing.JPanel();
        scrollVar = new javax.swing.JScrollPane();
        tableVar = new javax.swing.JTable();
        // The filler takes the leftover vertical space, so the two capped areas stay at the top.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

        panelFailureModesArea.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 10, 1), "<Modos de Falla>"));
        // The width is unbounded but the height is capped at 250, and the variables area below is
        // capped at 200.
        panelFailureModesArea.setMaximumSize(new java.awt.Dimension(32767, 250));
        panelFailureModesArea.setPreferredSize(new java.awt.Dimension(626, 250));
        panelFailureModesArea.setLayout(new javax.swing.BoxLayout(panelFailureModesArea, javax.swing.BoxLayout.LINE_AXIS));

        // The divider starts at 300 pixels, which leaves the type list narrower than the table.
        jSplitPane1.setDividerLocation(300);

        scrollList.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // Placeholder model for the form editor, replaced by TypesListModel in initValues.
        listTypes.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            @Override
            public int getSize() { return strings.length; }
            @Override
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollList.setViewportView(listTypes);

        jSplitPane1.setLeftComponent(scrollList);

        jPanel1.setLayout(new java.awt.BorderLayout());

        scrollFmByType.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // Placeholder model for the form editor, replaced by FmByTypeTableModel in initValues.
        tableFmByType.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollFmByType.setViewportView(tableFmByType);

        jPanel1.add(scrollFmByType, java.awt.BorderLayout.CENTER);

        panelFmButtonsArea.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelFmButtonsArea.setMaximumSize(new java.awt.Dimension(35, 32767));
        panelFmButtonsArea.setPreferredSize(new java.awt.Dimension(35, 219));
        panelFmButtonsArea.setLayout(new javax.swing.BoxLayout(panelFmButtonsArea, javax.swing.BoxLayout.Y_AXIS));

        buttonAdd.setText("+");
        buttonAdd.setMargin(new java.awt.Insets(1, 1, 1, 1));
        buttonAdd.setMaximumSize(new java.awt.Dimension(30, 23));
        buttonAdd.setMinimumSize(new java.awt.Dimension(10, 23));
        buttonAdd.setPreferredSize(new java.awt.Dimension(30, 23));
        // The + button leads to addFm through buttonAddActionPerformed.
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelFmButtonsArea.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.setMargin(new java.awt.Insets(1, 1, 1, 1));
        buttonRemove.setMaximumSize(new java.awt.Dimension(30, 23));
        buttonRemove.setMinimumSize(new java.awt.Dimension(10, 23));
        buttonRemove.setPreferredSize(new java.awt.Dimension(30, 23));
        // The - button leads to removeFm through buttonRemoveActionPerformed.
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelFmButtonsArea.add(buttonRemove);

        jPanel1.add(panelFmButtonsArea, java.awt.BorderLayout.EAST);

        jSplitPane1.setRightComponent(jPanel1);

        panelFailureModesArea.add(jSplitPane1);

        add(panelFailureModesArea);

        panelVariablesArea.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Variables>"));
        panelVariablesArea.setMaximumSize(new java.awt.Dimension(32777, 200));
        panelVariablesArea.setMinimumSize(new java.awt.Dimension(180, 10));
        panelVariablesArea.setPreferredSize(new java.awt.Dimension(626, 200));
        panelVariablesArea.setLayout(new javax.swing.BoxLayout(panelVariablesArea, javax.swing.BoxLayout.PAGE_AXIS));

        // Placeholder model for the form editor, replaced by VarTableModel in initValues.
        tableVar.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollVar.setViewportView(tableVar);

        panelVariablesArea.add(scrollVar);

        add(panelVariablesArea);
        add(filler1);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Form-editor hook for the + button. All the logic is in addFm.
     */
    private void buttonAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        addFm();
    }//GEN-LAST:event_buttonAddActionPerformed

    /**
     * Form-editor hook for the - button. All the logic is in removeFm.
     */
    private void buttonRemoveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
        removeFm();
    }//GEN-LAST:event_buttonRemoveActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonRemove;
    private javax.swing.Box.Filler filler1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JSplitPane jSplitPane1;
    /**
     * Raw JList. Its selected values are cast to EffectivenessType wherever they are read.
     */
    private javax.swing.JList listTypes;
    private javax.swing.JPanel panelFailureModesArea;
    private javax.swing.JPanel panelFmButtonsArea;
    private javax.swing.JPanel panelVariablesArea;
    private javax.swing.JScrollPane scrollFmByType;
    private javax.swing.JScrollPane scrollList;
    private javax.swing.JScrollPane scrollVar;
    private javax.swing.JTable tableFmByType;
    private javax.swing.JTable tableVar;
    // End of variables declaration//GEN-END:variables
    
}
