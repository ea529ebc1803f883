/*
 * Modal dialog for editing the goals of one cluster node, one KPI at a time: a combo picks the
 * KPI, a table lists that KPI's goals as interval and value rows, and a text field holds the
 * accumulated goal. On construction, goals saved earlier on the context's chain are copied into
 * the goals manager, then the Swing components are built and initValues wires renderers, editors,
 * popups, shortcuts and listeners. Table edits change the goal list the manager returned for the
 * selected node and KPI, and Save rebuilds the chain's goal snapshot from the manager's whole map
 * before writing the workspace to storage. Percentual KPIs are stored as fractions and shown
 * multiplied by 100.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAux;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxFinalValue;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxKey;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxList;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxValue;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsManager;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanelDialog;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageSaveActionHelper;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.TextCellEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class KpiClusterMainGoalsManagerDialog extends JDialog {

    /**
     * Taken from the context in the constructor; it holds node-to-KPI-to-goal-list maps and the
     * accumulated goals, and every read and write of goals in this dialog goes through it.
     */
    private final KpiClusterGoalsManager goalsManager;
    private final KpiClusterLosNode losNode;
    private final List<IIndicator> kpis;
    private final IIndicator initialKpi;
    private GoalTableModel tableModel;
    /**
     * Goal list of the KPI currently selected in the combo; the table model reads its size and
     * rows from here, so it is reassigned whenever the selection changes.
     */
    private List<KpiClusterGoalsAuxFinalValue> goals;
    /**
     * Rows captured by CopyAction and reused by PasteAction; it stays null until the first copy,
     * and PasteAction does nothing while it is null or empty.
     */
    private List<KpiClusterGoalsAuxFinalValue> copyValues;
    private KpiClusterCalculatorData data;
    /**
     * Kept equal to the combo selection by comboKpiActionPerformed; setValueAt uses it to decide
     * whether an entered value is a percentage.
     */
    private IIndicator selectedKpi;
    private KpiClusterContext context;
    private Window window;

    public KpiClusterMainGoalsManagerDialog(Window window, KpiClusterContext context, KpiClusterLosNode losNode, List<IIndicator> kpis) {
        // Opens on the first KPI of the list, so the list must not be empty or get(0) throws
        // IndexOutOfBoundsException.
        this(window, context, losNode, kpis, kpis.get(0));
    }

    public KpiClusterMainGoalsManagerDialog(Window window, KpiClusterContext context, KpiClusterLosNode losNode, List<IIndicator> kpis, IIndicator kpi) {
        super(window, Keys.get("Metas") + ": " + losNode.getName(), ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.goalsManager = context.getGoalsManager();
        this.losNode = losNode;
        this.context = context;

        //Se cargan las metas guardadas previamente en el KpiClusterGoalsAux del KpiClusterChain.
        this.initGoalsManagerPersistance();

        this.data = this.context.getData();
        this.kpis = kpis;
        this.initialKpi = kpi;
        initComponents();
        initValues();
    }

    /**
     * Restores saved goals by matching each saved key's subsystem list against the nodes already
     * in the manager's map, by identity (==) rather than equals. Only nodes the manager already
     * holds are restored; a saved key whose list is a different instance is skipped. When several
     * nodes share that list instance, each one gets the same saved map.
     */
    private void initGoalsManagerPersistance() {
        KpiClusterGoalsAux goalsSaved = this.context.getChain().getKpiClusterGoalsAux();
        if (goalsSaved != null) {

            Map<KpiClusterGoalsAuxKey, KpiClusterGoalsAuxValue> mapGoalsSaved = goalsSaved.getKpiToGoals();
            if (mapGoalsSaved != null) {
                //Obtengo cada key
                for (KpiClusterGoalsAuxKey key : mapGoalsSaved.keySet()) {
                    ListOfSubsystems los = key.getLos();
                    //Recorro los LosNode
                    for (KpiClusterLosNode kpiClusterLosNode : this.goalsManager.getKpiToGoals().keySet()) {
                        if (kpiClusterLosNode.getLos() == los) {
                            //Guardo el map del KpiClusterGoalsAuxValue del mapGoalsSaved
                            this.goalsManager.setKpiToGoals(kpiClusterLosNode, mapGoalsSaved.get(key).getMap());
                        }
                    }
                }
            }
        }
    }

    private void initValues() {
        // Replaces the placeholder button and label texts that initComponents sets.
        this.buttonSaveGoals.setText(Keys.get("Guardar"));
        this.buttonEdit.setText(Keys.Editar);
        this.buttonClose.setText(Keys.Cerrar);
        this.helpButtom.setText("?");
        this.labelAcum.setText(Keys.get("Acumulado"));
        this.textfieldAcum.setPreferredSize(new Dimension(80, 20));
        this.textfieldAcum.setText("");

        // The help button shows two lines of text, looked up through Keys, in a plain message box
        // with no parent component.
        helpButtom.addActionListener(new SimpleAction("?") {
            @Override
            public void actionPerformed(ActionEvent e) {
                JPanel panel = new JPanel();
                panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

                panel.add(new JLabel(Keys.get("La_meta_esta_asociada_a_cada_KPI_de_cada_Cluster"), JLabel.CENTER));
                panel.add(new JLabel(Keys.get("El_Acumulado_se_guardara_para_el_indicador_seleccionado"), JLabel.CENTER));

                JOptionPane.showMessageDialog(null, panel, Keys.get("Ayuda"), JOptionPane.PLAIN_MESSAGE);
            }
        });

        //Populate combo
        this.comboKpi.removeAllItems();
        for (IIndicator indicator : this.kpis) {
            this.comboKpi.addItem(indicator);
        }

        // The table is not yet bound to the goals at this point; goals is loaded further down,
        // after the model and listeners are in place.
        this.comboKpi.setSelectedItem(this.initialKpi);
        this.selectedKpi = this.initialKpi;

        //Fuente para los KPI en comboKpi en negrita en caso de que tenga metas definidas.
        //Fuente para los KPI en comboKpi normal en caso de que no tenga metas definidas.
        final Font fontBold = comboKpi.getFont().deriveFont(Font.BOLD);
        final Font fontNormal = comboKpi.getFont().deriveFont(Font.PLAIN);
        // Shows each KPI by name, in bold when the manager has at least one goal for it on this
        // node and in plain text otherwise. A null value renders as an empty string.
        comboKpi.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                String str = "";
                if (value != null) {
                    str = ((IIndicator) value).getName();
                    if (goalsManager.getGoals(losNode, ((IIndicator) value)).isEmpty()) {
                        label.setFont(fontNormal);
                    } else {
                        label.setText(str);
                        label.setFont(fontBold);
                    }
                }
                label.setText(str);
                return label;
            }
        });

        //Tabla
        this.tableModel = new GoalTableModel();
        this.table.setModel(tableModel);
        this.table.setDefaultRenderer(Integer.class, new LabelCellRenderer(new IntegerConverter(), SwingConstants.CENTER));
        this.table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
        // Goal values start editing only on a double click, so a single click just selects the
        // cell; key events and any other events start editing at once.
        this.table.setDefaultEditor(Double.class, new TextCellEditor(new DoubleRmesConverter(), SwingConstants.RIGHT) {
            @Override
            public boolean isCellEditable(EventObject e) {
                if (e instanceof MouseEvent) {
                    return ((MouseEvent) e).getClickCount() == 2;
                } else {
                    return true;
                }
            }
        });
        // Column 0 behaves like a link: the hand cursor is set when the mouse enters the table
        // over that column and reset when it leaves the table.
        this.table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseExited(MouseEvent e) {
                KpiClusterMainGoalsManagerDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                int col = KpiClusterMainGoalsManagerDialog.this.table.columnAtPoint(e.getPoint());
                if (col == 0) {
                    KpiClusterMainGoalsManagerDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                // A single left click on an interval cell opens the interval editor on that row's
                // interval and the chain's workday time. On OK the from and to dates are copied
                // into the existing interval object, so the goal keeps the same interval instance,
                // and the table is then redrawn.
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
                    int row = KpiClusterMainGoalsManagerDialog.this.table.rowAtPoint(e.getPoint());
                    int col = KpiClusterMainGoalsManagerDialog.this.table.columnAtPoint(e.getPoint());

                    if (col == 0) {
                        IInterval intv = KpiClusterMainGoalsManagerDialog.this.goals.get(row).getInterval();
                        IntervalPanelDialog dateDialog = new IntervalPanelDialog(null, intv,
                                KpiClusterMainGoalsManagerDialog.this.context.getChain().getWorkdayTime());

                        dateDialog.showMe();
                        if (dateDialog.isOk()) {
                            intv.setFromAsDate(dateDialog.getInterval().getFromAsDate());
                            intv.setToAsDate(dateDialog.getInterval().getToAsDate());
                            KpiClusterMainGoalsManagerDialog.this.tableModel.fireTableDataChanged();
                        }
                    }
                }
            }
        });

        
        // Cell selection lets copy, paste and remove act on the rows of the selected cells.
        this.table.setCellSelectionEnabled(true);
        TableUtilities.configure(table, new int[]{500, 150});

        // The same action instances back the table popup, the scroll popup and the keyboard
        // shortcuts, so each operation behaves the same however it is triggered.
        AddAction addAction = new AddAction();
        RemoveAction removeAction = new RemoveAction();
        CopyAction copyAction = new CopyAction();
        PasteAction pasteAction = new PasteAction();

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(addAction);
        popupTable.add(removeAction);
        popupTable.add(copyAction);
        popupTable.add(pasteAction);
        this.table.setComponentPopupMenu(popupTable);

        // The scroll pane popup offers only Add, so rows can still be added by right-clicking the
        // empty area below the rows or when the table has no rows at all.
        JPopupMenu popupScroll = new JPopupMenu();
        popupScroll.add(addAction);
        scroll.setComponentPopupMenu(popupScroll);

        UtilitiesGUI.addShortcut(this.table, addAction, JComponent.WHEN_FOCUSED);
        UtilitiesGUI.addShortcut(this.table, removeAction, JComponent.WHEN_FOCUSED);
        UtilitiesGUI.addShortcut(this.table, copyAction, JComponent.WHEN_FOCUSED);
        UtilitiesGUI.addShortcut(this.table, pasteAction, JComponent.WHEN_FOCUSED);

        // Binds the table to the goal list of the initial KPI; until this line getRowCount returns
        // 0 because goals is null.
        this.goals = this.goalsManager.getGoals(this.losNode, (IIndicator) this.comboKpi.getSelectedItem());

        this.textfieldAcum.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                showCurrentAcum();
            }

            // When the field loses focus the text is parsed with two decimals. An empty field
            // leaves the goal unchanged, and a parse failure only prints the stack trace.
            @Override
            public void focusLost(FocusEvent e) {
                String text = KpiClusterMainGoalsManagerDialog.this.textfieldAcum.getText();
                if (text.isEmpty()) {
                    return;
                } else {
                    try {
                        double acum = RmesNumberFormat.parse(2, text);
                        // A negative value is rejected by putting the stored accumulated goal back
                        // into the field.
                        if (acum >= 0) {
                            // A percentual KPI takes 0 to 100 and stores a fraction; for example,
                            // typing 85 stores 0.85. Values above 100 are not stored, and the
                            // field is reset from the stored goal.
                            if (((IIndicator) KpiClusterMainGoalsManagerDialog.this.comboKpi.getSelectedItem()).isPercentual()) {
                                if (acum <= 100) {
                                    acum = acum / 100;
                                    KpiClusterMainGoalsManagerDialog.this.goalsManager.setAcumGoal(KpiClusterMainGoalsManagerDialog.this.losNode, (IIndicator) KpiClusterMainGoalsManagerDialog.this.comboKpi.getSelectedItem(), acum);
                                } else {
                                    double previousGoal = KpiClusterMainGoalsManagerDialog.this.goalsManager.getAcumGoal(KpiClusterMainGoalsManagerDialog.this.losNode, (IIndicator) KpiClusterMainGoalsManagerDialog.this.comboKpi.getSelectedItem());
                                    KpiClusterMainGoalsManagerDialog.this.textfieldAcum.setText(RmesNumberFormat.format(2, previousGoal));

                                }
                            } else {
                                // A non-percentual KPI stores any non-negative value as typed.
                                KpiClusterMainGoalsManagerDialog.this.goalsManager.setAcumGoal(KpiClusterMainGoalsManagerDialog.this.losNode, (IIndicator) KpiClusterMainGoalsManagerDialog.this.comboKpi.getSelectedItem(), acum);
                            }

                        } else {
                            double acumGoal = KpiClusterMainGoalsManagerDialog.this.goalsManager.getAcumGoal(KpiClusterMainGoalsManagerDialog.this.losNode, (IIndicator) KpiClusterMainGoalsManagerDialog.this.comboKpi.getSelectedItem());
                            KpiClusterMainGoalsManagerDialog.this.textfieldAcum.setText(RmesNumberFormat.format(2, acumGoal));
                        }
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        // On Enter, when the text has no minus sign, the field is rewritten from the stored
        // accumulated goal formatted with two decimals.
        this.textfieldAcum.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    if (!KpiClusterMainGoalsManagerDialog.this.textfieldAcum.getText().contains("-")) {
                        double acum = KpiClusterMainGoalsManagerDialog.this.goalsManager.getAcumGoal(KpiClusterMainGoalsManagerDialog.this.losNode, (IIndicator) KpiClusterMainGoalsManagerDialog.this.comboKpi.getSelectedItem());
                        KpiClusterMainGoalsManagerDialog.this.textfieldAcum.setText(RmesNumberFormat.format(2, acum));
                    }
                }
            }

        });
        
    }

    /**
     * Fills the accumulated-goal field for the selected KPI, multiplying by 100 for percentual
     * KPIs; for example, a stored 0.85 is shown as 85. With no selection the field is left as it
     * is.
     */
    private void showCurrentAcum() {
        if (this.comboKpi.getSelectedItem() != null) {
            double acum = this.goalsManager.getAcumGoal(this.losNode, (IIndicator) this.comboKpi.getSelectedItem());
            if (((IIndicator) this.comboKpi.getSelectedItem()).isPercentual()) {
                acum = acum * 100;
                this.textfieldAcum.setText(RmesNumberFormat.format(2, acum));
            } else {
                this.textfieldAcum.setText(RmesNumberFormat.format(2, acum));
            }
        }
    }

    /**
     * Table model over the dialog's goals field: one row per goal, column 0 shows its interval as
     * text with hours, and column 1 shows its value.
     */
    public class GoalTableModel extends AbstractTableModel {

        private String[] colNames = new String[]{Keys.Intervalo, Keys.get("Meta")};

        @Override
        public int getRowCount() {
            // The null check covers the time before initValues loads the first goal list.
            return KpiClusterMainGoalsManagerDialog.this.goals != null ? KpiClusterMainGoalsManagerDialog.this.goals.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return colNames[col];
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // Column 0 is declared as String, so it uses the default text rendering; column 1 is
            // declared as Double and gets the right-aligned Double renderer and the double-click
            // editor registered in initValues.
            if (column == 0) {
                return String.class;
            }
            return Double.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return IntervalUtilities.toStringWithHours(KpiClusterMainGoalsManagerDialog.this.goals.get(rowIndex).getInterval());
            }
            IIndicator kpi = (IIndicator) KpiClusterMainGoalsManagerDialog.this.comboKpi.getSelectedItem();
            // Percentual KPIs store fractions, so the value is scaled to a percentage for display;
            // for example, 0.125 is shown as 12.5.
            if (kpi.isPercentual()) {
                return KpiClusterMainGoalsManagerDialog.this.goals.get(rowIndex).getValue() * 100;
            }

            return KpiClusterMainGoalsManagerDialog.this.goals.get(rowIndex).getValue();
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            return true;
        }

        @Override
        public void setValueAt(Object value, int row, int col) {
            // Column 0 replaces the row's interval object with the one given.
            if (col == 0 && value != null) {
                IInterval interval = (IInterval) value;
                KpiClusterGoalsAuxFinalValue goal = KpiClusterMainGoalsManagerDialog.this.goals.get(row);
                goal.setInterval(interval);
                fireTableCellUpdated(row, col);
            }
            // Column 1 ignores negative values. For a percentual KPI only 0 to 100 is accepted and
            // divided by 100, so entering 12.5 stores 0.125. Out-of-range values still fire the
            // update, so the cell redraws with the old value.
            if (col == 1 && value != null) {
                double dblValue = (double) value;
                if (dblValue >= 0) {
                    KpiClusterGoalsAuxFinalValue objValue = KpiClusterMainGoalsManagerDialog.this.goals.get(row);
                    if (KpiClusterMainGoalsManagerDialog.this.selectedKpi.isPercentual()) {
                        if (dblValue >= 0 && dblValue <= 100) {
                            objValue.setValue(dblValue / 100);
                        }
                    } else {
                        objValue.setValue(dblValue);
                    }
                    fireTableCellUpdated(row, col);
                }
            }

        }
    }

    /**
     * Opens the dialog at 700x400, centred on the screen. Because the dialog is application-modal,
     * setVisible blocks the caller until the dialog is disposed.
     */
    public void showMe() {
        setSize(700, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Asks for a row count between 1 and 100 (default 10) and appends that many goals, each with
     * value 0 and an interval covering the 24 hours (86,400,000 ms) up to the moment it is
     * created. Cancelling adds nothing.
     */
    private void addMultipleAction() {
        JSpinner spinner = new JSpinner(new SpinnerNumberModel(10, 1, 100, 1));
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(new JLabel(Keys.get("Cantidad")));
        panel.add(spinner);
        panel.add(new JLabel("[1, 100]"));
        int opt = JOptionPane.showConfirmDialog(this, panel, Keys.get("Agregar"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (opt == JOptionPane.OK_OPTION) {
            int n = (Integer) spinner.getValue();
            for (int i = 0; i < n; i++) {
                KpiClusterGoalsAuxFinalValue value = new KpiClusterGoalsAuxFinalValue();

                //Intervalo de un dia hasta ahora
                Date to = new Date();
                Date from = new Date(to.getTime() - 86400000L);

                // Each new row gets its own Interval object, so editing one row's dates leaves the
                // others unchanged.
                value.setInterval(new Interval(from, to));
                value.setValue(0d);
                goals.add(value);
            }

            ((AbstractTableModel) this.table.getModel()).fireTableDataChanged();

        }
    }

    /**
     * Removes the selected rows from the current goal list. It does nothing while a cell is being
     * edited, since removing rows under an open editor would leave the editor on a shifted row.
     */
    private void removeAction() {
        if (this.table.isEditing()) {
            return;
        }

        int[] rows = this.table.getSelectedRows();
        if (rows.length > 0) {
            for (int i = 0; i < rows.length; i++) {
                // The selected rows come in ascending order and the list shrinks with each
                // removal, so the i-th index is lowered by i. For example, with rows 2 and 5
                // selected, row 2 is removed first, and the old row 5 is then at index 4.
                int vrow = rows[i] - i;
                int mrow = this.table.convertRowIndexToModel(vrow);
                this.goals.remove(mrow);
            }
            ((AbstractTableModel) this.table.getModel()).fireTableDataChanged();
        }
    }

    /*
    Guarda el Map mantenido por el KpiClusterGoalsManager en el chain
     */
    private void saveGoals() {

        //Chain
        context.getChain().setKpiClusterGoalsAux(null);

        //Persistance map de KpiClusterGoalsManager
        Map<KpiClusterLosNode, Map<IIndicator, List<KpiClusterGoalsAuxFinalValue>>> kpiToGoals = this.goalsManager.getKpiToGoals();

        //Entidad que guarda
        KpiClusterGoalsAux goalsAux = new KpiClusterGoalsAux();
        //Map donde guarda
        Map<KpiClusterGoalsAuxKey, KpiClusterGoalsAuxValue> mapToSave = new HashMap<>();
        // The new map is attached before it is filled, so the loop below fills the map the goals
        // object already holds.
        goalsAux.setKpiToGoals(mapToSave);

        // Each non-null node becomes a key made of its subsystem list and name.
        // initGoalsManagerPersistance later matches saved goals back to nodes by that subsystem
        // list.
        for (KpiClusterLosNode item : kpiToGoals.keySet()) {
            if (item != null) {
                KpiClusterGoalsAuxKey key = new KpiClusterGoalsAuxKey();
                key.setLos(item.getLos());
                key.setLosName(item.getName());

                KpiClusterGoalsAuxValue value = new KpiClusterGoalsAuxValue();
                Map<IIndicator, KpiClusterGoalsAuxList> map = new HashMap<>();
                //Map que se esta salvando
                Map<IIndicator, List<KpiClusterGoalsAuxFinalValue>> mapManager = kpiToGoals.get(item);

                //Recorro los KPI copiando sus listas de metas
                for (IIndicator indicator : mapManager.keySet()) {
                    // Null KPI entries are skipped; each remaining KPI's goal list is wrapped and
                    // stored under the same indicator.
                    if (indicator != null) {
                        KpiClusterGoalsAuxList auxNew = new KpiClusterGoalsAuxList();
                        auxNew.setList(mapManager.get(indicator));
                        map.put(indicator, auxNew);
                    }
                }
                value.setMap(map);
                mapToSave.put(key, value);
            }
        }
        // The chain keeps this new snapshot even if the storage write below fails.
        context.getChain().setKpiClusterGoalsAux(goalsAux);

        //Guardar cambios en el workspace para permanecer ante el cierre de la ide Rmes.
        try {
            // A freshly reloaded StorageManager saves the chain's workspace, so the goals survive
            // a restart. The wait cursor is reset in the finally block whether the save succeeds
            // or fails, and a storage error is reported in a message box instead of being thrown.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            StorageSaveActionHelper helper = new StorageSaveActionHelper();
            StorageManager storageManager = new StorageManager();
            storageManager.reload();
            helper.save(storageManager, this.context.getChain().getWorkspace());
            ModalSuite.showInfo(this, Keys.get("Archivo_Guardado_Exitosamente"));
        } catch (StorageManagerException ex) {
            ModalSuite.showInfo(this, (Keys.get("Error")) + ":" + ex.getMessage());

        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Add entry used by the table popup, the scroll popup and the table shortcut; it opens the
     * multiple-row prompt.
     */
    private class AddAction extends SimpleAction {

        public AddAction() {
            super(Keys.get("Agregar"), "dialog.add", "control PLUS");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            addMultipleAction();
        }
    }

    /**
     * Remove entry bound to the Delete key on the focused table; it shares its logic with the
     * minus button.
     */
    private class RemoveAction extends SimpleAction {

        public RemoveAction() {
            super(Keys.get("Quitar"), "dialog.remove", "DELETE");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            removeAction();
        }
    }

    /**
     * Copies references to the selected goal objects, converted to model indices, into copyValues,
     * replacing any earlier copy. An empty selection leaves the previous copy in place.
     */
    private class CopyAction extends SimpleAction {

        public CopyAction() {
            super("Copiar", "dialog.copy", "control C");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] rows = KpiClusterMainGoalsManagerDialog.this.table.getSelectedRows();
            if (rows.length > 0) {
                KpiClusterMainGoalsManagerDialog.this.copyValues = new ArrayList<>(rows.length);
                for (int i = 0; i < rows.length; i++) {
                    int mrow = KpiClusterMainGoalsManagerDialog.this.table.convertRowIndexToModel(rows[i]);
                    KpiClusterMainGoalsManagerDialog.this.copyValues.add(KpiClusterMainGoalsManagerDialog.this.goals.get(mrow));
                }
            }
        }
    }

    /**
     * Pastes the copied goals over the selected rows, cycling through the copied list. For
     * example, two copied rows A and B pasted onto five selected rows give A, B, A, B, A. The
     * pasted rows hold the same objects as the copied ones, not new goals.
     */
    private class PasteAction extends SimpleAction {

        public PasteAction() {
            super("Pegar", "dialog.paste", "control V");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] rows = KpiClusterMainGoalsManagerDialog.this.table.getSelectedRows();
            //Sin valores copiados no hay nada que pegar
            if (rows.length > 0 && KpiClusterMainGoalsManagerDialog.this.copyValues != null
                    && !KpiClusterMainGoalsManagerDialog.this.copyValues.isEmpty()) {
                for (int i = 0, j = 0; i < rows.length; i++) {
                    int mrow = KpiClusterMainGoalsManagerDialog.this.table.convertRowIndexToModel(rows[i]);
                    KpiClusterMainGoalsManagerDialog.this.goals.set(mrow, KpiClusterMainGoalsManagerDialog.this.copyValues.get(j++));
                    if (j >= KpiClusterMainGoalsManagerDialog.this.copyValues.size()) {
                        j = 0;
                    }
                }

                KpiClusterMainGoalsManagerDialog.this.tableModel.fireTableDataChanged();
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the
     * form. WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the layout: the KPI combo and accumulated-goal field at the top, the goal table
        // with plus and minus buttons in the centre, and the Edit, Save, help and Close buttons at
        // the bottom.
        panelNorth = new JPanel();
        comboKpi = new JComboBox<>();
        panelAcum = new JPanel();
        labelAcum = new JLabel();
        textfieldAcum = new JTextField();
        panelCenter = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        jPanel1 = new JPanel();
        buttonAdd = new JButton();
        buttonRemove = new JButton();
        panelButtons = new JPanel();
        buttonEdit = new JButton();
        buttonSaveGoals = new JButton();
        // In the horizontal BoxLayout the filler can grow to 32767 pixels wide, which pushes the
        // help and Close buttons to the right edge.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(100, 0), new Dimension(32767, 0));
        helpButtom = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes the dialog, which also ends the modal wait in showMe.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Placeholder items; initValues removes them and adds the real KPIs.
        comboKpi.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Every selection change goes to comboKpiActionPerformed, which rebinds the table to the
        // new KPI's goals.
        comboKpi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboKpiActionPerformed(evt);
            }
        });
        panelNorth.add(comboKpi);

        panelAcum.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelAcum.setText("jLabel1");
        panelAcum.add(labelAcum);

        textfieldAcum.setText("jTextField1");
        panelAcum.add(textfieldAcum);

        panelNorth.add(panelAcum);

        getContentPane().add(panelNorth, BorderLayout.NORTH);

        panelCenter.setLayout(new BorderLayout());

        // Placeholder four-column model; initValues replaces it with GoalTableModel.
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

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.PAGE_AXIS));

        buttonAdd.setText("+");
        buttonAdd.setMaximumSize(new Dimension(45, 25));
        buttonAdd.setMinimumSize(new Dimension(45, 25));
        buttonAdd.setPreferredSize(new Dimension(45, 25));
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        jPanel1.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.setMaximumSize(new Dimension(45, 25));
        buttonRemove.setMinimumSize(new Dimension(45, 25));
        buttonRemove.setPreferredSize(new Dimension(45, 25));
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        jPanel1.add(buttonRemove);

        panelCenter.add(jPanel1, BorderLayout.EAST);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.LINE_AXIS));

        buttonEdit.setText("<Editar>");
        buttonEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditActionPerformed(evt);
            }
        });
        panelButtons.add(buttonEdit);

        buttonSaveGoals.setText("<Guardar>");
        buttonSaveGoals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSaveGoalsActionPerformed(evt);
            }
        });
        panelButtons.add(buttonSaveGoals);
        panelButtons.add(filler1);

        helpButtom.setText("<?>");
        panelButtons.add(helpButtom);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Appends one goal with value 0 and an interval covering the 24 hours up to now, the same row
     * that addMultipleAction creates.
     */
    private void buttonAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        KpiClusterGoalsAuxFinalValue valueNew = new KpiClusterGoalsAuxFinalValue();

        //Intervalo de un dia hasta ahora
        Date to = new Date();
        Date from = new Date(to.getTime() - 86400000L);

        valueNew.setInterval(new Interval(from, to));
        valueNew.setValue(0d);
        goals.add(valueNew);

        ((AbstractTableModel) this.table.getModel()).fireTableDataChanged();
    }//GEN-LAST:event_buttonAddActionPerformed

    /**
     * Switching KPI updates selectedKpi and goals together, so the table model and setValueAt both
     * follow the new KPI; the table and the accumulated-goal field are then refreshed.
     */
    private void comboKpiActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboKpiActionPerformed
        this.selectedKpi = (IIndicator) this.comboKpi.getSelectedItem();
        this.goals = this.goalsManager.getGoals(this.losNode, this.selectedKpi);
        ((AbstractTableModel) this.table.getModel()).fireTableDataChanged();
        showCurrentAcum();
    }//GEN-LAST:event_comboKpiActionPerformed

    private void buttonRemoveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
        removeAction();
    }//GEN-LAST:event_buttonRemoveActionPerformed

    /**
     * Opens the bulk editor on the current list and KPI. On OK the same list object is cleared and
     * refilled instead of being replaced, so every holder of that list sees the new goals.
     * Cancelling leaves the list unchanged.
     */
    private void buttonEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEditActionPerformed
        KpiClusterMainGoalsManagerEdit editDialog = new KpiClusterMainGoalsManagerEdit(this, this.goals, this.selectedKpi);
        editDialog.showMe();
        if (editDialog.isOk()) {
            List<KpiClusterGoalsAuxFinalValue> newGoals = editDialog.getNewGoals();
            this.goals.clear();
            for (KpiClusterGoalsAuxFinalValue goal : newGoals) {
                this.goals.add(goal);
            }
            ((AbstractTableModel) this.table.getModel()).fireTableDataChanged();
        }
    }//GEN-LAST:event_buttonEditActionPerformed

    /**
     * Saving writes the manager's goals for all nodes and KPIs, not only the KPI on screen.
     */
    private void buttonSaveGoalsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonSaveGoalsActionPerformed
        this.saveGoals();
    }//GEN-LAST:event_buttonSaveGoalsActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAdd;
    private JButton buttonClose;
    private JButton buttonEdit;
    private JButton buttonRemove;
    private JButton buttonSaveGoals;
    private JComboBox comboKpi;
    private Box.Filler filler1;
    private JButton helpButtom;
    private JPanel jPanel1;
    private JLabel labelAcum;
    private JPanel panelAcum;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelNorth;
    private JScrollPane scroll;
    private JTable table;
    private JTextField textfieldAcum;
    // End of variables declaration//GEN-END:variables
}
