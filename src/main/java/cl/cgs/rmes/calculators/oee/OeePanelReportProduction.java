/*
 * Shows a production-and-losses report for the subsystem selected in the context. The panel stacks
 * a chart, a table of the chart's OeePoints and a table of three KPIs. updateForm reads the
 * selected report, subsystem and interval each time it is called. It shows the chart and computes
 * the KPIs from the first and last point ends only when the subsystem's productive capacity is
 * positive; otherwise it shows a message panel. getExportableObjects follows the same capacity
 * rule. The constructor must run initComponents before initValues, because initValues configures
 * the tables and areas that initComponents creates.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextInterface;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableText;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.title.TextTitle;

public class OeePanelReportProduction extends javax.swing.JPanel {

	/**
	 * Supplies the selected report, subsystem and interval and the calculated data on every
	 * updateForm and export.
	 */
	private final EffectivenessContextInterface context;
	private OeeChartPanel panelChart;
	private final java.awt.Window window;
	private OeeDetailsTableModel tableModelDetails;
	private OeeKpisTableModel tableModelKpis;
	private JPanel panelBlank;

	/**
	 * kpi, realCapacity and realProduction keep the values from the last updateForm that ran with
	 * positive capacity.
	 */
	private double kpi;
	private double realCapacity;
	private double realProduction;

	public OeePanelReportProduction(java.awt.Window window, EffectivenessContextInterface context) {
		this.window = window;
		this.context = context;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {

	}

	/**
	 * Replaces the designer's table models with report models, which also render Object cells. It
	 * adds CSV export to each table's popup and builds the message panel that the plot area shows
	 * until updateForm runs.
	 */
	private void initValues() {
		// panelPlot
		panelChart = new OeeChartPanel();
		panelChart.getyAxis().setLabel(Keys.Produccion);

		// panelTable
		tableModelDetails = new OeeDetailsTableModel();

		tableDetails.setModel(tableModelDetails);
		tableDetails.setDefaultRenderer(Object.class, tableModelDetails);
		tableDetails.getColumnModel().getColumn(0).setPreferredWidth(300);

		// setDefaultActions returns the popup it attached, so CSV export is appended to the same
		// menu.
		JPopupMenu popup = TableUtilities.setDefaultActions(tableDetails);
		popup.add(new TableExportCsvAction(tableDetails));

		// panelKpis
		tableModelKpis = new OeeKpisTableModel();

		tableKpis.setDefaultRenderer(Object.class, tableModelKpis);
		tableKpis.setModel(tableModelKpis);

		popup = TableUtilities.setDefaultActions(tableKpis);
		popup.add(new TableExportCsvAction(tableKpis));

		// panelBlank
		panelBlank = new JPanel();
		panelBlank.setBorder(new EmptyBorder(20, 4, 20, 5));
		// The 50-pixel maximum height keeps the vertical BoxLayout from stretching the message
		// panel.
		panelBlank.setMaximumSize(new java.awt.Dimension(2000, 50));
		panelBlank.setBackground(Color.WHITE);
		panelBlank.setAlignmentX(JPanel.CENTER_ALIGNMENT);
		panelBlank.setAlignmentY(JPanel.TOP_ALIGNMENT);
		panelBlank.setLayout(new BoxLayout(panelBlank, BoxLayout.PAGE_AXIS));

		JLabel labelMsg01 = new JLabel(Keys.get2("Active este reporte configurando un valor de Capacidad distinto de cero"));
		labelMsg01.setFont(labelMsg01.getFont().deriveFont(Font.PLAIN));
		labelMsg01.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		labelMsg01.setAlignmentY(JLabel.TOP_ALIGNMENT);

		JLabel labelMsg02 = new JLabel(Keys.get2("Aviso la modificacion de la Capacidad se vera reflejada en toda la aplicacion"));
		labelMsg02.setFont(labelMsg02.getFont().deriveFont(Font.BOLD));
		labelMsg02.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		labelMsg02.setAlignmentY(JLabel.TOP_ALIGNMENT);

		panelBlank.add(labelMsg01);
		panelBlank.add(labelMsg02);

		// areas
		panelPlotArea.add(panelBlank);
		panelPlotArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 20, 10), Keys.get("Grafico")));
		panelPlotArea.setBackground(Color.WHITE);

		panelDetailsArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 20, 10), Keys.get("Datos")));
		panelDetailsArea.setBackground(Color.WHITE);

		panelKpisArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Indicadores")));
		panelKpisArea.setBackground(Color.WHITE);
	}

	/**
	 * Rebuilds the plot area, the detail rows and the KPI rows from the context's current
	 * selections. The context must already hold a report, a subsystem and an interval, because all
	 * three are dereferenced.
	 */
	public void updateForm() {

		EffectivenessReport report = context.getSelectedReport();
		Subsystem ss = context.getSelectedSubsystem();

		IInterval interval = context.getSelectedInterval();

		// The area is cleared first, so after the update it holds exactly one child, either the
		// chart or the message panel.
		panelPlotArea.removeAll();

		if (ss.getCapacidadProductiva() > 0) {
			// panel plot
			TextTitle tt = new TextTitle(report.getName() + "\n" + Keys.get2("Produccion y Perdidas") + "\n" + ss.getName());
			// The title has three lines: the report name, the heading, and the subsystem name.
			tt.setMaximumLinesToDisplay(3);
			panelChart.getChart().setTitle(tt);

			EffectivenessCalculateData cdata = context.getCalculateData();
			if (cdata != null) {
				// Calculated data is keyed by Subsystem; the chart receives whatever the map holds
				// for the selected subsystem.
				EffectivenessCalculateDataByType ssData = cdata.getSsToData().get(ss);
				panelChart.setisProdPer(true);
				panelChart.setProductionActive(ss.getCapacidadProductiva() > 0);
				panelChart.updateForm(report, ss, interval, ssData);

				// panelDetails
				tableModelDetails.setPoints(panelChart.getDataset().getPoints());
				// The firing tells tableDetails to redraw from the new point list.
				tableModelDetails.fireTableDataChanged();
			}

			// panelKpis
			List<OeeKpiRow> rows = new ArrayList<>();
			if (cdata != null) {
				// These points are the ones panelChart.updateForm just loaded; the code below
				// assumes at least one point.
				List<OeePoint> points = panelChart.getDataset().getPoints();

				double first = points.get(0).getEnd();	// toneladas iniciales
				double last = points.get(points.size() - 1) .getEnd();
				// Example: a first end of 1000 and a last end of 850 give kpi = 0.85; a first end
				// of 0 or less gives 0.
				kpi = (first > 0) ? (last / first) : 0;
				// Example: a last end of 850 over a 10-hour interval gives 85 per hour; an
				// interval of 0 hours or less gives 0.
				realCapacity = (interval.getDurInHours() > 0) ? (last
						/ interval.getDurInHours()) : 0;
				realProduction = last;
			} else {
				// Without calculated data the three KPI rows are still shown, all with value zero.
				kpi = 0;
				realCapacity = 0;
				realProduction = 0;
			}

			// Only this row passes true; the other two rows hold absolute values in tons or tons
			// per hour.
			rows.add(new OeeKpiRow(report.getName(), kpi, true));	// en %
			rows.add(new OeeKpiRow(Keys.get("Capacidad_Productiva_Real") + " [Tons/hr]", realCapacity, false));
			rows.add(new OeeKpiRow(Keys.get("Produccion_Efectiva") + " [Tons]", realProduction, false));

			tableModelKpis.setRows(rows);
			tableModelKpis.fireTableDataChanged();

			panelPlotArea.add(panelChart);
		} else {
			panelPlotArea.add(panelBlank);
		}

		// updateUI makes the swapped child show immediately.
		panelPlotArea.updateUI();
	}

	/**
	 * Returns a heading, an 800x600 chart image, the detail table and the KPI table when capacity
	 * is positive, and an empty list otherwise. It exports what the last updateForm produced, so
	 * updateForm should run first.
	 */
	public java.util.List<IExportableObject> getExportableObjects() {
		java.util.List<IExportableObject> eos = new ArrayList<>();
		Subsystem ss = context.getSelectedSubsystem();
		if (ss.getCapacidadProductiva() > 0) {
			eos.add(new ExportableText(Keys.get("Produccion_y_Perdidas")));
			eos.add(ExportableImageCreator.create(panelChart.getChart(), 800, 600));
			eos.add(ExportableTableCreator.create(Keys.get("Detalles"), tableModelDetails, tableModelDetails));
			eos.add(ExportableTableCreator.create(Keys.get("Indicadores"), tableModelKpis, tableModelKpis));
		}
		return eos;
	}

	public OeeChartPanel getChart() {
		return panelChart;
	}

	/**
	 * true returns the detail table; false returns the KPI table.
	 */
	public JTable getTable(boolean isDetail) {
		return isDetail ? tableDetails : tableKpis;
	}

	// Variables declaration - do not modify
	private javax.swing.JPanel jPanel1;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JPanel panelDetailsArea;
	private javax.swing.JPanel panelKpisArea;
	private javax.swing.JPanel panelPlotArea;
	private javax.swing.JScrollPane scrollDetails;
	private javax.swing.JScrollPane scrollKpis;
	private javax.swing.JTable tableDetails;
	private javax.swing.JTable tableKpis;
	// End of variables declaration

	private void initComponents() {

		jScrollPane1 = new javax.swing.JScrollPane();
		jPanel1 = new javax.swing.JPanel();
		panelPlotArea = new javax.swing.JPanel();
		panelDetailsArea = new javax.swing.JPanel();
		scrollDetails = new javax.swing.JScrollPane();
		tableDetails = new javax.swing.JTable();
		panelKpisArea = new javax.swing.JPanel();
		scrollKpis = new javax.swing.JScrollPane();
		tableKpis = new javax.swing.JTable();

		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

		jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.PAGE_AXIS));

		// BoxLayout caps the plot area at 200 pixels tall, even though its preferred height is
		// 450.
		panelPlotArea.setMaximumSize(new java.awt.Dimension(2000, 200));
		panelPlotArea.setPreferredSize(new java.awt.Dimension(600, 450));
		panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
		jPanel1.add(panelPlotArea);

		panelDetailsArea.setPreferredSize(new java.awt.Dimension(400, 400));
		panelDetailsArea.setLayout(new javax.swing.BoxLayout(panelDetailsArea, javax.swing.BoxLayout.LINE_AXIS));

		tableDetails.setModel(new javax.swing.table.DefaultTableModel(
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
		scrollDetails.setViewportView(tableDetails);

		panelDetailsArea.add(scrollDetails);

		jPanel1.add(panelDetailsArea);

		panelKpisArea.setPreferredSize(new java.awt.Dimension(400, 120));
		panelKpisArea.setLayout(new javax.swing.BoxLayout(panelKpisArea, javax.swing.BoxLayout.LINE_AXIS));

		tableKpis.setModel(new javax.swing.table.DefaultTableModel(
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
		scrollKpis.setViewportView(tableKpis);

		panelKpisArea.add(scrollKpis);

		jPanel1.add(panelKpisArea);

		jScrollPane1.setViewportView(jPanel1);

		add(jScrollPane1);
	}
}
