/*
 * Shows the elements of one effectiveness report as two side-by-side tables: the report's own
 * elements and its temporary elements. Drag and drop between the two tables goes through a single
 * shared transfer handler. Double-click renames an element, and a popup menu removes one. Two
 * buttons add indicators or variables to the report list. Nothing acts until updateForm binds a
 * report, and each change is announced to listeners as a property change event on this panel.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessElement;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessKpi;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReportManager;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessVar;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DropMode;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class OeeReportPanelTables extends JPanel{

    /**
     * Parent for the info message shown when someone tries to remove a type element.
     */
    private final Window window;
    /**
     * One handler instance serves both tables, so a row dragged from one table can be dropped into
     * the other; it is told the current report in updateForm.
     */
    private OeeReportTableRowTransferHandler handler;

    private JTable tableReport;
    private OeeReportElementTableModel tableModelReport;
    private JTable tableTemp;    
    private OeeReportElementTableModel tableModelTemp;    
    private EffectivenessReportManager manager;
    /**
     * Stays null until updateForm gets a non-null report; every edit path checks it first and does
     * nothing while it is null.
     */
    private EffectivenessReport selectedReport;

    private JButton buttonAddKpi;
    private JButton buttonAddVar;
    private JPanel centerPanel;
    private JPanel panelAddRow;

    /**
     * The order matters: initComponents builds the buttons and panels, which initI18NResources
     * then labels and initValues fills with the tables.
     */
    public OeeReportPanelTables(Window window) {
        this.window = window;
        initComponents();
        initI18NResources();
        initValues();    
    }

    private void initI18NResources() {        
        buttonAddKpi.setText(Keys.get2("Indicador"));
        buttonAddKpi.setIcon(new ImageIcon(getClass().getResource("/icons/add.png")));        
        buttonAddVar.setText(Keys.get2("Variable"));
        buttonAddVar.setIcon(new ImageIcon(getClass().getResource("/icons/add.png")));        
    }

    private void initValues() {        

        // The handler must exist before makeDnDTable runs, because each table is given this field
        // as its transfer handler when it is built.
        handler = new OeeReportTableRowTransferHandler(this);
        tableModelReport = new OeeReportElementTableModel(0,Keys.get("Reporte"));
        // The first argument tells the two models apart: 0 for the report list and 1 for the
        // temporary list.
        tableModelTemp = new OeeReportElementTableModel(1," "); 
        
        tableReport = makeDnDTable(tableModelReport);
        tableTemp = makeDnDTable(tableModelTemp);
        
        JScrollPane scrollReport = new JScrollPane(tableReport);
        scrollReport.setBorder(new EmptyBorder(1,1,1,1));
        JScrollPane scrollTypes = new JScrollPane(tableTemp);
        scrollTypes.setBorder(new EmptyBorder(1,1,1,1));
        // GridLayout(1, 2) puts the report table on the left and the temporary table on the right,
        // in the order they are added.
        centerPanel.add(scrollReport);
        centerPanel.add(scrollTypes);

        tableReport.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    if (e.getClickCount() == 2){
                        updateName(true);
                    }
                }
            }
        });

        // Each table gets its own popup with a RemoveAction bound to that table, so the action
        // knows which list to remove from.
        JPopupMenu popupReport = new JPopupMenu();
        popupReport.add(new RemoveAction(true));
        tableReport.setComponentPopupMenu(popupReport);        
        JPopupMenu popupTemp = new JPopupMenu();
        popupTemp.add(new RemoveAction(false));
        tableTemp.setComponentPopupMenu(popupTemp);        

        tableTemp.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    if (e.getClickCount() == 2){
                        updateName(false);
                    }
                }
            }
        });

        panelAddRow.setBackground(Color.white);
    }

    /**
     * Both tables are built the same way, with row-insert drop mode so a drop lands between rows
     * rather than on them.
     */
    private JTable makeDnDTable(OeeReportElementTableModel model) {
        JTable table = new JTable(model);
        table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.setTransferHandler(handler);
        table.setDropMode(DropMode.INSERT_ROWS);
        table.setDragEnabled(true);        
        table.setShowGrid(false);
        // This later call sets the selection model's final mode, so only one row can be selected;
        // rename and remove act on that one selected row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setFillsViewportHeight(true);
        // Only column 0 gets the custom renderer, which draws each element by its type.
        table.getColumnModel().getColumn(0).setCellRenderer(new TableRendererRedblue());
        table.getTableHeader().setReorderingAllowed(false);
        // Disable cut/copy/paste keyboard actions on the table
        ActionMap map = table.getActionMap();
        // The no-op action replaces the keyboard cut, copy and paste bindings, so rows move only
        // by dragging with the mouse.
        Action dummy = new DummyAction();
        map.put(TransferHandler.getCutAction().getValue(Action.NAME), dummy);
        map.put(TransferHandler.getCopyAction().getValue(Action.NAME), dummy);
        map.put(TransferHandler.getPasteAction().getValue(Action.NAME), dummy);
        return table;
    }

    /**
     * A null report clears the field and returns before the handler and models are touched, so the
     * tables keep their last rows while every action becomes a no-op.
     */
    public void updateForm(EffectivenessReport selectedReport) {
        this.selectedReport = selectedReport;
        if (selectedReport == null) return;
        handler.setReport(selectedReport);
        // The models receive the report's own lists; updateName and RemoveAction later index those
        // same lists with model row numbers.
        tableModelReport.setElements(selectedReport.getReportElements());
        tableModelReport.fireTableDataChanged();
        tableModelTemp.setElements(selectedReport.getTempElements());
        tableModelTemp.fireTableDataChanged();
    }

    /**
     * These methods are package-private so other classes in the package can raise the events.
     * Because the old value is always null, PropertyChangeSupport delivers every event, even when
     * the new value is null, as it is for report.changed.
     */
    void fireReportChange() {
        firePropertyChange("report.changed",null,null);
    }

    void fireElementAdded(EffectivenessElement e) {
        firePropertyChange("element.added",null,e);
    }        

    void fireElementRemoved(EffectivenessElement e) {
        firePropertyChange("element.removed",null,e);
    }

    void fireElementEdited(EffectivenessElement e) {
        firePropertyChange("element.edited",null,e);
    }        

    /**
     * Colors cells by element type: 0 is bold black text on blue and shows the code; 1 is black
     * text on red and shows a translated short type name; any other type is white text on red and
     * shows the code. The colors are set whether or not the row is selected, so selection shows
     * only through the border.
     */
    class TableRendererRedblue extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel c = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            TableModel model = table.getModel();
            // The element is read from column 0 of the model, whatever value the table passed in.
            EffectivenessElement element = (EffectivenessElement)model.getValueAt(row, 0);
            if (element.getType() == 0) {
                c.setForeground(Color.black);
                c.setFont(c.getFont().deriveFont(Font.BOLD));
                c.setBackground(new Color(0,158,255));
                c.setText(element.getCode());                
            }
            else if (element.getType() == 1) {
                c.setForeground(Color.black);
                c.setBackground(new Color(255,74,88));
                c.setText(Keys.getTypeCode(((EffectivenessType)element).getShortName()));                
            }
            else {
                c.setForeground(Color.white);
                c.setBackground(new Color(255,74,88));
                c.setText(element.getCode());                
            }
            
            // The renderer returned by super is this same object, so setting the border here
            // changes the returned label: a 2-pixel light gray border when selected, and a 1-pixel
            // dark border otherwise.
            if (isSelected) {
                setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.LIGHT_GRAY));
            }
            else {
                setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(56,56,56)));
            }
            setHorizontalAlignment(JLabel.CENTER);         
            return c;
        }
    }

    /**
     * Renames the selected element after a double-click. The view row is turned into a model row
     * before indexing the report list, so sorting or filtering would not pick the wrong element.
     */
    private void updateName(boolean fromTableReport) {
        if (selectedReport == null) return;
        int vindex = fromTableReport?tableReport.getSelectedRow():tableTemp.getSelectedRow();
        if (vindex < 0) return;
        int mindex = fromTableReport?tableReport.convertRowIndexToModel(vindex):tableTemp.convertRowIndexToModel(vindex);
        EffectivenessElement e = fromTableReport?selectedReport.getReportElements().get(mindex):selectedReport.getTempElements().get(mindex);
        // Type elements (type 1) cannot be renamed, and no dialog is shown for them.
        if (e.getType() == 1) return;
        String oldName = e.getName();
        String ttl = Keys.get2("Ingrese un nuevo nombre");
        String newName = (String)JOptionPane.showInputDialog(this,"",ttl,JOptionPane.PLAIN_MESSAGE,null,null,oldName);
        // Cancel returns null and leaves the name as it was; an empty string is accepted here,
        // unlike in the add buttons.
        if (newName == null) return;
        if (e.getType() == 0) ((EffectivenessKpi)e).setName(newName);
        else if (e.getType() == 2)((EffectivenessVar)e).setName(newName);
        // Only the model of the table that was clicked is refreshed, and then listeners get the
        // edited element.
        if (fromTableReport) tableModelReport.fireTableDataChanged();
        else tableModelTemp.fireTableDataChanged();        
        fireElementEdited(e);        
    }    

    public OeeReportElementTableModel getTableModelReport() {
        return tableModelReport;
    }

    public JTable getTableKPI() {
        return tableReport;
    }

    /**
     * Removes the selected row from the list of the table this action was built for, found through
     * the same view-to-model conversion as updateName.
     */
    private class RemoveAction extends SimpleAction {

        private boolean fromReport;
        public RemoveAction(boolean fromReport) {
            super(Keys.get("Quitar"));
            this.fromReport = fromReport;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (selectedReport == null) return;
            int vindex = fromReport?tableReport.getSelectedRow():tableTemp.getSelectedRow();
            if (vindex < 0) return;
            int mindex = fromReport?tableReport.convertRowIndexToModel(vindex):tableTemp.convertRowIndexToModel(vindex);
            EffectivenessElement element = fromReport?selectedReport.getReportElements().get(mindex):selectedReport.getTempElements().get(mindex);

            // Type elements are refused with an info message; any other element is removed by
            // identity from its list, that table is refreshed, and listeners get an
            // element.removed event.
            if (element.getType() != 1) {
                if (fromReport){
                    selectedReport.getReportElements().remove(element);
                    tableModelReport.fireTableDataChanged();
                }
                else{
                    selectedReport.getTempElements().remove(element);
                    tableModelTemp.fireTableDataChanged();
                }
                fireElementRemoved(element);
            }
            else {
                Utilities.showInfo(window, Keys.get2("No se pueden eliminar tipos"));
            }
        }
    }

    /**
     * Does nothing on purpose; it stands in for the cut, copy and paste keys on both tables.
     */
    private class DummyAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {            
        }
    }

    private void initComponents() {

        centerPanel = new JPanel();
        panelAddRow = new JPanel();
        buttonAddKpi = new JButton();
        buttonAddVar = new JButton();

        setLayout(new BorderLayout());

        centerPanel.setLayout(new GridLayout(1, 2));
        add(centerPanel, BorderLayout.CENTER);

        panelAddRow.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // These placeholder labels are replaced by translated text and icons in initI18NResources.
        buttonAddKpi.setText("<Indicador>");
        buttonAddKpi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddKpiActionPerformed(evt);
            }
        });
        panelAddRow.add(buttonAddKpi);

        buttonAddVar.setText("<Variable>");
        buttonAddVar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddVarActionPerformed(evt);
            }
        });
        panelAddRow.add(buttonAddVar);

        add(panelAddRow, BorderLayout.SOUTH);
    }

    private void buttonAddKpiActionPerformed(ActionEvent evt)
    {
        // The dialog is pre-filled with a default text, and cancel or an empty name adds nothing.
        // Nothing happens unless a report is shown.
        if (selectedReport == null) return;
        // The name is used for both constructor arguments of the new indicator, and it is added to
        // the report list, not the temporary one.
        String kpiName = (String)JOptionPane.showInputDialog(this,"",Keys.get2("Nuevo Indicador"),JOptionPane.PLAIN_MESSAGE,null,null,Keys.get("Tiempo"));
        if (kpiName != null && !kpiName.isEmpty()){
            EffectivenessKpi kpi = new EffectivenessKpi(kpiName,kpiName);
            selectedReport.addKpi(kpi);
            tableModelReport.fireTableDataChanged();
            fireElementAdded(kpi);
        }
    }

    private void buttonAddVarActionPerformed(ActionEvent evt)
    {
        if (selectedReport == null) return;
        // The new variable also goes into the report list; cancel or an empty name adds nothing,
        // just as for indicators.
        String varName = (String)JOptionPane.showInputDialog(this,"",Keys.get2("Nueva Variable"),JOptionPane.PLAIN_MESSAGE,null,null,Keys.get("Variable"));
        if (varName != null && !varName.isEmpty()){
            EffectivenessVar var = new EffectivenessVar(varName);
            selectedReport.addVar(var);
            // Only the report model is refreshed, since the temporary list does not change.
            tableModelReport.fireTableDataChanged();
            fireElementAdded(var);
        }
    }
    
}
