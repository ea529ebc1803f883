/*
 * Computes and shows per-subsystem mean-time indicators for a chain over a date interval the user
 * picks, inside a dialog. Pressing Calcular propagates from the chain root over the interval. It
 * then walks the subsystem tree in pre-order and stores each node's propagation data and metric in
 * two maps. Selecting a node in the tree fills the indicator table from the metric map. The
 * macroevent tab needs a prior calculation: it groups the selected node's stored failures by the
 * MTTR equation's denominator variables, and clicking a macroevent lists its events.
 */
package cl.cgs.rmes.main.hidden.mtbfsistemico;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.RmesVariableMacroevent;
import cl.cgs.rmes.historicCore.metricRf.RmesVariableMacroeventGroup;
import cl.cgs.rmes.historicCore.metricRf.RmesVariableMacroeventProcessorV1;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.ide.main.settings.SettingsDialog;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class MtbfSistemicoPanel extends javax.swing.JPanel {

    /**
     * Owning dialog: parent of the tree panel and of the settings dialog, and the window closed by
     * Cerrar.
     */
    private JDialog dialog;
    private Chain chain;
    /**
     * Supplies the decimals, counter name, metric source and propagator settings read throughout
     * the panel.
     */
    private Configuration conf;
    private MesNodeTTPanel panelTree;
    private HistoricIntervalCalendarPanel panelIntervals;
    /**
     * Two-column indicator model behind tableReport, rebuilt whenever the tree selection or a
     * calculation changes.
     */
    private TableModelImpl tableModelReport;
    /**
     * Last node chosen in the tree, null until the first selection; read by Calcular and
     * Actualizar.
     */
    private Subsystem selectedSubsystem;
    /**
     * Resultado del calculo.
     */
    private Map<Subsystem, ISsMetric> data = null;
    /**
     * Propagation result per subsystem from the last calculation, null until Calcular first
     * succeeds; Actualizar reads failures from it.
     */
    private Map<Subsystem, PropagationData> propagations = null;
    /**
     * Macroevents from the last Actualizar, in the same order as the rows of tableMacro's model,
     * so a model row index picks its macroevent.
     */
    private List<RmesVariableMacroevent> macroevents = null;

    /** Creates new form MtbfSistemicoPanel */
    public MtbfSistemicoPanel(JDialog dialog, Chain chain, Configuration conf) {
        this.dialog = dialog;
        this.chain = chain;
        this.conf = conf;

        // Must run first, because initValues uses the tables, labels and panels created there.
        initComponents();

        initValues();
    }

    private void initValues() {
        // Shows the configured counter name; it is set only here, so later changes made through
        // Settings do not refresh this label.
        labelMacroeventType.setText(conf.getConfigurationMetric().getCounter().name());
        // Clears the "<ss>" placeholder until a node is selected.
        labelSelectedSubsystem.setText("");

        Subsystem ssRoot = this.chain.getRootSubsystem();
        // The tree model starts at the root subsystem, so the tree shows the chain's subsystem
        // hierarchy.
        panelTree = new MesNodeTTPanel(dialog, new SimpleSubsystemTTModel(ssRoot));
        panelTree.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        // Replaces the designer's four-column placeholder model; configure receives one width
        // value per column of the two-column model.
        tableModelReport = new TableModelImpl();
        tableReport.setModel(tableModelReport);
        TableUtilities.configure(tableReport, new int[] { 150, 150 });

        final TTObject treeTable = panelTree.getTreeTable();
        treeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // When the selection is cleared the node is null, and the previous
                // selectedSubsystem is kept.
                if (treeTable.getSelectedNode() != null) {
                    selectedSubsystem = (Subsystem) treeTable.getSelectedNode();
                    labelSelectedSubsystem.setText(selectedSubsystem.getName());
                    // Before the first calculation data is null, so only the label changes and the
                    // table keeps zero rows.
                    if (data != null) {
                        tableModelReport.updateData(data.get(selectedSubsystem));
                        // Needed because updateData only swaps the row list and does not notify
                        // the table itself.
                        tableModelReport.fireTableDataChanged();
                    }
                }
            }
        });

        panelLeft.add(panelTree);

        panelIntervals = new HistoricIntervalCalendarPanel(this.chain);
        // Index 0 places the calendar ahead of the Calcular, Settings and Cerrar buttons in the
        // right-aligned flow.
        panelButtons.add(panelIntervals, 0);

        // Empty models replace the designer's placeholder rows, so both tables show nothing until
        // Actualizar runs.
        tableMacro.setModel(new DefaultTableModel());
        tableEvent.setModel(new DefaultTableModel());
        // Refresh happens on mouse click, not on selection change, so moving the selection with
        // the keyboard does not update the event table.
        tableMacro.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                updateTableEvents();
            }
        });
    }

    private void updateTableEvents() {
        // Nothing to list until Actualizar has filled macroevents.
        if (macroevents == null) return;

        int vrow = tableMacro.getSelectedRow();
        if (vrow == -1) return;

        // The model index is what matches macroevents, so this stays correct even if the view is
        // sorted or filtered.
        int mrow = tableMacro.convertRowIndexToModel(vrow);

        RmesVariableMacroevent macroevent = macroevents.get(mrow);
        // One output row per failure of the macroevent, with start, end and element types as the
        // three columns.
        int n = macroevent.getFails().size();
        String[][] tableEventData = new String[n][3];
        for (int i = 0; i < n; i++) {
            IFailure event = macroevent.getFails().get(i);
            StringBuilder sb = new StringBuilder();

            // Collects the type of each element of this failure, each followed by a comma.
            int m = event.getElementCount();
            for (int j = 0; j < m; j++) {
                IFailure micro = event.getElementAt(j);
                sb.append(micro.getType()).append(",");
            }
            // Types X and Y give "X,Y,", and this drops the trailing comma to leave "X,Y"; each
            // event is expected to hold at least one element, since an empty builder has no
            // character to remove.
            sb.deleteCharAt(sb.length() - 1);

            // Start and end go through RmesDateManager.toDate and then the shared date formatter,
            // the same path used for the macroevent rows.
            tableEventData[i][0] = DateFormatRmes.getInstance().format(RmesDateManager.toDate(event.getFrom()));
            tableEventData[i][1] = DateFormatRmes.getInstance().format(RmesDateManager.toDate(event.getTo()));
            tableEventData[i][2] = sb.toString();
        }

        // A new model on each click replaces the events of the previously clicked macroevent.
        tableEvent.setModel(new DefaultTableModel(tableEventData, new String[] { "Inicio", "Fin", "Tipos" }));
    }

    /**
     * Table model whose rows are pairs of KPI name and formatted value, all taken from a single
     * ISsMetric.
     */
    private class TableModelImpl extends AbstractTableModel {

        private String[] colNames = { "KPI", "Valor" };
        /**
         * Null until the first updateData; getRowCount treats null as zero rows.
         */
        private List<String[]> rows;

        public TableModelImpl() {
        }

        /**
         * Builds 36 rows: four groups (getMtb, getMtt, getTime, getCount) times the same nine
         * categories in the same order. The list is replaced, not appended to, so callers must
         * fire the change event.
         */
        public void updateData(ISsMetric metric) {
            this.rows = new ArrayList<String[]>();
            // Read on every call, so a decimals change made in Settings applies at the next
            // update.
            final int decs = conf.getDecimals();

            // MTB
            rows.add(new String[] { "mtboa", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.OPERATIONAL_ACCIDENTS)) });
            rows.add(new String[] { "mtbow", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.OPERATIONAL_WORKS)) });
            rows.add(new String[] { "mtbos", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.OPERATIONAL_STOPS)) });
            rows.add(new String[] { "mtbf", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.FAILURES)) });
            rows.add(new String[] { "mtbm", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.PLANIFICATIONS)) });
            rows.add(new String[] { "mtbi", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.INTERVENTIONS)) });
            rows.add(new String[] { "mtba", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.ACCIDENTS)) });
            rows.add(new String[] { "mtbw", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.WORKS)) });
            rows.add(new String[] { "mtbs", RmesNumberFormat.format2(decs, metric.getMtb(MeanTimesCategory.DETENTIONS)) });

            // MTT
            rows.add(new String[] { "mttoa", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.OPERATIONAL_ACCIDENTS)) });
            rows.add(new String[] { "mttow", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.OPERATIONAL_WORKS)) });
            rows.add(new String[] { "mttos", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.OPERATIONAL_STOPS)) });
            rows.add(new String[] { "mttr", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.FAILURES)) });
            rows.add(new String[] { "mttm", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.PLANIFICATIONS)) });
            rows.add(new String[] { "mtti", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.INTERVENTIONS)) });
            rows.add(new String[] { "mtta", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.ACCIDENTS)) });
            rows.add(new String[] { "mttw", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.WORKS)) });
            rows.add(new String[] { "mtts", RmesNumberFormat.format2(decs, metric.getMtt(MeanTimesCategory.DETENTIONS)) });

            // TIME
            rows.add(new String[] { "mttoa_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.OPERATIONAL_ACCIDENTS)) });
            rows.add(new String[] { "mttow_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.OPERATIONAL_WORKS)) });
            rows.add(new String[] { "mttos_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.OPERATIONAL_STOPS)) });
            rows.add(new String[] { "mttr_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.FAILURES)) });
            rows.add(new String[] { "mttm_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.PLANIFICATIONS)) });
            rows.add(new String[] { "mtti_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.INTERVENTIONS)) });
            rows.add(new String[] { "mtta_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.ACCIDENTS)) });
            rows.add(new String[] { "mttw_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.WORKS)) });
            rows.add(new String[] { "mtts_time", RmesNumberFormat.format2(decs, metric.getTime(MeanTimesCategory.DETENTIONS)) });

            // COUNT
            rows.add(new String[] { "mttoa_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.OPERATIONAL_ACCIDENTS)) });
            // Counts are formatted with zero decimals instead of the configured value.
            rows.add(new String[] { "mttow_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.OPERATIONAL_WORKS)) });
            rows.add(new String[] { "mttos_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.OPERATIONAL_STOPS)) });
            rows.add(new String[] { "mttr_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.FAILURES)) });
            rows.add(new String[] { "mttm_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.PLANIFICATIONS)) });
            rows.add(new String[] { "mtti_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.INTERVENTIONS)) });
            rows.add(new String[] { "mtta_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.ACCIDENTS)) });
            rows.add(new String[] { "mttw_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.WORKS)) });
            rows.add(new String[] { "mtts_count", RmesNumberFormat.format2(0, metric.getCount(MeanTimesCategory.DETENTIONS)) });
        }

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
            // Returns zero rows before the first update, which keeps the table empty instead of
            // failing on a null list.
            return this.rows != null ? rows.size() : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Column 0 holds the KPI name and column 1 the formatted value.
            return rows.get(rowIndex)[columnIndex];
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelCenter = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();
        panelSubsystemArea = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelSelectedSubsystem = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        labelMacroeventType = new javax.swing.JLabel();
        panelReportArea = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        scrollReport = new javax.swing.JScrollPane();
        tableReport = new javax.swing.JTable();
        tabMacros = new javax.swing.JPanel();
        tabMacrosTop = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        labelSelectedSubsystemMacro = new javax.swing.JLabel();
        tabMacrosCenter = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tableMacro = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        labelMacrosCountKey = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        labelMacrosCountValue = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableEvent = new javax.swing.JTable();
        tabMacrosButtons = new javax.swing.JPanel();
        buttonUpdateMacros = new javax.swing.JButton();
        panelButtons = new javax.swing.JPanel();
        buttonCalculate = new javax.swing.JButton();
        buttonSettings = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Places the divider 350 pixels from the left, which sets the tree pane's initial width.
        split.setDividerLocation(350);

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new java.awt.BorderLayout());

        panelSubsystemArea.setLayout(new java.awt.BorderLayout());

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Subsistema");
        jPanel2.add(jLabel1);

        jLabel2.setText(":");
        jPanel2.add(jLabel2);

        // Placeholder text, replaced in initValues and on each tree selection.
        labelSelectedSubsystem.setText("<ss>");
        jPanel2.add(labelSelectedSubsystem);

        panelSubsystemArea.add(jPanel2, java.awt.BorderLayout.WEST);

        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel6.setText("Tipo de Macroevento para conteo de MTxx");
        jPanel4.add(jLabel6);

        jLabel7.setText(":");
        jPanel4.add(jLabel7);

        // Placeholder text, replaced in initValues with the counter name.
        labelMacroeventType.setText("<ss>");
        jPanel4.add(labelMacroeventType);

        panelSubsystemArea.add(jPanel4, java.awt.BorderLayout.EAST);

        panelRight.add(panelSubsystemArea, java.awt.BorderLayout.NORTH);

        panelReportArea.setLayout(new javax.swing.BoxLayout(panelReportArea, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model; initValues swaps it for TableModelImpl.
        tableReport.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollReport.setViewportView(tableReport);

        tabbed.addTab("Indicadores", scrollReport);

        tabMacros.setLayout(new java.awt.BorderLayout());

        tabMacrosTop.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel4.setText("Subsistema actual en analisis");
        tabMacrosTop.add(jLabel4);

        jLabel5.setText(":");
        tabMacrosTop.add(jLabel5);
        // This label has no text until Actualizar writes the analysed subsystem's name.
        tabMacrosTop.add(labelSelectedSubsystemMacro);

        tabMacros.add(tabMacrosTop, java.awt.BorderLayout.PAGE_START);

        tabMacrosCenter.setLayout(new javax.swing.BoxLayout(tabMacrosCenter, javax.swing.BoxLayout.LINE_AXIS));

        jSplitPane1.setDividerLocation(260);

        jPanel1.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initValues replaces it with an empty one.
        tableMacro.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane2.setViewportView(tableMacro);

        jPanel1.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMacrosCountKey.setText("Cantidad");
        jPanel3.add(labelMacrosCountKey);

        jLabel3.setText(":");
        jPanel3.add(jLabel3);

        // Starts at 0; Actualizar sets it to the number of macroevents found.
        labelMacrosCountValue.setText("0");
        jPanel3.add(labelMacrosCountValue);

        jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);

        jSplitPane1.setLeftComponent(jPanel1);

        // Placeholder model; initValues replaces it, and each click on tableMacro replaces it
        // again.
        tableEvent.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane1.setViewportView(tableEvent);

        jSplitPane1.setRightComponent(jScrollPane1);

        tabMacrosCenter.add(jSplitPane1);

        tabMacros.add(tabMacrosCenter, java.awt.BorderLayout.CENTER);

        tabMacrosButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonUpdateMacros.setText("Actualizar");
        // Actualizar fills the macroevent tab from the last calculation.
        buttonUpdateMacros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateMacrosActionPerformed(evt);
            }
        });
        tabMacrosButtons.add(buttonUpdateMacros);

        tabMacros.add(tabMacrosButtons, java.awt.BorderLayout.SOUTH);

        tabbed.addTab("Macroeventos Variables para MTTR", null, tabMacros, null);

        panelReportArea.add(tabbed);

        panelRight.add(panelReportArea, java.awt.BorderLayout.CENTER);

        split.setRightComponent(panelRight);

        panelCenter.add(split);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        // initValues later inserts the calendar panel at the front of this row.
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonCalculate.setText("Calcular");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCalculate);

        buttonSettings.setText("Settings");
        buttonSettings.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSettingsActionPerformed(evt);
            }
        });
        panelButtons.add(buttonSettings);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCalculateActionPerformed(ActionEvent evt) {
        // The interval is read from the calendar panel on every press, so each calculation uses
        // the currently shown dates.
        final Date from = panelIntervals.getFrom();
        final Date to = panelIntervals.getTo();
        // Equal dates pass; only a start later than the end is rejected.
        if (from.after(to)) {
            Utilities.showWarn(this, "Intervalo incorrecto");
            return;
        }

        // Crear propagador
        try {
            final IInterval interval = IntervalFactory.create(from, to);
            final ISsPropagator pr = PropagatorFactory.createPropagator(conf);
            // Propagation runs once from the root for the whole chain; per-node results are then
            // read back from the propagator.
            pr.propagate(chain.getRootSubsystem(), interval);

            // New maps replace the previous results on each run. They are assigned before the
            // walk, so an exception midway leaves them holding only the nodes visited so far.
            propagations = new HashMap<Subsystem, PropagationData>();
            data = new HashMap<Subsystem, ISsMetric>();
            // Each node visited in pre-order gets its propagation data stored, and its metric
            // calculated from that data and the same interval.
            chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {

                @Override
                public void visit(Subsystem node) {
                    final PropagationData pdi = pr.getData(node);
                    MtbfSistemicoPanel.this.propagations.put(node, pdi);
                    MtbfSistemicoPanel.this.data.put(node, MetricFactory.calculate(conf, pdi, interval));
                }
            });
            // Refreshes the table for a node that is already selected, so the user need not select
            // it again.
            if (selectedSubsystem != null) {
                tableModelReport.updateData(data.get(selectedSubsystem));
                tableModelReport.fireTableDataChanged();
            }

            Utilities.showInfo(this, "Calculo finalizado. Seleccione un subsistema");

        } catch (Exception ex) {
            // Falls back to the exception's simple class name when its message is null, so the
            // warning is never empty.
            String msg = ex.getMessage() != null ? ex.getMessage() : ex.getClass().getSimpleName();
            Utilities.showWarn(this, msg);
        }
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Disposes the owning dialog, which closes the whole window and not just this panel.
        this.dialog.dispose();
    }

    private void buttonSettingsActionPerformed(ActionEvent evt) {
        // The settings dialog is owned by the same dialog; the 0 is passed as is.
        SettingsDialog settingsDialog = new SettingsDialog(dialog, 0);
        settingsDialog.showMe();
    }

    private void buttonUpdateMacrosActionPerformed(ActionEvent evt) {
        // Both checks are needed: the lookup below needs a selected node and a completed
        // calculation.
        if (selectedSubsystem == null) {
            Utilities.showWarn(this, "Seleccione un subsistema");
            return;
        }
        if (this.propagations == null) {
            Utilities.showWarn(this, "Realice un calculo");
            return;
        }

        // Records which subsystem the macro tab was computed for; the tree label may change later,
        // but this one does not follow it.
        labelSelectedSubsystemMacro.setText(this.selectedSubsystem.getName());

        // Uses the node selected now, which may differ from the node selected when Calcular ran,
        // and reads its failures from the last calculation.
        PropagationData pdi = this.propagations.get(selectedSubsystem);
        List<IFailure> failures = pdi.getFailures();

        // Crear el grupo
        Set<String> denSet = this.conf.getMetricSource().getEquation(Kpi.MTTR).getDenSet();
        // The MTTR denominator variables become the group's variables; the group is named
        // MTTR_COUNT and gets the flag false.
        RmesVariableMacroeventGroup group = RmesVariableMacroeventGroup.buildByVars("MTTR_COUNT", false, denSet.toArray(new String[0]));

        // Realizar el procesamiento
        RmesVariableMacroeventProcessorV1 processor = new RmesVariableMacroeventProcessorV1(this.conf, group);
        // The processor fills the group with macroevents formed from the failures.
        processor.process(failures);

        // Mostrar dentro de la tabla
        this.macroevents = group.getVariableMacroevents();
        int n = this.macroevents.size();
        String[][] tableMacroData = new String[n][2];
        for (int i = 0; i < n; i++) {
            RmesVariableMacroevent e = this.macroevents.get(i);

            tableMacroData[i][0] = DateFormatRmes.getInstance().format(RmesDateManager.toDate(e.getFrom()));
            tableMacroData[i][1] = DateFormatRmes.getInstance().format(RmesDateManager.toDate(e.getTo()));
        }

        // Only the macroevent table is replaced here; the event table keeps the last clicked
        // macroevent's events until the next click.
        DefaultTableModel model = new DefaultTableModel(tableMacroData, new String[] { "Inicio", "Fin" });
        tableMacro.setModel(model);

        // The count equals the number of rows just placed in tableMacro.
        labelMacrosCountValue.setText(Integer.toString(n));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonSettings;
    private javax.swing.JButton buttonUpdateMacros;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSplitPane jSplitPane1;
    /**
     * Shows the configured counter name; set once in initValues.
     */
    private javax.swing.JLabel labelMacroeventType;
    private javax.swing.JLabel labelMacrosCountKey;
    private javax.swing.JLabel labelMacrosCountValue;
    private javax.swing.JLabel labelSelectedSubsystem;
    /**
     * Name of the subsystem the macroevent tab was last computed for.
     */
    private javax.swing.JLabel labelSelectedSubsystemMacro;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelReportArea;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSubsystemArea;
    private javax.swing.JScrollPane scrollReport;
    private javax.swing.JSplitPane split;
    private javax.swing.JPanel tabMacros;
    private javax.swing.JPanel tabMacrosButtons;
    private javax.swing.JPanel tabMacrosCenter;
    private javax.swing.JPanel tabMacrosTop;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable tableEvent;
    /**
     * Its rows map by model index onto the macroevents field.
     */
    private javax.swing.JTable tableMacro;
    private javax.swing.JTable tableReport;
    // End of variables declaration//GEN-END:variables

}
