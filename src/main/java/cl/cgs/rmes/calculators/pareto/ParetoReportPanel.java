/*
 * Swing panel that shows two Pareto views of the same input, one for hours and one for count, each
 * with a chart tab and a data-table tab, plus an options bar at the bottom. Construction builds
 * the components, replaces the placeholder tab titles with localized ones, then creates one chart
 * panel per view from the shared input and builds the tables from the charts' data lists.
 * updateForm redraws both charts from the input's subsystem map and rebuilds both tables from
 * them. The radio buttons and the refresh button push a new element key or page size to both
 * charts and both tables, then announce the change as a property change event. getReport and
 * getMultipleReport export the current charts and tables.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/**
 * Panel que contiene el reporte del Pareto de horas y de cantidad.
 */
public class ParetoReportPanel extends javax.swing.JPanel implements ParetoReportConstants{
        public static final String REMOVE = "REMOVE";
        /**
         * Property name fired by the refresh button after the spinner value has been applied; the
         * new value is the page size.
         */
        public static final String EBP_CHANGED = "EBP_CHANGED";
        /**
         * Property name fired after a radio button switch; the new value is 0 for name or 1 for
         * code.
         */
        public static final String KEY_CHANGED = "KEY_CHANGED";
        /**
         * Shared with both chart panels; also supplies the subsystem-to-Pareto map, the report
         * interval and the value passed to each table model.
         */
        private final ParetoReportPanelInput input ;
	/**
	 * Used for the chart subtitle, which is built once in initValues, and for every updateForm;
	 * setSsList only affects later updateForm calls.
	 */
	private List<Subsystem> ssList;

	// Paneles de graficos de paretos por horas y por cantidad.
	private ParetoChartPanel paretoChartHours;
	private ParetoChartPanel paretoChartCount;
    // 0: identificar por nombre, 1: identificar por codigo.
    private int elementKey = 0;

    /**
     * Elements per chart page; starts at 20 and is kept inside the spinner range 5 to 999. It only
     * changes when the refresh button is pressed, not when the spinner moves.
     */
    private int ebp = 20;

    /**
     * Replaced with new instances on every successful updateTables call; elementKeyChanged updates
     * and refreshes whichever instances are current.
     */
    private ParetoDataTableModel modelHours;
    private ParetoDataTableModel modelCount;
    
    private javax.swing.JButton buttonEbp;
    private javax.swing.JTabbedPane counttab;
    private javax.swing.JTabbedPane hourtab;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelEbp;
    private javax.swing.JTabbedPane mainTab;
    private javax.swing.JPanel panelCountChart;
    private javax.swing.JPanel panelEbp;
    private javax.swing.JPanel panelHoursChart;
    private javax.swing.JPanel panelIdentity;
    private javax.swing.JPanel panelOptions;
    private javax.swing.JPanel panelTableDataCount;
    private javax.swing.JPanel panelTableDataHours;
    private javax.swing.JRadioButton radioCode;
    private javax.swing.JRadioButton radioName;
    private javax.swing.JSpinner spinnerEbp;
    private javax.swing.JTable tableDataCount;
    private javax.swing.JTable tableDataHours;

	/** Crea el panel del reporte de Pareto sin subsistemas. */
	public ParetoReportPanel(ParetoReportPanelInput input) {
		// An immutable, empty, raw list, so the subtitle is built from no subsystems.
		this(input, Collections.EMPTY_LIST);

	}

		/**
		 * Crea el panel del reporte de Pareto.
		 */
	public ParetoReportPanel(ParetoReportPanelInput input,
						   List<Subsystem> ssList) {
		this.input = input;
		this.ssList = ssList;
		// Order matters: the tabs and panels must exist before initI18NResources retitles them by
		// index and before initValues adds the charts into them.
		initComponents();
                initI18NResources();
		initValues();
	}
    /**
     * Inicia variables de internacionalización.
     */
    private void initI18NResources(){
        // Index 0 is the chart tab and index 1 is the data tab in each tabbed pane, matching the
        // addTab order in initComponents.
        mainTab.setTitleAt(0, Keys.Horas);
        mainTab.setTitleAt(1, Keys.Cantidad);
        hourtab.setTitleAt(0, Keys.get("Grafico"));
        hourtab.setTitleAt(1, Keys.get("Datos"));
        counttab.setTitleAt(0,Keys.get("Grafico"));
        counttab.setTitleAt(1,Keys.get("Datos"));
        radioName.setText(Keys.Nombre);
        radioCode.setText(Keys.Codigo);
        labelEbp.setText(Keys.get("Paginacion"));
    }
 
	private void  updateTables(){
        // If either chart has no data list yet, neither table is rebuilt and both keep their
        // previous models.
        if( paretoChartHours.getParetoChartDataList() == null )
            return;
        if( paretoChartCount.getParetoChartDataList() == null )
            return;
            modelHours = new ParetoDataTableModel(paretoChartHours.getParetoChartDataList()
                                                        , input.getPftToSelected());
        tableDataHours.setModel(modelHours);
        // The hours table uses the converter's default formatting, while the count table gets 0,
        // matching the 0 passed to the count chart's decimal format.
        tableDataHours.setDefaultRenderer(Double.class, new LabelCellRenderer(
                                            new DoubleRmesConverter(), SwingConstants.RIGHT));
        // Column widths come from the new model, so configuration has to be redone each time the
        // model is replaced.
        TableUtilities.configure(tableDataHours, modelHours.columnWidths);
        TableUtilities.setDefaultActions(tableDataHours);
        modelCount = new ParetoDataTableModel(paretoChartCount.getParetoChartDataList()
                                                        , input.getPftToSelected());
        tableDataCount.setModel(modelCount);
        tableDataCount.setDefaultRenderer(Double.class,new LabelCellRenderer(
                                            new DoubleRmesConverter(0), SwingConstants.RIGHT));
        TableUtilities.configure(tableDataCount, modelCount.columnWidths);
        TableUtilities.setDefaultActions(tableDataCount);
    }
        private void initValues(){
            // Computed once here from the list given to the constructor and shared by both charts.
            String subtitle = ParetoChartUtils.createSubtitle(ssList);
            paretoChartHours = new ParetoChartPanel(input
                                     , ParetoType.HOURS
                                     , Keys.get2("Horas_Mantenciones/Detenciones")
                                     , subtitle);
            // Same input and subtitle as the hours chart; the ParetoType and the extra format
            // argument are what set the two apart.
            paretoChartCount = new ParetoChartPanel(input
                                     , ParetoType.COUNT
                                     , Keys.get2("Cantidad_Mantenciones/Detenciones")
                                     , subtitle
                                     , RmesNumberFormat.getDecimalFormat(0));

        // Creacion de graficos.
        panelHoursChart.add(paretoChartHours);
        panelCountChart.add(paretoChartCount);
        // The group makes the two radio buttons mutually exclusive; their initial state mirrors
        // elementKey.
        ButtonGroup group = new ButtonGroup();
        group.add(radioName);
        group.add(radioCode);
        radioName.setSelected(elementKey == 0);
        radioCode.setSelected(elementKey == 1);
        // SpinnerNumberModel requires 5 <= ebp <= 999 and throws IllegalArgumentException
        // otherwise, so the initial ebp must stay inside this range; the tooltip shows "[5, 999]".
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 5, 999, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 5, 999));
        buttonEbp.setText("");
        // The placeholder "." text is cleared so that the button shows only the refresh icon,
        // loaded from the classpath.
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));
        // Tables are filled here only if the charts already have data lists; otherwise they are
        // filled by the first updateForm.
        updateTables();
    }
	public ParetoChartPanel getParetoChartHours() {
		return paretoChartHours;
    }
	public ParetoChartPanel getParetoChartCount() {
		return paretoChartCount;
	}
	public JTabbedPane getMainTab(){
		return mainTab;
	}

	public void setSsList(List<Subsystem> ssList){
		this.ssList = ssList;
	}
	
	public void updateForm(){
		// Charts are cleared first, so when the input has no map they stay empty and the tables
		// are left untouched.
		paretoChartHours.clear();
		paretoChartCount.clear();
                if( input.getSsToPareto() == null)
                    return;
		Map<Subsystem, ParetoData> ssToPareto = input.getSsToPareto();
		// Crear grafico para las horas.
		paretoChartHours.updateChart(ssToPareto, ssList);

		// Crear grafico para la cantidad.
		paretoChartCount.updateChart(ssToPareto, ssList);
		// Must run after both updateChart calls, because the table models are built from the
		// charts' refreshed data lists.
		updateTables();
	}

	/**
	 * Obtiene el reporte de Pareto.
	 *
	 * @return
	 */
	public ExportableReport getReport(){
		// One report holding the hours charts and table followed by the count charts and table,
		// all over the input's interval.
		ExportableReport reportData = new ExportableReport(Utilities.getString("Reporte_Pareto"));
		reportData.setTitle(Utilities.getString("Reporte_Pareto"));
		reportData.setSubtitle("");
		reportData.setFrom(input.getInterval().getFromAsDate());
		reportData.setTo(input.getInterval().getToAsDate());

		// Se agregan los elementos propios del Pareto.
		ParetoChartPanel panelHours = this.getParetoChartHours();
		List<IExportableObject> echarts = panelHours.getExportableCharts();
		for (IExportableObject e: echarts) {
			reportData.addExportableObject(e);
		}
		// The table is exported from the JTable itself, so it reflects the model installed by the
		// last updateTables.
		reportData.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Horas"),  tableDataHours));
		ParetoChartPanel panelCount = this.getParetoChartCount();
		echarts = panelCount.getExportableCharts();
		for (IExportableObject e: echarts) {
			reportData.addExportableObject(e);
		}
		reportData.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Cantidad"), tableDataCount));
		return reportData;
	}
	/**
	 * Obtiene mas de un reporte, uno para por Pareto
         * @return
	 */
	public List<ExportableReport> getMultipleReport(){
		// Builds two reports with the same header and interval but separate titles, always in the
		// order hours then count.
		List<ExportableReport> sheets = new ArrayList();
		ExportableReport reportHours = new ExportableReport(Keys.get("Reporte_Pareto"));
		reportHours.setHeader(Utilities.getString("Reporte_Pareto"));
		reportHours.setTitle(Utilities.getString("Pareto_Horas"));
		reportHours.setSubtitle("");
		reportHours.setFrom(input.getInterval().getFromAsDate());
		reportHours.setTo(input.getInterval().getToAsDate());
		// Se agregan los elementos propios del Pareto.
		ParetoChartPanel panelHours = this.getParetoChartHours();
		List<IExportableObject> echarts = panelHours.getExportableCharts();
		for (IExportableObject e: echarts) {
			reportHours.addExportableObject(e);
		}
		reportHours.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Horas"), tableDataHours));
		sheets.add(reportHours);

		// Repetir con por cantidad.
		ExportableReport reportCantidad = new ExportableReport(Keys.get("Reporte_Pareto"));
		reportCantidad.setHeader(Utilities.getString("Reporte_Pareto"));
		reportCantidad.setTitle(Utilities.getString("Pareto_Cantidad"));
		reportCantidad.setSubtitle("");
		reportCantidad.setFrom(input.getInterval().getFromAsDate());
		reportCantidad.setTo(input.getInterval().getToAsDate());
		// Se agregan los elementos propios del Pareto.
		ParetoChartPanel panelCount = this.getParetoChartCount();
		echarts = panelCount.getExportableCharts();
		for (IExportableObject e: echarts) {
			reportCantidad.addExportableObject(e);
		}
		reportCantidad.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Cantidad"),  tableDataCount));
		sheets.add(reportCantidad);
		return sheets;
	}




    private void elementKeyChanged() {
        // Each step runs for both views: charts first get the key and return to the current page,
        // then the existing table models switch key and fire a data change so their rows are
        // redrawn, and only then are listeners notified.
        paretoChartHours.setElementKey(elementKey);
        paretoChartCount.setElementKey(elementKey);

        // Resetear paginas.
        paretoChartHours.updateActualPage();
        paretoChartCount.updateActualPage();

        // Resetear tabla.
        modelCount.setElementKey(elementKey);
        modelHours.setElementKey(elementKey);
        // The models are reused here, not rebuilt, so the rows stay the same and only their
        // displayed labels change.
        modelCount.fireTableDataChanged();
        modelHours.fireTableDataChanged();
        firePropertyChange(KEY_CHANGED, null, elementKey);

    }
    private void ebpChanged() {
        // The charts re-page their existing data with the new size through the no-argument
        // updateChart, then both table models are rebuilt from the charts' lists.
        paretoChartHours.setEbp(ebp);
        paretoChartCount.setEbp(ebp);

        // Actualizar graficos.
        paretoChartHours.updateChart();
        paretoChartCount.updateChart();
        
        // Resetear tabla.
        updateTables();

    }
    public int getEbp(){
        return ebp;
    }
	/**
	 * True returns the hours table, false the count table.
	 */
	public JTable getTable(boolean isHour) {
		return isHour ? tableDataHours : tableDataCount;
	}
    /**
     * Este metodo es llamado por la forma para inicializar los componentes.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: mainTab fills the center and holds one tabbed pane per view with the
        // tabs at the bottom; the options bar sits south with the page-size controls west and the
        // identity radios east.
        mainTab = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        hourtab = new javax.swing.JTabbedPane();
        panelHoursChart = new javax.swing.JPanel();
        panelTableDataHours = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableDataHours = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        counttab = new javax.swing.JTabbedPane();
        panelCountChart = new javax.swing.JPanel();
        panelTableDataCount = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tableDataCount = new javax.swing.JTable();
        panelOptions = new javax.swing.JPanel();
        panelEbp = new javax.swing.JPanel();
        labelEbp = new javax.swing.JLabel();
        spinnerEbp = new javax.swing.JSpinner();
        buttonEbp = new javax.swing.JButton();
        panelIdentity = new javax.swing.JPanel();
        radioName = new javax.swing.JRadioButton();
        radioCode = new javax.swing.JRadioButton();

        setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        hourtab.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        panelHoursChart.setMinimumSize(new java.awt.Dimension(0, 400));
        panelHoursChart.setLayout(new javax.swing.BoxLayout(panelHoursChart, javax.swing.BoxLayout.LINE_AXIS));
        // Angle-bracket titles are placeholders that initI18NResources replaces by index.
        hourtab.addTab("<Grafico Horas>", panelHoursChart);

        panelTableDataHours.setLayout(new javax.swing.BoxLayout(panelTableDataHours, javax.swing.BoxLayout.LINE_AXIS));

        jScrollPane1.setViewportView(tableDataHours);

        panelTableDataHours.add(jScrollPane1);

        hourtab.addTab("<Datos Horas>", panelTableDataHours);

        jPanel1.add(hourtab);

        mainTab.addTab("<Horas>", jPanel1);

        jPanel2.setLayout(new java.awt.BorderLayout());

        counttab.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        panelCountChart.setMinimumSize(new java.awt.Dimension(0, 400));
        panelCountChart.setLayout(new javax.swing.BoxLayout(panelCountChart, javax.swing.BoxLayout.LINE_AXIS));
        counttab.addTab("<Grafico Cantidad>", panelCountChart);

        panelTableDataCount.setLayout(new javax.swing.BoxLayout(panelTableDataCount, javax.swing.BoxLayout.LINE_AXIS));

        jScrollPane2.setViewportView(tableDataCount);

        panelTableDataCount.add(jScrollPane2);

        counttab.addTab("<Datos Cantidad>", panelTableDataCount);

        jPanel2.add(counttab, java.awt.BorderLayout.CENTER);

        mainTab.addTab("<Cantidad>", jPanel2);

        add(mainTab, java.awt.BorderLayout.CENTER);

        panelOptions.setLayout(new java.awt.BorderLayout());

        labelEbp.setText("<Elementos por grafico>");
        panelEbp.add(labelEbp);
        panelEbp.add(spinnerEbp);

        buttonEbp.setText(".");
        // The spinner value is applied only through this button.
        buttonEbp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });
        panelEbp.add(buttonEbp);

        panelOptions.add(panelEbp, java.awt.BorderLayout.WEST);

        radioName.setText("<Nombre>");
        // The radio listeners set elementKey directly, so the two fields and the ButtonGroup
        // selection stay in step only through these handlers.
        radioName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioNameActionPerformed(evt);
            }
        });
        panelIdentity.add(radioName);

        radioCode.setText("<Codigo>");
        radioCode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioCodeActionPerformed(evt);
            }
        });
        panelIdentity.add(radioCode);

        panelOptions.add(panelIdentity, java.awt.BorderLayout.EAST);

        add(panelOptions, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void radioNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioNameActionPerformed
        // 0 selects identification by name; elementKeyChanged then pushes it to charts and tables.
        elementKey = 0;
        elementKeyChanged();
    }//GEN-LAST:event_radioNameActionPerformed

    private void radioCodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioCodeActionPerformed
        // 1 selects identification by code.
        elementKey = 1;
        elementKeyChanged();
        
    }//GEN-LAST:event_radioCodeActionPerformed

    private void buttonEbpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEbpActionPerformed
        // The model was built with int values, so the spinner returns an Integer and the cast
        // unboxes it to the page size, for example 35.
        ebp = (Integer)spinnerEbp.getValue();
        ebpChanged();
        // Fired after the redraw, so listeners see the updated charts; with a null old value the
        // event is delivered even when the size did not change.
        firePropertyChange(EBP_CHANGED, null, ebp);
    }//GEN-LAST:event_buttonEbpActionPerformed
}
