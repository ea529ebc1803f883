/*
 * Dialog for reviewing failure-mode times for each subsystem. The list of selected subsystems
 * drives a jackknife chart and a table, and the table edits a per-subsystem copy of the
 * failure-mode configuration. Choosing a subsystem runs calculate, which computes dispersion data
 * over the span of that subsystem's tuples, replaces the chart and binds a new table model to that
 * subsystem's copy. Saving writes the copy's inversion and selection flags into the scenario and
 * into the HRConfigManager container, then runs FailureModeCalculateTask and stores each resulting
 * distribution as the scenario's TBF. The constructor must fill the fields and configMap before
 * setSelectedIndex(0), because that call fires valueChanged and calculate reads them.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.failuremodes;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedFailureModeConfiguration;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCTimesTypes;
import cl.cgs.lcc.gui.escenario.simulated.dialog.failuremodes.table.LCCFailureModesTableModel;
import cl.cgs.lcc.gui.escenario.simulated.dialog.failuremodes.task.FailureModeCalculateTask;
import cl.cgs.lcc.gui.escenario.simulated.main.renderer.SubsystemListCellRenderer;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureModeUtils;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparableFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigContainer;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;

public class LCCSimulatedFailureModeTimesDialog extends JDialog
        implements ListSelectionListener {
    /**
     * Subsystems shown in the list, in order; the list model reads straight from this list, so a
     * list index is also a position here.
     */
    private final List<Subsystem> selected;
    private final LCCSimulatedScenario scenario;
    private final AbstractListModel<Subsystem> model;
    private final Chain chain;
    /**
     * The chart dataset and the two mark values are rebuilt by calculate for the latest subsystem
     * and handed to the table model.
     */
    private MesXYDataset dataset;
    private double xMark;
    private double yMark;
    /**
     * Holds the scenario's own configuration for the current subsystem, not the editable copy kept
     * in configMap.
     */
    private LCCSimulatedFailureModeConfiguration config;
    private LCCFailureModesTableModel tableModel;
    private ChartPanel chart;
    /**
     * One copy per selected subsystem, keyed by subsystem. Edits survive switching between
     * subsystems because calculate reuses the same copy instead of copying again.
     */
    private HashMap<Subsystem, LCCSimulatedFailureModeConfiguration>
            configMap =
            new HashMap<Subsystem, LCCSimulatedFailureModeConfiguration>();
    /**
     * Holds one HRConfigContainer per subsystem; saveSubsystem updates their mode flags, and
     * runTask passes the whole manager to the calculation task.
     */
    private final HRConfigManager manager;

    /**
     * Creates new form LCCSimulatedFailureModeTimesDialog
     */
    public LCCSimulatedFailureModeTimesDialog(final Frame parent,
                                              final boolean modal,
                                              final LCCSimulatedScenario scenario,
                                              final List<Subsystem> selected,
                                              final Chain chain) {
        super(parent, modal);
        // Must run first: it creates jList1, jTable1 and the buttons used below and in i18n.
        this.initComponents();
        this.chain = chain;
        this.selected = selected;
        this.scenario = scenario;
        this.manager = new HRConfigManager();
        // Initialised with the chain before any getContainer call in saveSubsystem.
        this.manager.init(chain);
        i18n();
        

        this.jTable1.getTableHeader().addMouseListener(
                new ListenerMouseChangeCursorOnHover(this.jTable1
                        .getTableHeader(),
                        Cursor.HAND_CURSOR));

        // Work on copies so changes only apply to the scenario when saved
        for (final Subsystem ss : this.selected) {
            // Each selected subsystem needs a system config in the scenario, otherwise the chained
            // calls fail here.
            this.configMap.put(ss, scenario.getSystemConfig(ss)
                    .getFailureMode()

                    .copy());
        }

        this.model = new AbstractListModel<Subsystem>() {
            @Override
            public int getSize() {
                return selected.size();
            }

            @Override
            public Subsystem getElementAt(final int index) {
                return selected.get(index);
            }
        };

        this.jList1.setModel(this.model);
        this.jList1.setCellRenderer(new SubsystemListCellRenderer());
        this.jList1.addListSelectionListener(this);
        // Selecting index 0 fires valueChanged, so the first subsystem is calculated before the
        // dialog is shown; with an empty list nothing becomes selected and no calculation runs.
        this.jList1.setSelectedIndex(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        leftPanel = new JPanel();
        jScrollPane2 = new JScrollPane();
        jList1 = new JList();
        centerPanel = new JPanel();
        jackKnifePanel = new JPanel();
        tablePanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        bottomPanel = new JPanel();
        controlPanel = new JPanel();
        inversionesLabel = new JLabel();
        filterText = new JTextField();
        nombreRadio = new JRadioButton();
        codigoRadio = new JRadioButton();
        optionPanel = new JPanel();
        saveAllButton = new JButton();
        saveButton = new JButton();
        closeButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        leftPanel.setMaximumSize(new Dimension(300, 2147483647));
        leftPanel.setPreferredSize(new Dimension(300, 300));
        leftPanel.setLayout(new BorderLayout());

        // Placeholder model, replaced by the subsystem model in the constructor.
        jList1.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        jScrollPane2.setViewportView(jList1);

        leftPanel.add(jScrollPane2, BorderLayout.CENTER);

        getContentPane().add(leftPanel, BorderLayout.WEST);

        centerPanel.setLayout(new BorderLayout());

        jackKnifePanel.setMinimumSize(new Dimension(0, 400));
        jackKnifePanel.setPreferredSize(new Dimension(0, 400));
        jackKnifePanel.setLayout(new BorderLayout());
        centerPanel.add(jackKnifePanel, BorderLayout.CENTER);

        tablePanel.setPreferredSize(new Dimension(452, 200));
        tablePanel.setLayout(new BorderLayout());

        // Placeholder model, replaced by an LCCFailureModesTableModel each time calculate runs.
        jTable1.setModel(new DefaultTableModel(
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
        jScrollPane1.setViewportView(jTable1);

        tablePanel.add(jScrollPane1, BorderLayout.CENTER);

        centerPanel.add(tablePanel, BorderLayout.SOUTH);

        getContentPane().add(centerPanel, BorderLayout.CENTER);

        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.PAGE_AXIS));

        inversionesLabel.setText("jLabel1");
        controlPanel.add(inversionesLabel);

        filterText.setText(Keys.get("Filtro_Modo_de_Falla"));
        controlPanel.add(filterText);

        nombreRadio.setText("jRadioButton1");
        controlPanel.add(nombreRadio);

        codigoRadio.setText("jRadioButton1");
        controlPanel.add(codigoRadio);

        bottomPanel.add(controlPanel);

        optionPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder button texts are replaced with localized ones in i18n.
        saveAllButton.setText("jButton1");
        saveAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveAllButtonActionPerformed(evt);
            }
        });
        optionPanel.add(saveAllButton);

        saveButton.setText("jButton2");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        optionPanel.add(saveButton);

        closeButton.setText("jButton3");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        optionPanel.add(closeButton);

        bottomPanel.add(optionPanel);

        getContentPane().add(bottomPanel, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Saves every listed subsystem, then runs a single calculation over all of them before closing
     * the dialog.
     */
    private void saveAllButtonActionPerformed(ActionEvent evt) {

        for (Subsystem ss : selected) {
            saveSubsystem(ss);
        }
        // Runs after all saves, so the manager's containers already carry the updated inclusion
        // flags.
        this.runTask(selected);


        this.dispose();
    }

    /**
     * Saves and recalculates only the subsystem currently selected; the dialog stays open.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {

        Subsystem ss = model.getElementAt(jList1.getSelectedIndex());
        saveSubsystem(ss);
        ArrayList<Subsystem> ssList = new ArrayList<Subsystem>();
        ssList.add(ss);
        this.runTask(ssList);
    }

    private void closeButtonActionPerformed(ActionEvent evt) {

        this.dispose();
    }

    private void i18n() {
        this.nombreRadio.setText(Keys.Nombre);
        this.codigoRadio.setText(Keys.Codigo);

        this.saveAllButton.setText(Keys.get("Guardar_Todo"));
        this.saveButton.setText(Keys.Guardar);
        this.closeButton.setText(Keys.Cerrar);
    }

    public void showMe() {
        final Dimension dimension =
                Utilities.getRelativeSizeFromScreen(0.70, 0.70);

        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Builds the chart and table for one subsystem; runs again on every selection change.
     */
    private void calculate(final Subsystem ss) {

        // The interval runs from the first tuple's start date to the last tuple's end date, so the
        // subsystem needs at least one tuple; with none, get(0) throws.
        final Date start = ss.getTuples().get(0).getFromAsDate();
        final Date end = ss.getTuples().get(ss.getTuples().size() - 1)
                .getToAsDate();
        final IInterval interval = IntervalFactory.create(start, end);
        
        // Maps each failure mode, wrapped as a JackKnifeComparable, to its dispersion data over
        // that interval.
        Map<JackKnifeComparable, DispData> data =                                               JackKnifeCalculatorFailureMode.calculate(chain, ss, interval);

        JackKnifeDispData jkDispData = new JackKnifeDispData(interval, data);

        JackKnifeChartPanelModel panelData =

                new JackKnifeChartPanelModel(jkDispData);

        // A new chart panel is made on every selection and added to jackKnifePanel below, replacing
        // the earlier panel.
        this.chart = new JackKnifeChartPanel(this, panelData).getChartPanel();
        
        List<FailureModeRf> listFm = new ArrayList<>();
        

        // Every key is cast to JackKnifeComparableFailureMode; a key of any other kind would throw
        // ClassCastException.
        for (JackKnifeComparable jkc : data.keySet()) {
            JackKnifeComparableFailureMode jkcfm = (JackKnifeComparableFailureMode) jkc;
            listFm.add(jkcfm.getFailureMode());
        }

        // Clearing first leaves only the new chart in the panel; revalidate and repaint are needed
        // because the panel changes after it is already visible.
        this.jackKnifePanel.removeAll();
        this.jackKnifePanel.add(this.chart);
        this.jackKnifePanel.revalidate();
        this.jackKnifePanel.repaint();
        this.dataset =
                JackKnifeCalculatorFailureModeUtils.createDataset(jkDispData,
                        false);
        // The mark values come from the dispersion averages: MC average on the x axis and MTTR
        // average on the y axis.
        this.xMark = jkDispData.getMcAverage();
        this.yMark = jkDispData.getMttrAverage();
        
        this.config = this.scenario.getSystemConfig(ss).getFailureMode();

        // The table gets the chart, dataset and marks together with this subsystem's copy from
        // configMap, so table edits change the copy and leave the scenario untouched until save.
        this.tableModel =
                new LCCFailureModesTableModel(this.chart.getChart(), dataset,
                        xMark, yMark,
                        this.configMap.get(ss));
        this.jTable1.setModel(this.tableModel);
        

    }


    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Recomputes from scratch for the selected entry; edits are not lost because they live in
        // configMap.
        this.calculate(this.model.getElementAt(this.jList1.getSelectedIndex()));
    }

    /**
     * Copies the user's choices for one subsystem from its configMap copy into the scenario and
     * the HR manager.
     */
    private void saveSubsystem(Subsystem ss) {
        // The copy holds the table edits; the original is the scenario's live configuration, which
        // is written to.
        LCCSimulatedFailureModeConfiguration copy =
                this.configMap.get(ss);

        LCCSimulatedFailureModeConfiguration original =
                this.scenario.getSystemConfig(ss).getFailureMode();                     
        
        HRConfigContainer container = this.manager.getContainer(ss);
        
        // Any subsystem that is saved is marked as included in the HR configuration.
        container.setIncluded(true);
        
        // For each failure mode in the copy, its inversion and selection are written to the
        // original under the mode's name, and the selection is mirrored to the manager's MC mode
        // with the same id, which must exist in the container.
        for (FailureModeRf fm : copy.getFailureModes()) {
            String name = fm.getName();
            boolean included = copy.isFailureModeSelected(name);
            original.setFailureModeInversion(name,
                    copy.getFailureModeInversion(name));
            original.setFailureModeSelected(name, included);
            container.getMcModes().get(fm.getId()).setInclude(included);

        }


        // Marks the subsystem to use failure-mode times from now on, after its flags have been
        // copied.
        this.scenario.getSystemConfig(ss).setConfigType(LCCTimesTypes.FailureModes);
                       
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel bottomPanel;
    private JPanel centerPanel;
    private JButton closeButton;
    private JRadioButton codigoRadio;
    private JPanel controlPanel;
    private JTextField filterText;
    private JLabel inversionesLabel;
    private JList jList1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable jTable1;
    private JPanel jackKnifePanel;
    private JPanel leftPanel;
    private JRadioButton nombreRadio;
    private JPanel optionPanel;
    private JButton saveAllButton;
    private JButton saveButton;
    private JPanel tablePanel;
    // End of variables declaration//GEN-END:variables

    private void runTask(List<Subsystem> ssList) {
        // The interval covers the root subsystem's date limits (index 0 start, index 1 end), so it
        // spans the whole chain, not only the saved subsystems.
        Date[] dates = DateUtilities.getLimitsDate(this.chain.getRootSubsystem());

        Date start = dates[0];
        Date end = dates[1];
        final Interval interval = new Interval(start, end);
        FailureModeCalculateTask calculateTask = new FailureModeCalculateTask(interval, chain.getRootSubsystem(), ssList, manager);
        // The task runs with this dialog as the owner of the progress display; its data is read
        // once this call returns.
        Utilities.runIndeterminateTask(this, calculateTask);
        HRData data = calculateTask.getData();
        for (Subsystem ss : ssList) {
            // Every subsystem in ssList needs an entry in the result; its distribution becomes the
            // scenario's TbfMc for that subsystem.
            this.scenario.getSystemConfig(ss).getFailureMode().setTbfMc(data.get(ss).getDistribution());
        }
        
    }
}
