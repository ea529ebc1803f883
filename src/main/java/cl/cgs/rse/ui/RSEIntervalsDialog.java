/*
 * Modal dialog that edits the monthly intervals and the to-date intervals (WTD, MTD, YTD) held by
 * an RSEContext. It copies the context's interval list, full and user intervals and to-date
 * intervals into fields, then lets the user pick a start date and a "today" date. Generate
 * validates those dates, cuts the user interval into one-month rows named through
 * PdfExporterUtils, recomputes the to-date intervals and refreshes the table and labels. The table
 * model and its popup menu work directly on the shared intervals field. Accept writes every field
 * back through the context setters and sets isOk; Cancel only clears isOk and disposes.
 */
package cl.cgs.rse.ui;

import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.ide.common.calendar.DatePanel;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalRuntimeException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesUtils;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.TextCellEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class RSEIntervalsDialog extends JDialog {
    
    private static final PluginLogger LOGGER = PluginServices.getLogger(RSEIntervalsDialog.class);
    
    /**
     * Owner of the warning popups shown by generateIntervalsAction and the accept handler.
     */
    private Window window;
    /**
     * Read in initValues and written back only by the accept handler.
     */
    private RSEContext context;
    
    private IntervalsTableModel model;
    /**
     * userInterval runs from the picked start to the picked "today" date. fullInterval runs from
     * the same start to one calendar year later. generateIntervalsAction replaces both together.
     */
    private IInterval userInterval;
    private IInterval fullInterval;
    /**
     * The table model reads this field on every call, so reassigning it needs only a
     * fireTableDataChanged to refresh the view.
     */
    private List<IInterval> intervals;
    private IInterval wtd, mtd, ytd;
    /**
     * Becomes true only when accept passes its checks; callers read it through isOk after showMe
     * returns.
     */
    private boolean isOk;
    private DatePanel panelIntervalsFrom;
    private DatePanel panelTDDate;
    
    public RSEIntervalsDialog(Window window, RSEContext context) {
        super(window, "", Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        // A null list from the context becomes an empty one, so the model's size call and the
        // accept handler's isEmpty check need no null tests.
        this.intervals = (context.getIntervals() == null) ? new ArrayList<>() : context.getIntervals();
        
        // Order matters: initComponents creates every widget that the two later calls configure.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        this.setTitle(Keys.get("Editar_Intervalos"));
        buttonAccept.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);
        buttonGenerate.setText(Keys.get("Generar"));
        labelIntervalsToKey.setText(Keys.get("Fin"));
        labelIntervalsToValue.setText("");
        Utilities.setTitledBorderText(panelIntervalsArea, Keys.get2("Intervalos para un ano"));
        Utilities.setTitledBorderText(panelTDArea, Keys.Disponibilidad + " vs " + Keys.Utilizacion + " vs " + Keys.Produccion);
        checkUseLastDayPreviousMonth.setText(Keys.get("Periodo_comienza_el_ultimo_dia_del_mes_anterior"));
    }
    
    private void initValues() {
        // Replaces the checked default set in initComponents, so the box starts checked only for
        // two specific flavors.
        checkUseLastDayPreviousMonth.setSelected(MainConfig.getInstance().getActualFlavor() == Flavor.Antamina || MainConfig.getInstance().getActualFlavor() == Flavor.Collahuasi);
        fullInterval = context.getFullInterval();
        userInterval = context.getUserInterval();
        // Without stored intervals, both date pickers start at the current date.
        Date dateFrom = (fullInterval != null) ? fullInterval.getFromAsDate() : new Date();
        Date dateTo = (userInterval != null) ? userInterval.getToAsDate() : new Date();
        labelIntervalsToValue.setText(DateFormatRmes.getInstance().formatB(dateTo));
        wtd = context.getWTD();
        mtd = context.getMTD();
        ytd = context.getYTD();
        
        panelIntervalsFrom = new DatePanel(dateFrom);
        panelIntervalsFromArea.add(new JLabel(Keys.get("Inicio") + " :"));
        panelIntervalsFromArea.add(panelIntervalsFrom);
        // The real model, renderer and editor replace the placeholder four-column model built in
        // initComponents.
        model = new IntervalsTableModel();
        tableIntv.setModel(model);
        tableIntv.setDefaultRenderer(Object.class, new TableRenderer());
        tableIntv.setDefaultEditor(Object.class, new TableEditor());
        tableIntv.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // Widths for the name, start and end columns.
        TableUtilities.configure(tableIntv, new int[]{250, 170, 170});
        
        // Right-click menu with a single remove action that works on the shared intervals list.
        tableIntv.setComponentPopupMenu(new JPopupMenu(){
            {
                add(new SimpleAction(Keys.get("Quitar")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        int[] vrows = tableIntv.getSelectedRows();
                        if (vrows.length > 0) {
                            // Selection is one contiguous block, so it may be removed only if it
                            // starts at the first row or ends at the last. With 5 rows, selecting
                            // rows 1..2 gives 1 != 0 and 2 != 4 and is refused, while 0..1 or 3..4
                            // is removed.
                            if ((vrows[0] != 0) && (vrows[vrows.length - 1] != (intervals.size() - 1))) {
                                Utilities.showWarn(RSEIntervalsDialog.this, Keys.get("Solo_puede_eliminar_intervalos_desde_los_extremos"));
                            } else {
                                List<IInterval> toDelete = new ArrayList<>();
                                for (int i = 0; i < vrows.length; i++) {
                                    int vindex = vrows[i];
                                    // View rows are mapped to model rows before lookup, so removal
                                    // still picks the right intervals if the table is sorted.
                                    int mindex = tableIntv.convertRowIndexToModel(vindex);
                                    toDelete.add(intervals.get(mindex));
                                }
                                // Intervals are collected first and removed together, so indices
                                // do not shift while the loop runs.
                                intervals.removeAll(toDelete);
                                model.fireTableDataChanged();
                            }
                        }
                    }
                });
            }
        });
        
        // The "today" picker starts at the user interval's end and becomes the end of the next
        // generated user interval.
        panelTDDate = new DatePanel(dateTo);
        panelDateTDArea.add(new JLabel(Keys.get("Hoy") + " :"));
        panelDateTDArea.add(panelTDDate);
        // The radio buttons choose which to-date interval the accept handler passes as the
        // selected one; MTD is preselected.
        ButtonGroup group = new ButtonGroup();
        group.add(radioWTD);
        group.add(radioMTD);
        group.add(radioYTD);
        radioWTD.setSelected(false);
        radioMTD.setSelected(true);
        radioYTD.setSelected(false);
        // Until the user generates, the labels show the to-date intervals loaded from the context.
        setToDateLabels();
    }
    
    /**
     * setVisible blocks here until the modal dialog is disposed, so isOk holds its final value
     * when showMe returns.
     */
    public void showMe() {
        this.setSize(650, 700);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
    
    public boolean isOk() {
        return isOk;
    }
    
    /**
     * Recomputes the three to-date intervals from userInterval, which generateIntervalsAction sets
     * just before calling this. MTD follows the last-day-of-previous-month box. YTD runs from the
     * user interval's start to its end.
     */
    private void generateIntervalsTD() {
        wtd = (userInterval != null) ? RmesUtils.getWTD(userInterval) : null;
        mtd = (userInterval != null) ? RmesUtils.getMTD(userInterval, checkUseLastDayPreviousMonth.isSelected()) : null;
        Date from = userInterval.getFromAsDate();
        
        // For one flavor, a start on the first day of the year is moved back to day 365 of the
        // previous year before YTD is built.
        if (MainConfig.getInstance().getActualFlavor() == Flavor.Antamina) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(from);
            if (calendar.get(Calendar.DAY_OF_YEAR) == 1) {
                calendar.add(Calendar.YEAR, -1);
                calendar.set(Calendar.DAY_OF_YEAR, 365);
                from = calendar.getTime();
            }
        }
        ytd = new Interval(from, userInterval.getToAsDate());
    }
    
    /**
     * Each check box caption shows its interval as "start - end", or only the prefix when that
     * interval is null.
     */
    private void setToDateLabels() {
        checkIncludeWTD.setText("WTD: " + getToDateLabelString(wtd));
        checkIncludeMTD.setText("MTD: " + getToDateLabelString(mtd));
        checkIncludeYTD.setText("YTD: " + getToDateLabelString(ytd));
    }
    
    private String getToDateLabelString(IInterval intv) {
        if (intv != null) {
            DateFormatRmes dfr = DateFormatRmes.getInstance();
            return dfr.formatB(intv.getFromAsDate()) + " - " + dfr.formatB(intv.getToAsDate());
        }
        return "";
    }
    
    /**
     * Compares the whole-day distance between the dates, with partial days dropped by toDays,
     * against 365. The limit becomes 366 when the start is earlier and its year is a leap year, or
     * otherwise when the end's year is a leap year. Example: with a non-leap start year and a leap
     * end year, a 366-day gap passes and 367 is refused; with both years non-leap, 366 is already
     * refused.
     */
    private boolean isMoreThan1Year(Date from, Date to) {
        GregorianCalendar gc = new GregorianCalendar();

        Calendar cFrom = Calendar.getInstance();
        Calendar ccTo = Calendar.getInstance();

        cFrom.setTime(from);
        ccTo.setTime(to);
        
        int days = 365;
        if (cFrom.before(ccTo) && gc.isLeapYear(cFrom.get(Calendar.YEAR))) {
            days++;
        } else if (gc.isLeapYear(ccTo.get(Calendar.YEAR))) {
            days++;
        }
        return TimeUnit.MILLISECONDS.toDays(Math.abs(cFrom.getTimeInMillis() - ccTo.getTimeInMillis())) > days;
    }
    
    /**
     * Three columns (name, start, end) over the dialog's intervals field, with only the name
     * editable.
     */
    private class IntervalsTableModel extends EditableTableModel {
        
        private String[] colNames = {Keys.get("Nombre"), Keys.get("Inicio"), Keys.get("Fin")};
        
        @Override
        public int getRowCount() {
            return intervals.size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }
        
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Each row is cast to Interval, so the list must hold only that class.
            Interval interval = (Interval) intervals.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return interval.getName();
                case 1:
                    return interval.getFromAsDate();
                case 2:
                    return interval.getToAsDate();
                default:
                    throw new RuntimeException("");
            }
        }
        
        @Override
        public void setValueAt(Object value, int row, int column) {
            switch (column) {
                case 0:
                    try {
                        Interval interval = (Interval) intervals.get(row);
                        interval.setName((String) value);
                        break;
                    } catch (IndexOutOfBoundsException ex) {}
            }
        }
    }
    
    /**
     * Shows every cell as a label; both date columns use DateFormatRmes.format, while the dialog's
     * labels use formatB.
     */
    private class TableRenderer implements TableCellRenderer {
        
        private final TableRendererFactory factory;
        
        public TableRenderer() {
            factory = new TableRendererFactory();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            LabelCellRenderer lcr = factory.getLabel();
            switch (column) {
                case 0:
                    return lcr.getComponent((String) value, isSelected);
                case 1:
                    return lcr.getComponent(DateFormatRmes.getInstance().format((Date) value), isSelected);
                case 2:
                    return lcr.getComponent(DateFormatRmes.getInstance().format((Date) value), isSelected);
                default:
                    throw new RuntimeException("");
            }
        }
    }
    
    /**
     * Serves only the name column: it supplies the text editor component and reads back its text.
     * Other columns get null, which never matters because the model makes them read-only.
     */
    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory;

        public TableEditor() {
            factory = new TableEditorFactory();
        }

        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (column == 0) {
                TextCellEditor tce = factory.getText();
                return tce.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
            return null;
        }
        
        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                TextCellEditor tce = factory.getText();
                return tce.getText();
            }
            return null;
        }
    }
    
    /**
     * A start after the end, or a span longer than isMoreThan1Year allows, shows a warning and
     * changes no field. Otherwise it rebuilds the user and full intervals, the monthly rows and
     * the to-date intervals.
     */
    private void generateIntervalsAction() {
        Date from = panelIntervalsFrom.getDate();
        Date to = panelTDDate.getDate();
        if (from.getTime() > to.getTime()) {
            ModalSuite.showWarn(window, Keys.get("RSEIntervalsDialog.userInterval.wrong"));
            return;
        } else if (isMoreThan1Year(from, to)) {
            ModalSuite.showWarn(window, Keys.get("RSEIntervalsDialog.userInterval.warning"));
            return;
        }
        // fullInterval covers one calendar year from the start, whatever end date was picked.
        Calendar calTo365 = Calendar.getInstance();
        calTo365.setTime(from);
        calTo365.add(Calendar.YEAR, +1);
        try {
            userInterval = IntervalFactory.create(from, to);
            fullInterval = IntervalFactory.create(from, calTo365.getTime());
            // Cuts the user interval into steps of one month.
            IntervalCutterDefault cutter = new IntervalCutterDefault(userInterval, TimeMetric.MONTH, 1);
            intervals = cutter.getIntervalList();
            List<IInterval> aux = cutter.getIntervalList();
            // Only a non-empty cut refreshes the table, the to-date intervals and the end label;
            // otherwise the user gets a warning.
            if (aux != null && !aux.isEmpty()) {
                intervals = cutter.getIntervalList();
                for (IInterval interval : intervals) {
                    // Row names follow the same last-day-of-previous-month choice that MTD uses.
                    String nameInterval = PdfExporterUtils.getWrittenMonth(interval, checkUseLastDayPreviousMonth.isSelected());
                    interval.setName(nameInterval);
                }
                model.fireTableDataChanged();
                generateIntervalsTD();
                setToDateLabels();
                labelIntervalsToValue.setText(DateFormatRmes.getInstance().formatB(userInterval.getToAsDate()));
            } else {
                ModalSuite.showWarn(window, Keys.get("No_se_generaron_intervalos._Verifique_su_configuracion"));
            }
        } catch(IntervalRuntimeException ex) {
            Utilities.showError(this, ex);
        }
    }
    
    /**
     * Builds the widget tree with placeholder texts that initI18NResources replaces. The intervals
     * area sits on top (start row, end row with the month-start box, table), the to-date area in
     * the center and the buttons at the bottom.
     */
    private void initComponents() {

        panelIntervalsArea = new JPanel();
        panelIntervalsFromArea = new JPanel();
        panelIntervalsToArea = new JPanel();
        labelIntervalsToKey = new JLabel();
        jLabel2 = new JLabel();
        labelIntervalsToValue = new JLabel();
        checkUseLastDayPreviousMonth = new JCheckBox();
        panelIntervalsListArea = new JPanel();
        scrollPane = new JScrollPane();
        tableIntv = new JTable();
        panelTDArea = new JPanel();
        panelDateTDArea = new JPanel();
        panelTDOptionsArea = new JPanel();
        panelWTDArea = new JPanel();
        checkIncludeWTD = new JCheckBox();
        panelMTDArea = new JPanel();
        checkIncludeMTD = new JCheckBox();
        panelYTDArea = new JPanel();
        checkIncludeYTD = new JCheckBox();
        jPanel1 = new JPanel();
        radioWTD = new JRadioButton();
        radioMTD = new JRadioButton();
        radioYTD = new JRadioButton();
        panelButtons = new JPanel();
        buttonGenerate = new JButton();
        buttonAccept = new JButton();
        buttonCancel = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelIntervalsArea.setBorder(BorderFactory.createTitledBorder("<Intervalos para un ano>"));
        panelIntervalsArea.setLayout(new BorderLayout());

        panelIntervalsFromArea.setPreferredSize(new Dimension(452, 40));
        panelIntervalsFromArea.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelIntervalsArea.add(panelIntervalsFromArea, BorderLayout.NORTH);

        panelIntervalsToArea.setPreferredSize(new Dimension(450, 40));
        panelIntervalsToArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelIntervalsToKey.setText("<Fin>");
        panelIntervalsToArea.add(labelIntervalsToKey);

        jLabel2.setText(":");
        panelIntervalsToArea.add(jLabel2);

        labelIntervalsToValue.setText("<end>");
        panelIntervalsToArea.add(labelIntervalsToValue);

        // Toggling the box reruns generation, including its date checks and warnings, so the row
        // names and MTD follow the new setting.
        checkUseLastDayPreviousMonth.setSelected(true);
        checkUseLastDayPreviousMonth.setText("Per\u00edodo comienza el \u00faltimo d\u00eda del mes anterior");
        checkUseLastDayPreviousMonth.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkUseLastDayPreviousMonthActionPerformed(evt);
            }
        });
        panelIntervalsToArea.add(checkUseLastDayPreviousMonth);

        panelIntervalsArea.add(panelIntervalsToArea, BorderLayout.CENTER);

        panelIntervalsListArea.setPreferredSize(new Dimension(452, 200));
        panelIntervalsListArea.setLayout(new BoxLayout(panelIntervalsListArea, BoxLayout.LINE_AXIS));

        // Placeholder model; initValues installs the real one.
        tableIntv.setModel(new DefaultTableModel(new Object [][] {
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
        }, new String [] {
            "Title 1", "Title 2", "Title 3", "Title 4"
        }));
        scrollPane.setViewportView(tableIntv);

        panelIntervalsListArea.add(scrollPane);

        panelIntervalsArea.add(panelIntervalsListArea, BorderLayout.SOUTH);

        getContentPane().add(panelIntervalsArea, BorderLayout.NORTH);

        panelTDArea.setBorder(BorderFactory.createTitledBorder("<Intervalo para Calculo de OEE, Pareto y Jack Knife>"));
        panelTDArea.setLayout(new BorderLayout());

        panelDateTDArea.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelTDArea.add(panelDateTDArea, BorderLayout.NORTH);

        panelTDOptionsArea.setLayout(new BoxLayout(panelTDOptionsArea, BoxLayout.PAGE_AXIS));

        panelWTDArea.setMaximumSize(new Dimension(32767, 35));
        panelWTDArea.setMinimumSize(new Dimension(73, 35));
        panelWTDArea.setPreferredSize(new Dimension(73, 35));
        panelWTDArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        // All three include boxes start checked, and accept copies their states to the context.
        checkIncludeWTD.setSelected(true);
        panelWTDArea.add(checkIncludeWTD);

        panelTDOptionsArea.add(panelWTDArea);

        panelMTDArea.setMaximumSize(new Dimension(32767, 35));
        panelMTDArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        checkIncludeMTD.setSelected(true);
        panelMTDArea.add(checkIncludeMTD);

        panelTDOptionsArea.add(panelMTDArea);

        panelYTDArea.setMaximumSize(new Dimension(32767, 35));
        panelYTDArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        checkIncludeYTD.setSelected(true);
        panelYTDArea.add(checkIncludeYTD);

        panelTDOptionsArea.add(panelYTDArea);

        jPanel1.setBorder(BorderFactory.createTitledBorder(Keys.get("Intervalo_para_calculo_de_OEE,_Pareto_y_Jack_Knife")));
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        radioWTD.setText("WTD");
        jPanel1.add(radioWTD);

        radioMTD.setText("MTD");
        jPanel1.add(radioMTD);

        radioYTD.setText("YTD");
        jPanel1.add(radioYTD);

        panelTDOptionsArea.add(jPanel1);

        panelTDArea.add(panelTDOptionsArea, BorderLayout.CENTER);

        getContentPane().add(panelTDArea, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonGenerate.setText("<Generar>");
        buttonGenerate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGenerateActionPerformed(evt);
            }
        });
        panelButtons.add(buttonGenerate);

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCancel);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Writes nothing to the context; it only clears isOk.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {
        isOk = false;
        dispose();
    }

    private void buttonGenerateActionPerformed(ActionEvent evt) {
        generateIntervalsAction();
    }

    /**
     * Needs at least one interval row and a full interval, so a context that has rows but no full
     * interval needs a generate before accept succeeds.
     */
    private void buttonAcceptActionPerformed(ActionEvent evt) {
        if ((!intervals.isEmpty()) && (fullInterval != null)) {
            context.setFullInterval(fullInterval);
            context.setIntervals(intervals);
            context.setUserInterval(userInterval);
            context.setWTD(wtd);
            context.setMTD(mtd);
            context.setYTD(ytd);
            context.setIncludeWTD(checkIncludeWTD.isSelected());
            context.setIncludeMTD(checkIncludeMTD.isSelected());
            context.setIncludeYTD(checkIncludeYTD.isSelected());
            IInterval selectedTD = null;
            String selectionTDName = "";
            if (radioWTD.isSelected()) {
                selectedTD = wtd;
                selectionTDName = "WTD";
            } else if (radioMTD.isSelected()) {
                selectedTD = mtd;
                selectionTDName = "MTD";
            } else {
                selectedTD = ytd;
                selectionTDName = "YTD";
            }
            // The chosen interval goes to the context together with its label text.
            context.setSelectedTD(selectedTD, selectionTDName);
            isOk = true;
            dispose();
            return;
        }
        ModalSuite.showWarn(window, Keys.get("Configure_los_intervalos_para_el_calculo"));
    }

    private void checkUseLastDayPreviousMonthActionPerformed(ActionEvent evt) {
        generateIntervalsAction();
    }

    /**
     * Widgets created in initComponents and configured in initI18NResources and initValues.
     */
    private JButton buttonAccept;
    private JButton buttonCancel;
    private JButton buttonGenerate;
    private JCheckBox checkIncludeMTD;
    private JCheckBox checkIncludeWTD;
    private JCheckBox checkIncludeYTD;
    private JCheckBox checkUseLastDayPreviousMonth;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JLabel labelIntervalsToKey;
    private JLabel labelIntervalsToValue;
    private JPanel panelButtons;
    private JPanel panelDateTDArea;
    private JPanel panelIntervalsArea;
    private JPanel panelIntervalsFromArea;
    private JPanel panelIntervalsListArea;
    private JPanel panelIntervalsToArea;
    private JPanel panelMTDArea;
    private JPanel panelTDArea;
    private JPanel panelTDOptionsArea;
    private JPanel panelWTDArea;
    private JPanel panelYTDArea;
    private JRadioButton radioMTD;
    private JRadioButton radioWTD;
    private JRadioButton radioYTD;
    private JScrollPane scrollPane;
    private JTable tableIntv;
}
