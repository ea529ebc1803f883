/*
 * Modal debug dialog that shows a list of EpmPreData entries. The left table lists each entry's
 * equipment name and its number of tuples, and the right table lists the tuples of the selected
 * entry. The constructor first builds the widgets, then sets the translated texts, then installs
 * the real table models. After that, the selected field is what connects the two tables: a click
 * or the initial load sets it, and updateForSelection copies its equipment name and tuples into
 * the right side. main opens a project and shows the dialog with one entry per equipment
 * subsystem.
 */
package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.rmes.calculators.epm.EpmPreData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class KpiClusterLosEpmDebugDialog extends JDialog {
    
    /**
     * The same list instance is handed to the equipment model; it may be null or empty.
     */
    private List<EpmPreData> epmhList;
    private EquipmentTableModel modelEquipment;
    private TuplesTableModel modelTuples;
    /**
     * Null until the first entry is loaded or clicked; updateForSelection dereferences it without
     * a check.
     */
    private EpmPreData selected;
    
    
    /**
     * The order matters: initComponents creates the widgets that the other two init methods use,
     * so calling either of them earlier would hit null fields.
     */
    public KpiClusterLosEpmDebugDialog(Window window, List<EpmPreData> epmhList) {
        super(window, "Debug EPM", Dialog.ModalityType.APPLICATION_MODAL);
        this.epmhList = epmhList;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonClose.setText(Keys.get("Cerrar"));
        labelSelectedEquipment.setText(Keys.get("Equipo_Seleccionado"));
    }
    
    /**
     * Replaces the placeholder DefaultTableModels from initComponents with the two custom models,
     * sets up renderers and sorters, loads the data and wires selection by click.
     */
    private void initValues() {
        //table equipments.
        modelEquipment = new EquipmentTableModel();
        tableEquipment.setModel(modelEquipment);
        // Column 0 is the equipment name and column 1 is the tuple count; these columns exist only
        // after the setModel above.
        tableEquipment.getColumnModel().getColumn(0).setPreferredWidth(180);
        tableEquipment.getColumnModel().getColumn(1).setPreferredWidth(40);
        // Applies to the count column, because EquipmentTableModel reports Integer.class for
        // column 1.
        tableEquipment.setDefaultRenderer(Integer.class, 
                new LabelCellRenderer(new IntegerConverter(), SwingConstants.RIGHT));
        //table tuples.
        modelTuples = new TuplesTableModel();
        tableTuples.setModel(modelTuples);
        // The Date and Double renderers match columns 0 and 1 of TuplesTableModel; the other
        // columns are String and keep the default renderer.
        tableTuples.setDefaultRenderer(Date.class, 
                new LabelCellRenderer(new DateRmesConverter(), SwingConstants.CENTER));
        tableTuples.setDefaultRenderer(Double.class, 
                new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
        TableUtilities.widths(tableTuples, new int[]{160, 80, 60, 100, 100});
        //load data 
        modelEquipment.setData(epmhList);
        // With a null or empty list nothing is selected, the tuple table has zero rows and the
        // label keeps its "<eq>" placeholder.
        if (epmhList != null && !epmhList.isEmpty()) {
            setSelected(epmhList.get(0));
            updateForSelection();
        }
        tableEquipment.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Reacts only to a single left click; the row is read from the table's current
                // selection, not from the click point.
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
                    int vrow = tableEquipment.getSelectedRow();
                    if (vrow >= 0) {
                        // The view row must be converted because the sorter installed below can
                        // reorder rows; for example, after sorting by count, view row 0 may be
                        // model row 3.
                        int mrow = tableEquipment.convertRowIndexToModel(vrow);
                        setSelected(modelEquipment.getData().get(mrow));
                        updateForSelection();
                    }
                }
            }
        });
        // Sorters are attached after the data is set, so both start over the loaded rows.
        tableEquipment.setRowSorter(new TableRowSorter(modelEquipment));
        tableTuples.setRowSorter(new TableRowSorter(modelTuples));
        //tooltips
        tableEquipment.setToolTipText(Keys.get2("KpiClusterLosEpmDebugDialog.tableEquipment.tooltip"));
        // Fills the tooltip pattern with the MC and MP type codes, each passed twice in that
        // order.
        tableTuples.setToolTipText(Keys.format("KpiClusterLosEpmDebugDialog.tableTuples.tooltip", 
                Keys.getTypeCode("MC"), 
                Keys.getTypeCode("MP"),
                Keys.getTypeCode("MC"), 
                Keys.getTypeCode("MP")
                ));
    }
    
    public EpmPreData getSelected() {
        return selected;
    }

    public void setSelected(EpmPreData selected) {
        this.selected = selected;
    }
    
    /**
     * Requires selected to be non-null. setTuples fires no event itself, so fireTableDataChanged
     * is what makes the tuple table and its sorter re-read the rows.
     */
    public void updateForSelection() {
        labelEquimentValue.setText(selected.getEquipment().getName());
        modelTuples.setTuples(selected.getTuples());
        modelTuples.fireTableDataChanged();
    }
    
    /**
     * The fixed size overrides the size from pack(); a null reference component centers the dialog
     * on the screen.
     */
    public void showMe() {
        this.setSize(900, 500);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    @SuppressWarnings("serial")
    private class EquipmentTableModel extends AbstractTableModel {

        private List<EpmPreData> data;

        public EquipmentTableModel() {
        }

        /**
         * Returns the same list as getData.
         */
        public List<EpmPreData> getEpmhList() {
            return data;
        }

        public List<EpmPreData> getData() {
            return data;
        }

        public void setData(List<EpmPreData> data) {
            this.data = data;
        }
        
        @Override
        public int getRowCount() {
            // A null list gives zero rows instead of an exception.
            return data != null ? data.size() : 0;
        }
        
        @Override
        public int getColumnCount() {
            return 2;//equipment name and tuple count.
        }
        
        public String getColumnName(int col){
            return col == 0 ? Keys.get("Equipo") : "#";
        }
        
        @Override
        public Class<?> getColumnClass(int col){            
            return col == 0 ? String.class : Integer.class;
        }
        
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return data.get(rowIndex).getEquipment().getName();
            }
            // Every column other than 0 lands here; the size is autoboxed to Integer to match
            // getColumnClass.
            return data.get(rowIndex).getTuples().size();
        }
    }
    
    @SuppressWarnings("serial")
    private class TuplesTableModel extends AbstractTableModel {

        /**
         * The labels are resolved through Keys once, when the model is created; the array length
         * sets the column count.
         */
        private String[] colNames = new String[]{Keys.get("Fecha"), Keys.get("Duracion"), 
            Keys.get("Tipo"), Keys.get("Sintoma"), Keys.get("Modo_de_Falla"), Keys.get("Causa")};
        private List<Tuple> tuples;
     
        
        public List<Tuple> getTuples() {
            return tuples;
        }

        public void setTuples(List<Tuple> tuples) {
            this.tuples = tuples;
        }

        @Override
        public int getRowCount() {
            return tuples != null ? tuples.size() : 0;
        }
        
        @Override
        public int getColumnCount() {
            return colNames.length;
        }
        
        public String getColumnName(int col){
            return colNames[col];
        }
        
        @Override
        public Class<?> getColumnClass(int columnIndex){            
            switch (columnIndex) {
                case 0: return Date.class;
                case 1: return Double.class;
                default: return String.class;
            }
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            // Assumes tuples is non-null whenever rows are requested; getRowCount reports zero
            // rows for null, so JTable does not ask then.
            Tuple tuple = tuples.get(rowIndex);
            switch (columnIndex) {
                case 0: return tuple.getDate();
                case 1: return tuple.getDurInHours();
                // Shows the type code looked up from the enum constant's name, the same kind of
                // code used in the tooltip.
                case 2: return Keys.getTypeCode(tuple.getTupleType().name());
                case 3: return tuple.getSymptomId() ;
                case 4: return tuple.getFailureModeId();
                case 5: return tuple.getCauseId();
                // Any index outside 0 to 5 raises RmesColumnNotSupportedRuntimeException.
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }
    
    /**
     * Stand-alone launcher that runs on the event thread. It opens the named project, wraps each
     * subsystem where isEquipment() is true in an EpmPreData with that subsystem's tuples, and
     * shows the dialog; a storage failure is only printed.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v6").getWorkspace();
                    List<Subsystem> ssList = Utilities.getSubsystemList(ws.getChain());
                    List<EpmPreData> data = new ArrayList<EpmPreData>();
                    for (Subsystem ss : ssList) {
                        if (ss.isEquipment()) {
                            data.add(new EpmPreData(ss, ss.getTuples()));
                        }
                    }
                    // A null owner is passed, so the dialog has no parent window.
                    KpiClusterLosEpmDebugDialog dialog = new KpiClusterLosEpmDebugDialog(null, data);
                    dialog.showMe();
                } catch (StorageManagerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    
    private JSplitPane split;
    private JScrollPane scrollEquipment;
    private JTable tableEquipment;
    private JPanel panelTuplesArea;
    private JPanel panelTuplesHeader;
    private JLabel labelSelectedEquipment;
    private JLabel jLabel2;
    private JLabel labelEquimentValue;
    private JScrollPane scrollTuples;
    private JTable tableTuples;
    private JPanel panelButtons;
    private JButton buttonClose;

    /**
     * Builds a split pane with the equipment table on the left and, on the right, a header line
     * and the tuple table, plus a Close button at the bottom. The four-by-four placeholder models
     * and literal texts are replaced later by initValues and initI18NResources.
     */
    private void initComponents() {

        split = new JSplitPane();
        scrollEquipment = new JScrollPane();
        tableEquipment = new JTable();
        panelTuplesArea = new JPanel();
        panelTuplesHeader = new JPanel();
        labelSelectedEquipment = new JLabel();
        jLabel2 = new JLabel();
        labelEquimentValue = new JLabel();
        scrollTuples = new JScrollPane();
        tableTuples = new JTable();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The equipment list starts 200 pixels wide; the one-touch arrows let the user collapse
        // either side.
        split.setDividerLocation(200);
        split.setOneTouchExpandable(true);

        tableEquipment.setModel(new DefaultTableModel(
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
        scrollEquipment.setViewportView(tableEquipment);

        split.setLeftComponent(scrollEquipment);

        panelTuplesArea.setLayout(new BorderLayout());

        panelTuplesHeader.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSelectedEquipment.setText("Equipo Seleccionado");
        panelTuplesHeader.add(labelSelectedEquipment);

        jLabel2.setText(":");
        panelTuplesHeader.add(jLabel2);

        // Placeholder text that stays until updateForSelection sets the equipment name.
        labelEquimentValue.setText("<eq>");
        panelTuplesHeader.add(labelEquimentValue);

        panelTuplesArea.add(panelTuplesHeader, BorderLayout.PAGE_START);

        tableTuples.setModel(new DefaultTableModel(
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
        scrollTuples.setViewportView(tableTuples);

        panelTuplesArea.add(scrollTuples, BorderLayout.CENTER);

        split.setRightComponent(panelTuplesArea);

        getContentPane().add(split, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Disposing matches the DISPOSE_ON_CLOSE set for the window's close box.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        this.dispose();
    }
}
