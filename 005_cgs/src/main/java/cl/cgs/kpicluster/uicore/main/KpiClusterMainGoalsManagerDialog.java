/*
 * Shows a modal dialog for editing goal values for one LOS node: a list of per-interval goals plus
 * one accumulated goal, kept separately for each KPI picked in a combo box. The constructor builds
 * the widgets first and then wires them, because the wiring code reads those widget fields.
 * Picking a KPI loads that KPI's goal list from the goals manager into the shared `goals` field.
 * The table model reads and writes that field, and the add, remove, copy, paste and edit actions
 * change it in place and then refresh the table. Goals of percentage KPIs are stored as fractions
 * and shown multiplied by 100.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsManager;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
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
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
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
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 * The dialog works directly on the list returned by the goals manager. Edits are written into that
 * list's elements, and the dialog holds no save step of its own.
 */
public class KpiClusterMainGoalsManagerDialog extends JDialog {

    /**
     * Source and target of every goal read and write, keyed by the pair (losNode, KPI).
     */
    private final KpiClusterGoalsManager goalsManager;
    private final KpiClusterLosNode losNode;
    private final List<IIndicator> kpis;
    private final IIndicator initialKpi;
    private GoalTableModel tableModel;
    /**
     * Goal list of the KPI currently selected, in interval order, with percentages stored as
     * fractions. It is reassigned on each combo selection, and the table model reads it directly
     * instead of keeping its own copy.
     */
    private List<Double> goals;
    /**
     * Raw stored values taken by the copy action. They stay null until the first copy, and while
     * null the paste action does nothing.
     */
    private List<Double> copyValues;
    /**
     * Calculator data that supplies the interval names for column 0. When it is null, the rows
     * fall back to numbers and every goal cell shows 0.
     */
    private KpiClusterCalculatorData data;
    /**
     * Mirror of the combo selection, used by the table model's setter to decide whether a typed
     * value is a percentage.
     */
    private IIndicator selectedKpi;

    public KpiClusterMainGoalsManagerDialog(Window window, KpiClusterContext context, KpiClusterLosNode losNode, List<IIndicator> kpis) {
        // Starts on the first KPI, so this constructor needs a non-empty list.
        this(window, context, losNode, kpis, kpis.get(0));
    }

    public KpiClusterMainGoalsManagerDialog(Window window, KpiClusterContext context, KpiClusterLosNode losNode, List<IIndicator> kpis, IIndicator kpi) {
        super(window, Keys.get("Metas") + ": " + losNode.getName(), Dialog.ModalityType.APPLICATION_MODAL);
        goalsManager = context.getGoalsManager();
        this.losNode = losNode;
        this.data = context.getData();
        this.kpis = kpis;
        initialKpi = kpi;
        // initComponents must run first, because initValues dereferences the combo, the table and
        // the text fields it creates.
        initComponents();
        initValues();
    }

    /**
     * Replaces the placeholder texts and models from initComponents with real ones and attaches
     * all behaviour. The combo listener is already attached at this point, so filling and
     * selecting items here can run comboKpiActionPerformed.
     */
    private void initValues() {
        buttonEdit.setText(Keys.Editar);
        buttonClose.setText(Keys.Cerrar);
        helpButtom.setText("?");
        labelAcum.setText(Keys.get("Acumulado"));
        textfieldAcum.setPreferredSize(new Dimension(80, 20));
        textfieldAcum.setText("");

        // Shows two localized help lines in a plain message box with no parent window.
        helpButtom.addActionListener(new SimpleAction("?") {
            @Override
            public void actionPerformed(ActionEvent e) {
                JPanel help = new JPanel();
                help.setLayout(new BoxLayout(help, BoxLayout.PAGE_AXIS));
                help.add(new JLabel(Keys.get("La_meta_esta_asociada_a_cada_KPI_de_cada_Cluster"), JLabel.CENTER));
                help.add(new JLabel(Keys.get("El_Acumulado_se_guardara_para_el_indicador_seleccionado"), JLabel.CENTER));
                JOptionPane.showMessageDialog(null, help, Keys.get("Ayuda"), JOptionPane.PLAIN_MESSAGE);
            }
        });

        //KPIs...
        comboKpi.removeAllItems();
        for (IIndicator kpi : kpis) {
            comboKpi.addItem(kpi);
        }
        // Both the combo and the selectedKpi field start on the KPI given to the constructor. The
        // table's percentage handling depends on selectedKpi.
        comboKpi.setSelectedItem(initialKpi);
        selectedKpi = initialKpi;

        final Font fontBold = comboKpi.getFont().deriveFont(Font.BOLD);
        final Font fontNormal = comboKpi.getFont().deriveFont(Font.PLAIN);
        // Draws each KPI by name, in bold when the goals manager already has goals for it on this
        // node and in plain text otherwise. The goal lookup runs once for each item painted.
        comboKpi.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                String str = "";
                if (value != null) {
                    str = ((IIndicator) value).getName();
                    // An empty goal list counts as "no goals", so a KPI holding only zeros is
                    // still drawn bold.
                    if (goalsManager.getGoals(losNode, (IIndicator) value).isEmpty()) {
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

        //Tabla...
        tableModel = new GoalTableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(Integer.class, new LabelCellRenderer(new IntegerConverter(), SwingConstants.CENTER));
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
        // Goal cells use a two-decimal converter. A mouse starts editing only on a double click,
        // so a single click just selects the cell. Keyboard and programmatic edits start at once.
        table.setDefaultEditor(Double.class, new TextCellEditor(new DoubleRmesConverter(2), SwingConstants.RIGHT) {
            @Override
            public boolean isCellEditable(EventObject e) {
                if (e instanceof MouseEvent) {
                    return ((MouseEvent) e).getClickCount() == 2;
                }
                return true;
            }
        });
        table.setCellSelectionEnabled(true);
        // Configures the table with preferred widths of 220 for the interval column and 150 for
        // the goal column.
        TableUtilities.configure(table, new int[]{220, 150});
        //popup
        AddAction addAction = new AddAction();
        RemoveAction removeAction = new RemoveAction();
        CopyAction copyAction = new CopyAction();
        PasteAction pasteAction = new PasteAction();
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(addAction);
        popupTable.add(removeAction);
        popupTable.add(copyAction);
        popupTable.add(pasteAction);
        table.setComponentPopupMenu(popupTable);
        // Right-clicking the empty area of the scroll pane below the rows offers only Add, because
        // copy, paste and remove need selected rows.
        JPopupMenu popupScroll = new JPopupMenu();
        popupScroll.add(addAction);
        scroll.setComponentPopupMenu(popupScroll);
        //shortcuts
        UtilitiesGUI.addShortcut(table, addAction, JComponent.WHEN_FOCUSED);
        UtilitiesGUI.addShortcut(table, removeAction, JComponent.WHEN_FOCUSED);
        UtilitiesGUI.addShortcut(table, copyAction, JComponent.WHEN_FOCUSED);
        UtilitiesGUI.addShortcut(table, pasteAction, JComponent.WHEN_FOCUSED);

        // Loads the goal list for whatever the combo ended up selecting, whether or not selection
        // events fired while the combo was being filled.
        goals = goalsManager.getGoals(losNode, (IIndicator) comboKpi.getSelectedItem());


        // Gaining focus refreshes the field from the stored accumulated goal. Losing focus parses
        // the text and saves it, and an empty field is left unsaved.
        textfieldAcum.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                showCurrentAcum();
            }

            @Override
            public void focusLost(FocusEvent e) {


                String text = textfieldAcum.getText();
                if (text.isEmpty()) {
                    return;
                }
                try {
                    // A ParseException is only printed, so text that cannot be parsed leaves both
                    // the field and the stored value unchanged.
                    double acum = RmesNumberFormat.parse(2, text);
                    if (acum >= 0) {
                        if (((IIndicator) comboKpi.getSelectedItem()).isPercentual()) {
                            // A percentage must lie between 0 and 100 and is stored divided by
                            // 100, so typing 45 saves 0.45. Typing 150 instead restores the stored
                            // value times 100 in the field.
                            if (acum <= 100) {
                                //si es un porcentaje menor o igual al 100 entonces divido por 100 para guardarlo
                                acum = acum / 100;
                                goalsManager.setAcumGoal(losNode, (IIndicator) comboKpi.getSelectedItem(), acum);
                            } else {
                                //si no es menor o igual al 100, entonces escribo el ultimo acumulado
                                //es decir lo vuelvo a leer
                                double previousGoal = goalsManager.getAcumGoal(losNode, (IIndicator) comboKpi.getSelectedItem());
                                textfieldAcum.setText(RmesNumberFormat.format(2, previousGoal * 100));
                            }
                        } else {
                            goalsManager.setAcumGoal(losNode, (IIndicator) comboKpi.getSelectedItem(), acum);
                        }
                    } else {
                        //si el acumulado es negativo entonces escribo
                        //el ultimo acumulado que esta guardado
                        double acumGoal = goalsManager.getAcumGoal(losNode, (IIndicator) comboKpi.getSelectedItem());
                        textfieldAcum.setText(RmesNumberFormat.format(2, acumGoal));
                    }
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }

            }
        });

        // On Enter, when the text contains no minus sign, the field is rewritten with the stored
        // accumulated value, formatted as stored.
        textfieldAcum.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    //Se Revisa si hay un signo menos dentro del textField
                    if (!textfieldAcum.getText().contains("-")) {
                        double acum = goalsManager.getAcumGoal(losNode, (IIndicator) comboKpi.getSelectedItem());
                        textfieldAcum.setText(RmesNumberFormat.format(2, acum));
                    }
                }
            }
        });

    }

    /**
     * Displays the stored accumulated goal for the selected KPI with two decimals, multiplied by
     * 100 for percentages, so 0.45 appears as 45.00. It does nothing when no KPI is selected.
     */
    private void showCurrentAcum() {
        if (comboKpi.getSelectedItem() != null) {
            double acum = goalsManager.getAcumGoal(losNode, (IIndicator) comboKpi.getSelectedItem());
            if (((IIndicator) comboKpi.getSelectedItem()).isPercentual()) {
                acum = acum * 100;
                textfieldAcum.setText(RmesNumberFormat.format(2, acum));
            } else {
                textfieldAcum.setText(RmesNumberFormat.format(2, acum));
            }
        }
    }

    /**
     * Fixes the size at 450 by 400 and centres the dialog on the screen. Because the dialog is
     * application-modal, setVisible blocks the caller until the dialog is closed.
     */
    public void showMe() {
        setSize(450, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Asks how many rows to append and adds that many zero goals to the end of the current list.
     * Cancelling or closing the prompt adds nothing.
     */
    private void addMultipleAction() {
        // The spinner starts at 10 and is limited to whole numbers from 1 to 100, matching the
        // "[1, 100]" hint beside it.
        JSpinner spinner = new JSpinner(new SpinnerNumberModel(10, 1, 100, 1));
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(new JLabel(Keys.get("Cantidad")));
        panel.add(spinner);
        panel.add(new JLabel("[1, 100]"));
        int opt = JOptionPane.showConfirmDialog(this, panel, Keys.get("Agregar"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (opt == JOptionPane.OK_OPTION) {
            int n = (int) spinner.getValue();
            // New rows are raw zeros, which are 0 whether or not the KPI is a percentage.
            for (int i = 0; i < n; i++) {
                goals.add(0d);
            }
            ((AbstractTableModel) table.getModel()).fireTableDataChanged();
        }
    }

    /**
     * Removes the goals of every selected row. It does nothing while a cell is being edited, so an
     * open editor never loses its row underneath it.
     */
    private void removeAction() {
        if (table.isEditing()) {
            return;
        }
        int[] rows = table.getSelectedRows();
        if (rows.length > 0) {
            for (int i = 0; i < rows.length; i++) {
                // Selected rows arrive in ascending order, and each removal shifts the later rows
                // up by one. The index is therefore reduced by the number already removed. For a
                // selection {2, 5}, the code removes row 2 and then row 4, which held the original
                // row 5.
                int vrow = rows[i] - i;
                int mrow = table.convertRowIndexToModel(vrow);
                goals.remove(mrow);
            }
            ((AbstractTableModel) table.getModel()).fireTableDataChanged();
        }
    }

    /**
     * Two-column view over the dialog's goals field: the interval name and the goal value. The row
     * count and the values come from that outer field, not from goalsModel.
     */
    public class GoalTableModel extends AbstractTableModel {

        private String[] colNames = new String[]{Keys.Intervalo, Keys.get("Meta")};
        private List<Double> goalsModel = new ArrayList<>();

        public GoalTableModel() {
        }

        /**
         * Points goalsModel at the given list. The setValueAt calls target column 0, which the
         * setter ignores, so they store nothing.
         */
        public void setRows(List<Double> goals) {
            this.goalsModel = goals;
            for (int i = 0; i < goalsModel.size(); i++) {
                setValueAt(i, i, 0);
            }
        }

        public void clearRows() {
            goalsModel.clear();
        }

        @Override
        public int getRowCount() {
            // A null goal list gives an empty table.
            return goals != null ? goals.size() : 0;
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
            if (column == 0) {
                return String.class;
            }
            return Double.class;

        }

        /**
         * Column 0 shows the interval name when one exists at that row, and otherwise the 1-based
         * row number as text. With 12 intervals and 14 goals, rows 13 and 14 are labelled "13" and
         * "14".
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                if (data != null) {
                    List<IInterval> list = data.getIntervalList();
                    int n = list.size();
                    if (rowIndex <= n - 1) {
                        return list.get(rowIndex).getName();
                    } else {
                        return Integer.toString(rowIndex + 1);
                    }
                } else {
                    return Integer.toString(rowIndex + 1);
                }
            }
            //Kpi seleccionado
            IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
            if (data != null) {
                List<IInterval> list = data.getIntervalList();
                int n = list.size();
                // A goal is shown only for rows that have an interval. Percentages are scaled to
                // the 0 to 100 range, so 0.45 shows as 45.0. Rows beyond the interval list, and
                // every row when data is null, show 0.
                if (rowIndex <= n - 1) {
                    if (kpi.isPercentual()) {
                        return goals.get(rowIndex) * 100;
                    }
                    return goals.get(rowIndex);
                }
            } else {
                return 0d;
            }
            return 0d;
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            return col == 1;
        }

        /**
         * Stores an edited goal in the shared list. Negative values are ignored. A percentage is
         * accepted only from 0 to 100 and stored divided by 100, so 25 becomes 0.25. Other KPIs
         * store the value as typed.
         */
        @Override
        public void setValueAt(Object value, int row, int col) {
            if (col == 1 && value != null) {
                // The goal column reports Double, so the editor is expected to hand back a Double.
                // That value is unboxed here.
                double dblValue = (double) value;
                if (dblValue >= 0) {
                    if (selectedKpi.isPercentual()) {
                        if (dblValue >= 0 && dblValue <= 100) {
                            goals.set(row, dblValue / 100);
                        }
                    } else {
                        goals.set(row, dblValue);
                    }
                    // The update fires for any non-negative value, even a percentage above 100
                    // that was not stored. The cell then repaints with its old value.
                    fireTableCellUpdated(row, col);
                }
            }
        }
    }

    /**
     * Popup entry and focused-table shortcut that opens the prompt for appending several rows.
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
     * Popup entry and focused-table shortcut that removes the selected rows.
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
     * Records the stored goals of the selected rows, in selection order, replacing any earlier
     * copy. With no selection, the previous copy is kept.
     */
    private class CopyAction extends SimpleAction {

        public CopyAction() {
            super("Copiar", "dialog.copy", "control C");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] rows = table.getSelectedRows();
            if (rows.length > 0) {
                // Copies raw stored values, so a percentage KPI copies fractions and pasting
                // writes the same fractions back.
                copyValues = new ArrayList<Double>(rows.length);
                for (int i = 0; i < rows.length; i++) {
                    int mrow = table.convertRowIndexToModel(rows[i]);
                    copyValues.add(goals.get(mrow));
                }
            }
        }
    }

    /**
     * Writes the copied values over the selected rows in order, starting again from the first
     * copied value when they run out.
     */
    private class PasteAction extends SimpleAction {

        public PasteAction() {
            super("Pegar", "dialog.paste", "control V");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] rows = table.getSelectedRows();
            if (rows.length > 0 && copyValues != null) {
                int j = 0;
                for (int i = 0; i < rows.length; i++) {
                    int mrow = table.convertRowIndexToModel(rows[i]);
                    // Cycling repeats a short copy across a longer selection. Copying [1, 2] and
                    // pasting over five rows gives 1, 2, 1, 2, 1. Extra copied values beyond the
                    // selection are dropped.
                    goals.set(mrow, copyValues.get(j++));
                    if (j >= copyValues.size()) {
                        j = 0;
                    }
                }
                tableModel.fireTableDataChanged();
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates and lays out every widget: the KPI combo and accumulated-goal field at the top,
        // the table with add and remove buttons in the centre, and the edit, help and close
        // buttons at the bottom.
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
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(100, 0), new Dimension(32767, 0));
        helpButtom = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // These placeholder items are removed and replaced with the KPI list in initValues.
        comboKpi.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboKpi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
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

        // This four-column placeholder model is replaced by GoalTableModel in initValues.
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
        scroll.setViewportView(table);

        panelCenter.add(scroll, BorderLayout.CENTER);

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.PAGE_AXIS));

        buttonAdd.setText("+");
        buttonAdd.setMaximumSize(new Dimension(45, 25));
        buttonAdd.setMinimumSize(new Dimension(45, 25));
        buttonAdd.setPreferredSize(new Dimension(45, 25));
        buttonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        jPanel1.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.setMaximumSize(new Dimension(45, 25));
        buttonRemove.setMinimumSize(new Dimension(45, 25));
        buttonRemove.setPreferredSize(new Dimension(45, 25));
        buttonRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        jPanel1.add(buttonRemove);

        panelCenter.add(jPanel1, BorderLayout.EAST);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.LINE_AXIS));

        buttonEdit.setText("<Editar>");
        buttonEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonEditActionPerformed(evt);
            }
        });
        panelButtons.add(buttonEdit);
        panelButtons.add(filler1);

        helpButtom.setText("<?>");
        panelButtons.add(helpButtom);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Sizes the dialog to its contents for now. showMe later sets a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Closing disposes the dialog. Goal edits have already been written into the goal lists,
        // so no separate save or discard step runs here.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        // The "+" button appends a single zero goal, while the popup's Add action prompts for a
        // count.
        goals.add(0d);
        ((AbstractTableModel) table.getModel()).fireTableDataChanged();
    }//GEN-LAST:event_buttonAddActionPerformed

    private void comboKpiActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboKpiActionPerformed
        // Switches every view to the new KPI: the field used for percentage checks, the goal list
        // behind the table, and the accumulated-goal field.
        selectedKpi = (IIndicator) comboKpi.getSelectedItem();
        goals = goalsManager.getGoals(losNode, selectedKpi);
        ((AbstractTableModel) table.getModel()).fireTableDataChanged();

        showCurrentAcum();
    }//GEN-LAST:event_comboKpiActionPerformed

    private void buttonRemoveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
        removeAction();
    }//GEN-LAST:event_buttonRemoveActionPerformed

    private void buttonEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEditActionPerformed
        // Opens the editor dialog with the current goals and KPI. When it is confirmed, the list's
        // contents are replaced in place rather than the list being reassigned, so the same list
        // object stays in the goals field.
        KpiClusterMainGoalsManagerEdit editDialog
                = new KpiClusterMainGoalsManagerEdit(this, goals, selectedKpi);
        editDialog.showMe();
        if (editDialog.isOk()) {
            List<Double> newGoals = editDialog.getNewGoals();
            // Clearing and refilling keeps the list identity that the table and the goals field
            // share, while its contents are replaced by the edited values in order.
            goals.clear();
            for (Double dbl : newGoals) {
                goals.add(dbl);
            }
            tableModel.fireTableDataChanged();
        }
    }//GEN-LAST:event_buttonEditActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAdd;
    private JButton buttonClose;
    private JButton buttonEdit;
    private JButton buttonRemove;
    /**
     * The combo is raw-typed and holds IIndicator objects once initValues runs, so every read of
     * its selection casts to IIndicator.
     */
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
