/*
 * Shows maintenance mix data for a list of subsystems in two tabs, hours and count, each a
 * vertical split pane with a bar chart above a table. Construction builds the Swing components,
 * sets localized labels, then may cut the subsystem list to the first limit entries and builds
 * charts and table models from the shared pluginData, subsystem list and MixInputData. Every radio
 * button action runs updateForm, which pushes the name/nickname and numeric/percentual choices
 * into the models and chart datasets, then rebuilds the export items and separate name-only and
 * nickname-only chart and table copies read through getters. Clicking a bar of the first dataset
 * of either visible chart opens a drill-down dialog for that subsystem.
 */
package cl.cgs.mixmaintenance.ide.gui;

import cl.cgs.mixmaintenance.ide.chart.MixChartCreatorNoMes;
import cl.cgs.mixmaintenance.ide.chart.MixChartData;
import cl.cgs.mixmaintenance.ide.chart.MixFailureModeChart;
import cl.cgs.mixmaintenance.ide.export.MixExportableItems;
import cl.cgs.rmes.calculators.mixmaint.ui.MixChartPanelInterface;
import cl.cgs.rmes.calculators.mixmaint.ui.MixHoursTableModel;
import cl.cgs.rmes.calculators.mixmaint.ui.MixInputData;
import cl.cgs.rmes.calculators.mixmaint.ui.MixNumbersTableModel;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;
import cl.cgs.rmes.utilities.components.tools.Screen;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;

import java.awt.Cursor;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.CategoryDataset;

/**
 * Implements MixChartPanelInterface by exposing its charts, tables, models and display flags
 * through the getters below.
 */
public class MixChartPanel extends javax.swing.JPanel implements MixChartPanelInterface {

    private PluginCalculatorSimpleData pluginData;
    private List<Subsystem> ssList;
    private MixChartCreatorNoMes chartCreator = new MixChartCreatorNoMes();
    private MixHoursTableModel hoursModel;
    private MixNumbersTableModel countModel;
    private ChartPanel chartCount;
    private ChartPanel chartHours;
    private Window parent;
    private MixInputData mid;
    /**
     * A value of -1 means no cap; any other value is passed to every createChart call and, in
     * initValues, cuts the subsystem list to that many entries.
     */
    private int limit = -1;
    private List<Subsystem> limitedSSList;
    /**
     * These four chart panels, like the four name/nick tables, are rebuilt by each updateForm
     * call, never added to this panel and reachable only through the getters; updateForm runs at
     * the end of construction, so they are set once the constructor returns.
     */
    private ChartPanel chartHoursNames;
    private ChartPanel chartHoursNick;
    private ChartPanel chartCountNames;
    private ChartPanel chartCountNick;
    private JTable tableHoursName;
    private JTable tableHoursNick;
    private JTable tableCountName;
    private JTable tableCountNick;
    /**
     * Replaced on every updateForm call, so it always carries the label mode that was selected at
     * the last update.
     */
    private MixExportableItems exportableItems;
    private MixChartData mixChartDataHours;
    private MixChartData mixChartDataCount;

    /**
     * The order is required: initComponents creates the tabs, radios and panels that
     * initI18NResources relabels and initValues fills.
     */
    public MixChartPanel(Window parent, PluginCalculatorSimpleData pluginData, List<Subsystem> ssList, MixInputData mid, int limit) {
        this.pluginData = pluginData;
        this.ssList = ssList;
        this.parent = parent;
        this.mid = mid;
        this.limit = limit;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Tab index 0 is the hours split pane and index 1 the count split pane, in the order
        // initComponents adds them.
        tabbed.setTitleAt(0, Keys.get("Horas"));
        tabbed.setTitleAt(1, Keys.get("Cantidad"));

        labelPlotBy.setText(Keys.get("Graficar_usando"));
        radioName.setText(Keys.get("Nombre"));
        radioNick.setText(Keys.get("Nickname"));
        checkTabla.setText(Utilities.getString("Ocultar_tabla"));

        labelValueType.setText(Keys.get("Tipo_de_valor"));
        radioValueNumber.setText(Keys.get("Numerico"));
        radioValuePercentual.setText(Keys.get("Porcentual"));

    }

    private void initValues() {

        // Only the value type radios are grouped in initComponents; without this group both the
        // name and nickname radios could be selected at once.
        ButtonGroup group = new ButtonGroup();
        group.add(radioName);
        group.add(radioNick);
        // The cut happens before any chart or model is built, so all of them, and the click
        // handler that indexes getSsList, work on the same shortened list.
        if (limit != -1) {
            ssList = subsystemListCutter(getSsList(), limit);
        }
        // radioName starts selected in initComponents, so the first build uses names.
        boolean useNames = radioName.isSelected();
        chartHours = chartCreator.createChart(pluginData, getSsList(), useNames, true, limit, mid, parent);
        // Only these two displayed charts get the click and hover listener; the copies built in
        // updateForm get none.
        addClickListener(parent, chartHours); //-onClick
        panelPlotHours.add(chartHours);


        chartCount = chartCreator.createChart(pluginData, getSsList(), useNames, false, limit, mid, parent);
        addClickListener(parent, chartCount); //-onClick
        panelPlotCount.add(chartCount);

        hoursModel = new MixHoursTableModel(pluginData, getSsList(), mid);
        tableHours.setModel(hoursModel);
        tableHours.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(hoursModel));
        tableHours.getTableHeader().setReorderingAllowed(false);
        // A preferred width of 200 is set on column 0 of each table, presumably the label column.
        tableHours.getColumnModel().getColumn(0).setPreferredWidth(200);

        countModel = new MixNumbersTableModel(pluginData, getSsList(), mid);
        tableCount.setModel(countModel);
        tableCount.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(countModel));
        tableCount.getTableHeader().setReorderingAllowed(false);
        tableCount.getColumnModel().getColumn(0).setPreferredWidth(200);
        // Sizes the chart part to 59% of the screen working height, replacing the 440 set in
        // initComponents; for a 1000 pixel working height it yields 590.0, so the dividers go to
        // 590.
        Double splitHeight = Screen.GetScreenWorkingHeight() * 0.59;
        splitHours.setDividerLocation(splitHeight.intValue());
        splitCount.setDividerLocation(splitHeight.intValue());
        // Runs once at build time so the default percentual choice is written into mid and the
        // datasets are filled with the current modes.
        updateForm();
    }

    /**
     * Update chart and tables name and tags
     *
     */
    public void updateForm() {

        boolean useNames = radioName.isSelected();
        // Written into the shared MixInputData before the models and datasets refresh, since both
        // are built from mid and so pick up the numeric or percentual mode.
        mid.setUsePercentual(radioValuePercentual.isSelected());
        //  update value for model
        hoursModel.setUseNames(useNames);
        //  update data and labels
        hoursModel.fireTableDataChanged();
        // Updates the dataset of the existing plot in place, so the displayed chart panel and its
        // mouse listener stay the same while labels and values change.
        chartCreator.updateDataset(chartHours.getChart().getCategoryPlot(), pluginData, ssList, useNames, true, mid);
        countModel.setUseNames(useNames);
        countModel.fireTableDataChanged();
        chartCreator.updateDataset(chartCount.getChart().getCategoryPlot(), pluginData, ssList, useNames, false, mid);
        // Built from the on-screen charts and tables, so its contents follow whatever label and
        // value mode was just applied.
        exportableItems = new MixExportableItems(chartHours, tableHours, chartCount, tableCount, useNames);

        // Hours
        // nicknames on hours table
        MixHoursTableModel nickHoursTableModel = new MixHoursTableModel(pluginData, getSsList(), mid);
        // Each copy gets its own model with the label mode fixed, so it does not follow the radio
        // buttons the way the on-screen tables do.
        nickHoursTableModel.setUseNames(false);
        tableHoursNick = new JTable(nickHoursTableModel);
        tableHoursNick.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(nickHoursTableModel));

        // names on hours table
        MixHoursTableModel nameHoursTableModel = new MixHoursTableModel(pluginData, getSsList(), mid);
        nameHoursTableModel.setUseNames(true);
        tableHoursName = new JTable(nameHoursTableModel);
        tableHoursName.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(nameHoursTableModel));

        // Count
        // nicknames on count table
        MixNumbersTableModel nickCountTableModel = new MixNumbersTableModel(pluginData, getSsList(), mid);
        nickCountTableModel.setUseNames(false);
        tableCountNick = new JTable(nickCountTableModel);
        tableCountNick.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(nickCountTableModel));

        // names on count table
        MixNumbersTableModel nameCountTableModel = new MixNumbersTableModel(pluginData, getSsList(), mid);
        nameCountTableModel.setUseNames(true);
        tableCountName = new JTable(nameCountTableModel);
        tableCountName.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(nameCountTableModel));
        //Charts
        chartCountNames = chartCreator.createChart(pluginData, getSsList(), true, false, limit, mid, parent);
        chartCountNick = chartCreator.createChart(pluginData, getSsList(), false, false, limit, mid, parent);

        chartHoursNames = chartCreator.createChart(pluginData, getSsList(), true, true, limit, mid, parent);
        chartHoursNick = chartCreator.createChart(pluginData, getSsList(), false, true, limit, mid, parent);

    }

    public JSplitPane getSplitCount() {
        return splitCount;
    }

    public JSplitPane getSplitHours() {
        return splitHours;
    }

    /**
     * Check if mix is Count or Hours
     *
     * @return true if the hours tab is selected
     */
    public boolean isHourdisplayed() {
        // Index 0 is the hours tab because initComponents adds it first.
        return tabbed.getSelectedIndex() == 0;
    }

    /**
     * Returns the exportable items built on the last form update.
     */
    public MixExportableItems getExportableItems() {
        return exportableItems;
    }

    public ExportableReport getReport() {
        // Both type codes fill the two %s slots of the localized title format, which is then used
        // as report name, title and subtitle.
        String rtitle = Keys.format("Grafico_de_Mix_%s_v/s_%s",
                new String[]{Keys.getTypeCode("MC"),
                    Keys.getTypeCode("MP")});
        ExportableReport eReport = new ExportableReport(rtitle);
        eReport.setTitle(rtitle);
        eReport.setSubtitle(rtitle);
        // The report period is taken from pluginData's interval, not from mid.
        eReport.setFrom(pluginData.getInterval().getFromAsDate());
        eReport.setTo(pluginData.getInterval().getToAsDate());

        // Objects are added in a fixed order: hours chart as an 800 by 600 image, hours table,
        // count chart image, count table.
        eReport.addExportableObject(ExportableImageCreator.create(chartHours.getChart(), 800, 600));
        eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Horas"), hoursModel));

        eReport.addExportableObject(ExportableImageCreator.create(chartCount.getChart(), 800, 600));
        eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Cantidad"), countModel));


        return eReport;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        buttonGroupValueTypes = new javax.swing.ButtonGroup();
        tabbed = new javax.swing.JTabbedPane();
        splitHours = new javax.swing.JSplitPane();
        panelPlotHours = new javax.swing.JPanel();
        panelTableHours = new javax.swing.JPanel();
        scrollHours = new javax.swing.JScrollPane();
        tableHours = new javax.swing.JTable();
        splitCount = new javax.swing.JSplitPane();
        panelPlotCount = new javax.swing.JPanel();
        panelTableCount = new javax.swing.JPanel();
        scrollCount = new javax.swing.JScrollPane();
        tableCount = new javax.swing.JTable();
        panelRadioButtons = new javax.swing.JPanel();
        checkTabla = new javax.swing.JCheckBox();
        labelPlotBy = new javax.swing.JLabel();
        radioName = new javax.swing.JRadioButton();
        radioNick = new javax.swing.JRadioButton();
        labelValueType = new javax.swing.JLabel();
        radioValueNumber = new javax.swing.JRadioButton();
        radioValuePercentual = new javax.swing.JRadioButton();

        setLayout(new java.awt.BorderLayout());

        // Starting divider position; initValues later moves it to a value derived from the screen
        // height.
        splitHours.setDividerLocation(440);
        splitHours.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitHours.setOneTouchExpandable(true);

        panelPlotHours.setLayout(new javax.swing.BoxLayout(panelPlotHours, javax.swing.BoxLayout.LINE_AXIS));
        splitHours.setLeftComponent(panelPlotHours);

        panelTableHours.setPreferredSize(new java.awt.Dimension(453, 170));
        panelTableHours.setLayout(new javax.swing.BoxLayout(panelTableHours, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model with four empty rows; initValues replaces it with the hours model.
        tableHours.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollHours.setViewportView(tableHours);

        panelTableHours.add(scrollHours);

        splitHours.setRightComponent(panelTableHours);

        // Bracketed placeholder titles, replaced by initI18NResources through setTitleAt.
        tabbed.addTab("<Horas>", splitHours);

        splitCount.setDividerLocation(440);
        splitCount.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitCount.setToolTipText("");
        splitCount.setOneTouchExpandable(true);

        panelPlotCount.setLayout(new javax.swing.BoxLayout(panelPlotCount, javax.swing.BoxLayout.LINE_AXIS));
        splitCount.setLeftComponent(panelPlotCount);

        panelTableCount.setPreferredSize(new java.awt.Dimension(453, 170));
        panelTableCount.setLayout(new javax.swing.BoxLayout(panelTableCount, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model replaced by the count model in initValues.
        tableCount.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollCount.setViewportView(tableCount);

        panelTableCount.add(scrollCount);

        splitCount.setRightComponent(panelTableCount);

        tabbed.addTab("<Cantidad>", splitCount);

        add(tabbed, java.awt.BorderLayout.CENTER);

        panelRadioButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text; initI18NResources sets the localized label.
        checkTabla.setText("<Ocultar Tabla>");
        checkTabla.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkTablaActionPerformed(evt);
            }
        });
        panelRadioButtons.add(checkTabla);

        labelPlotBy.setText("<Graficar_usando>");
        panelRadioButtons.add(labelPlotBy);

        // Name mode is the default, which initValues reads for the first chart build.
        radioName.setSelected(true);
        radioName.setText("<Nombre>");
        radioName.setName("radioName"); // NOI18N
        radioName.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioNameActionPerformed(evt);
            }
        });
        panelRadioButtons.add(radioName);

        radioNick.setText("<Nickname>");
        radioNick.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioNickActionPerformed(evt);
            }
        });
        panelRadioButtons.add(radioNick);

        labelValueType.setText("<Tipo de Valor>");
        panelRadioButtons.add(labelValueType);

        // Groups only the numeric and percentual radios; the name and nickname radios are grouped
        // in initValues.
        buttonGroupValueTypes.add(radioValueNumber);
        radioValueNumber.setText("<Numerico>");
        radioValueNumber.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioValueNumberActionPerformed(evt);
            }
        });
        panelRadioButtons.add(radioValueNumber);

        buttonGroupValueTypes.add(radioValuePercentual);
        // Percentual is the default value type, applied to mid by the first updateForm.
        radioValuePercentual.setSelected(true);
        radioValuePercentual.setText("<Porcentual>");
        radioValuePercentual.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioValuePercentualActionPerformed(evt);
            }
        });
        panelRadioButtons.add(radioValuePercentual);

        add(panelRadioButtons, java.awt.BorderLayout.SOUTH);
    }

    /**
     * All four radio handlers do the same full refresh through updateForm.
     */
    private void radioNickActionPerformed(java.awt.event.ActionEvent evt) {
        updateForm();
    }

    private void radioNameActionPerformed(java.awt.event.ActionEvent evt) {
        updateForm();
    }

    private void radioValueNumberActionPerformed(java.awt.event.ActionEvent evt) {
        updateForm();
    }

    private void radioValuePercentualActionPerformed(java.awt.event.ActionEvent evt) {
        updateForm();
    }

    private void checkTablaActionPerformed(java.awt.event.ActionEvent evt) {
        // Proportional locations: 1.0 moves the divider to the bottom so the table is hidden, 0.8
        // gives the chart 80% of the height; JSplitPane ignores a proportional location until the
        // pane has been sized.
        if (checkTabla.isSelected()) {
            splitCount.setDividerLocation(1.0);
            splitHours.setDividerLocation(1.0);
        } else {
            splitCount.setDividerLocation(0.8);
            splitHours.setDividerLocation(0.8);
        }

    }
    // Variables declaration
    private javax.swing.ButtonGroup buttonGroupValueTypes;
    private javax.swing.JCheckBox checkTabla;
    private javax.swing.JLabel labelPlotBy;
    private javax.swing.JLabel labelValueType;
    private javax.swing.JPanel panelPlotCount;
    private javax.swing.JPanel panelPlotHours;
    private javax.swing.JPanel panelRadioButtons;
    private javax.swing.JPanel panelTableCount;
    private javax.swing.JPanel panelTableHours;
    private javax.swing.JRadioButton radioName;
    private javax.swing.JRadioButton radioNick;
    private javax.swing.JRadioButton radioValueNumber;
    private javax.swing.JRadioButton radioValuePercentual;
    private javax.swing.JScrollPane scrollCount;
    private javax.swing.JScrollPane scrollHours;
    private javax.swing.JSplitPane splitCount;
    private javax.swing.JSplitPane splitHours;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable tableCount;
    private javax.swing.JTable tableHours;

    // End of variables declaration                   
    /**
     * ADD MOUSE LISTENER
     */
    private void addClickListener(final Window parent, final ChartPanel chartPanel) {

        // A click on a bar opens a detail dialog and moving over a bar changes the cursor.
        chartPanel.addChartMouseListener(new ChartMouseListener() {

            // Holds the subsystem of the last handled click; it is overwritten on each click on
            // the first dataset.
            private Subsystem ssSelected;

            public void chartMouseClicked(ChartMouseEvent event) {
                // need to check which chart was clicked
                // We get and entity of clicked event
                ChartEntity ent = event.getEntity();
                // if i click on null area, Entity is null too
                if (ent != null && (ent instanceof CategoryItemEntity)) {
                    // we need to make a CategoryItemEntity object to use the methods
                    final CategoryItemEntity catItemEntity = (CategoryItemEntity) event.getEntity();
                    // The dataset index tells which dataset of the plot the clicked bar belongs
                    // to.
                    final CategoryDataset dataset = catItemEntity.getDataset();
                    final CategoryPlot plot = (CategoryPlot) event.getChart().getPlot();
                    final int datasetIndex = plot.indexOf(dataset);
                    final int chartBarIndex = catItemEntity.getCategoryIndex();
                    // Only dataset index 0 is handled; clicks on bars of any other dataset do
                    // nothing.
                    switch (datasetIndex) {
                        case 0:// If is top data, i need show a Dialog whit a detailed Chart
                            //  An Equipment opens its failure mode chart, a MultipleMachine opens a mix of its children
                            ssSelected = getSsList().get(chartBarIndex);
                            System.out.println(ssSelected.getName());
                            // An Equipment gives a one-element list; any other subsystem gives its
                            // children.
                            List<Subsystem> ssSelectedList = checkSS(ssSelected);
                            // The two instanceof checks are independent; a subsystem that is
                            // neither opens no dialog.
                            if (ssSelected instanceof Equipment) {
                                // The failure mode dialog gets the same limit, the one-element
                                // list and the interval from mid.
                                UIChartDialog dialogFM = MixFailureModeChart.getReport(limit, ssSelectedList, mid.getInterval(), parent);
                                dialogFM.setTitle(Keys.get("Modo_de_detencion"));
                                // Assumes the dialog holds at least two chart panels, index 0 for
                                // hours and index 1 for counts, and retitles each.
                                dialogFM.getChartPanels().get(0).getSelectedChartPanel().getChartPanel().getChart().setTitle(Keys.get("Modo_de_detencion_por_hora"));
                                dialogFM.getChartPanels().get(1).getSelectedChartPanel().getChartPanel().getChart().setTitle(Keys.get("Modo_de_detencion_por_numero"));
                                dialogFM.showUpdateControls();
                                dialogFM.showMe();
                            }
                            if (ssSelected instanceof MultipleMachine) {
                                // Opens a nested mix view over the machine's children, sharing
                                // pluginData and mid with this panel.
                                MixChartDialog mixChartDialog = new MixChartDialog(parent, pluginData, ssSelectedList, mid);
                                mixChartDialog.showMe();
                            }
                            break;
                    }
                }
            }

            public void chartMouseMoved(ChartMouseEvent event) {
                ChartEntity ent = event.getEntity();
                // Shows the hand cursor over any category bar, including bars of datasets that the
                // click handler ignores.
                if (ent != null && (ent instanceof CategoryItemEntity)) {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    chartPanel.setCursor(Cursor.getDefaultCursor());
                }
            }

            /**
             * Check Subsystem, if the subsystem is an Equipment return it alone,
             * otherwise return all its children
             */
            private List< Subsystem> checkSS(Subsystem ss) {
                // A fresh list is returned, so the caller never holds the subsystem's own child
                // list.
                List<Subsystem> ssList = new ArrayList<Subsystem>();
                if (ss instanceof Equipment) {
                    ssList.add(ss);
                } else {
                    List<Subsystem> childList = ss.getChilds();
                    for (int i = 0; i < childList.size(); i++) {
                        Subsystem subsystem = childList.get(i);
                        ssList.add(subsystem);
                    }
                }
                return ssList;
            }
        });
    }

    private List<Subsystem> subsystemListCutter(List<Subsystem> ssList, int limit) {
        List<Subsystem> newList = new ArrayList<Subsystem>();
        // Keeps the first limit entries in order; limit 3 on five subsystems keeps entries 0 to 2,
        // limit 3 on two keeps both, and limit 0 or any negative limit gives an empty list.
        for (int i = 0; i < limit && i < ssList.size(); i++) {
            Subsystem ss = ssList.get(i);
            newList.add(ss);
        }
        return newList;
    }

    public ChartPanel getChartNamesHours() {
        return chartHoursNames;

    }

    public ChartPanel getChartNickHours() {
        return chartHoursNick;
    }

    public ChartPanel getChartNamesCount() {
        return chartCountNames;
    }

    public ChartPanel getChartNickCount() {
        return chartCountNick;
    }

    public JTable getTableHoursName() {
        return tableHoursName;
    }

    /**
     * Same result as getTableHoursNick.
     */
    public JTable getTableNick() {
        return getTableHoursNick();
    }

    public JTable getTableHoursNick() {
        return tableHoursNick;
    }

    public JTable getTableCountName() {
        return tableCountName;
    }

    public JTable getTableCountNick() {
        return tableCountNick;
    }

    public JCheckBox getCheckTabla() {
        return checkTabla;
    }

    /**
     * Returns the list after any cut made in initValues, the same list used to map clicked bars to
     * subsystems.
     */
    public List<Subsystem> getSsList() {
        return ssList;
    }

    /**
     * True when values are shown as percentages, the mode updateForm writes into mid.
     */
    public boolean isPertDisplayed() {
        return radioValuePercentual.isSelected();
    }

    public ChartPanel getChartCount() {
        return chartCount;
    }

    public ChartPanel getChartHours() {
        return chartHours;
    }

    /**
     * The model behind the on-screen hours table, which follows the name/nick radio; the
     * fixed-mode copies are reached through the table getters.
     */
    public MixHoursTableModel getHoursModel() {
        return hoursModel;
    }

    public MixNumbersTableModel getCountModel() {
        return countModel;
    }

    public JTable getTableCount() {
        return tableCount;
    }

    public JTable getTableHours() {
        return tableHours;
    }
}
