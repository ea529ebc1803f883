/*
 * Draws a production-and-losses waterfall for one cluster node and lists the same figures in a
 * table, plus labels for real capacity and effective production. The constructor builds the Swing
 * widgets, sets translated texts, then runs updateForm. updateForm reads accumulated-interval
 * times from the node's data, derives loss and production bars, and fills the dataset and the
 * parallel labelList. Total bars start at zero, while each loss bar hangs from the previous bar's
 * lower end. labelList, scaled by the production rate, feeds both the chart labels and the table,
 * so its entries must stay in the same order as the dataset's points.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.IntervalBarRenderer;
import org.jfree.ui.TextAnchor;

/**
 * Nivel Prod
 */
@SuppressWarnings("serial")
public class KpiClusterLosOeeChartProdPanel extends JPanel {

	private final KpiClusterContext context;
	private KpiClusterLosNode losNode;

	private KpiClusterLosOeeOptions options;

	private OeeDataset dataset;
	/**
	 * Holds one value per dataset point, in insertion order. While updateForm builds the bars it
	 * holds raw times; afterwards it holds those times multiplied by the production rate.
	 * TableModel and the label generator index it by the point's position.
	 */
	private List<Double> labelList;
	/**
	 * Multiplied by the production rate to give the real capacity label value.
	 */
	private double oee;

	public KpiClusterLosOeeChartProdPanel(KpiClusterContext context, KpiClusterLosNode losNode, KpiClusterLosOeeOptions options, double oee) {
		
		this.context = context;
		this.losNode = losNode;
		this.options = options;
		this.oee = oee;

		// initComponents must run first because initI18NResources writes into the tabs and labels
		// it creates; initValues then fills the chart and table.
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		// Tab 0 is the chart and tab 1 the data, in the order initComponents adds them.
		tabbed.setTitleAt(0, Keys.get("Grafico"));
		tabbed.setTitleAt(1, Keys.get("Datos"));
		labelCapKey.setText(Keys.get("Cap._Prod._Real"));
		labelProdKey.setText(Keys.get("Prod._Efectiva"));
	}

	private void initValues() {
		updateForm();
	}

	/**
	 * Actualiza los valores de la pantalla con la informacion de <b>losNode</b>
	 */
	public void updateForm() {

		// Creates a fresh dataset on each call; every value below is read from the
		// accumulated-interval column of the node data.
		dataset = new OeeDataset("PP");

		KpiClusterNodeData data = losNode.getData();
		KpiClusterKpis indicator = context.getKpis();

		double calendarTime = data.getValue(indicator.getCalendarTimeIndex(), KpiClusterNodeData.ACUM_INTV_INDEX);
		double pppTime = data.getValue(indicator.getFtCountIndex(FailureType.PPP), KpiClusterNodeData.ACUM_INTV_INDEX);
		// Calendar time minus the PPP figure; it is the top of the DCE loss bar and of the
		// effective calendar total.
		double calendarEffTime = calendarTime - pppTime;

		double dceTime = data.getValue(indicator.getFtTimeIndex(FailureType.DCE), KpiClusterNodeData.ACUM_INTV_INDEX);
		double ddlTime = data.getValue(indicator.getFtTimeIndex(FailureType.DDL), KpiClusterNodeData.ACUM_INTV_INDEX);
		double posibleTime = data.getValue(indicator.getPossibleTimeIndex(), KpiClusterNodeData.ACUM_INTV_INDEX);
		double mcTime = data.getValue(indicator.getFtTimeMcIndex(), KpiClusterNodeData.ACUM_INTV_INDEX);
		double mpTime = data.getValue(indicator.getFtTimeIndex(FailureType.MP), KpiClusterNodeData.ACUM_INTV_INDEX);
		double availTime = data.getValue(indicator.getAvailTimeIndex(), KpiClusterNodeData.ACUM_INTV_INDEX);
		double doTime = data.getValue(indicator.getFtTimeIndex(FailureType.DO), KpiClusterNodeData.ACUM_INTV_INDEX);
		double donpTime = data.getValue(indicator.getFtTimeIndex(FailureType.DONP), KpiClusterNodeData.ACUM_INTV_INDEX);
		double cpTime = data.getValue(indicator.getFtTimeIndex(FailureType.CP), KpiClusterNodeData.ACUM_INTV_INDEX);

		// Available time less the DO, DONP and CP losses; the performance and quality losses are
		// carved out of this.
		double effectiveProdTime = availTime - doTime - donpTime - cpTime;

		double performance = options.getPerformanceOee();
		double quality = options.getQuality();

		// Performance and quality are percentages applied in sequence. With effectiveProdTime 500,
		// performance 90 and quality 98, performanceTime is 0.1 × 500 = 50, qualityTime is 0.02 ×
		// (500 − 50) = 9, and equivalentProdTime is 500 − 9 − 50 = 441.
		double performanceTime = (1 - (performance / 100.0)) * (effectiveProdTime);
		double qualityTime = (1 - (quality / 100.0)) * (effectiveProdTime - performanceTime);
		double equivalentProdTime = effectiveProdTime - qualityTime - performanceTime;

		// Each low end is the top the bar hangs from minus its own size, and chained losses hang
		// from the previous loss's low end. With calendarTime 720, pppTime 20, dceTime 30 and
		// ddlTime 10, lowPpp is 700, lowDce is 670 and lowDdl is 660, so the DDL bar sits directly
		// under the DCE bar.
		double lowPpp = getLowPosition(calendarTime, pppTime);
		double lowDce = getLowPosition(calendarEffTime, dceTime);
		double lowDdl = getLowPosition(lowDce, ddlTime);
		double lowMc = getLowPosition(posibleTime, mcTime);
		double lowMp = getLowPosition(lowMc, mpTime);
		double lowDo = getLowPosition(availTime, doTime);
		double lowDonp = getLowPosition(lowDo, donpTime);
		double lowCp = getLowPosition(lowDonp, cpTime);
		double lowPerf = getLowPosition(effectiveProdTime, performanceTime);
		double lowQa = getLowPosition(lowPerf, qualityTime);

		// Every loss type checked below must have an entry in this map, because each get result is
		// unboxed to boolean and a missing key throws NullPointerException.
		Map<KpiClusterLosOeeType, Boolean> seleccion = options.getTypesMap();

		labelList = new ArrayList<>();

		// Columna 1 - Calendario
		boolean isUsingCalTime = false;
		double production = options.getProduction();
		if (seleccion.get(KpiClusterLosOeeType.PPP) || seleccion.get(KpiClusterLosOeeType.DCE)
				|| seleccion.get(KpiClusterLosOeeType.DDL)) {
			// The calendar total appears whenever any calendar-level loss (PPP, DCE or DDL) is
			// shown, and isUsingCalTime records that for the possible-production column.
			dataset.addPoint(new OeePoint(Keys.Produccion_Calendario, 0, calendarTime, production));
			labelList.add(calendarTime);
			isUsingCalTime = true;
		}
		// Columna 2 - Calendario / PPP
		if (seleccion.get(KpiClusterLosOeeType.PPP)) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_PPP, lowPpp, calendarTime, production));
			labelList.add(pppTime);

			dataset.addPoint(new OeePoint(Keys.Produccion_Calendario_Efectivo, 0, calendarEffTime, production));
			labelList.add(calendarEffTime);
		}

		// Columna 3 - Efectivo / DCE
		// (ya esta calculado el punto de altura base de la columna. Muestra solo un pto)
		if (seleccion.get(KpiClusterLosOeeType.DCE)) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_DCE, lowDce, calendarEffTime, production));
			labelList.add(dceTime);
		}

		// Columna 4 - Efectivo / DDL
		if (seleccion.get(KpiClusterLosOeeType.DDL)) {
			// Spans lowDdl to lowDce, so it stacks under the DCE bar even when DCE itself is
			// hidden.
			dataset.addPoint(new OeePoint(Keys.Perdida_por_DDL, lowDdl, lowDce, production));
			labelList.add(ddlTime);
		}
		// Columna 5 - Posible/Calendario
		if (seleccion.get(KpiClusterLosOeeType.DCE) || seleccion.get(KpiClusterLosOeeType.DDL) || !isUsingCalTime) {
			// Shown unless PPP is the only calendar-level loss selected. When none of PPP, DCE or
			// DDL is selected it becomes the first column, so the dataset and labelList always
			// receive at least one entry.
			dataset.addPoint(new OeePoint(Keys.Produccion_Posible, 0, posibleTime, production));
			labelList.add(posibleTime);
		}

		// Columna 6 - Posible / MC
		if (seleccion.get(KpiClusterLosOeeType.MC)) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_MC, lowMc, posibleTime, production));
			labelList.add(mcTime);
		}
		// Columna 7 - Posible / MP
		if (seleccion.get(KpiClusterLosOeeType.MP)) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_MP, lowMp, lowMc, production));
			labelList.add(mpTime);
		}
		// Columna 8 - Disponible
		if (seleccion.get(KpiClusterLosOeeType.MC) || seleccion.get(KpiClusterLosOeeType.MP)) {
			// The available total is drawn only when one of its own losses, MC or MP, is shown.
			dataset.addPoint(new OeePoint(Keys.Produccion_Disponible, 0, availTime, production));
			labelList.add(availTime);
		}
		// Columna 9 - Disponible / DO
		if (seleccion.get(KpiClusterLosOeeType.DO)) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_DO, lowDo, availTime, production));
			labelList.add(doTime);
		}
		// Columna 10 - Disponible / DONP
		if (seleccion.get(KpiClusterLosOeeType.DONP)) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_DONP, lowDonp, lowDo, production));
			labelList.add(donpTime);
		}
		// Columna 11 - Disponible / CP
		if (seleccion.get(KpiClusterLosOeeType.CP)) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_CP, lowCp, lowDonp, production));
			labelList.add(cpTime);
		}

		// Columna 12 - Efectivo
		if (seleccion.get(KpiClusterLosOeeType.DO) || seleccion.get(KpiClusterLosOeeType.DONP)
				|| seleccion.get(KpiClusterLosOeeType.CP)) {
			dataset.addPoint(new OeePoint(Keys.Produccion_Efectiva, 0, effectiveProdTime, production));
			labelList.add(effectiveProdTime);
		}

		// Columna 13 - Efectivo / Rendimiento
		if (options.isPerformanceOeeSelected()) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_Rendimiento, lowPerf, effectiveProdTime, production));
			labelList.add(performanceTime);
		}

		// Columna 14 - Efectivo / Calidad
		if (options.isQualitySelected()) {
			dataset.addPoint(new OeePoint(Keys.Perdida_por_Calidad, lowQa, lowPerf, production));
			labelList.add(qualityTime);
		}

		// Columna 15 - Equivalente
		if (options.isPerformanceOeeSelected() || options.isQualitySelected()) {
			// Equivalent production is the last column that can be added, so when performance or
			// quality is selected it is what the effective-production label shows.
			dataset.addPoint(new OeePoint(Keys.Produccion_Equivalente, 0, equivalentProdTime, production));
			labelList.add(equivalentProdTime);
		}

		final IntervalBarRenderer renderer = new IntervalBarRenderer();
		// The bar painter receives the dataset's column keys as they stand after every point has
		// been added.
		renderer.setBarPainter(new KpiClusterLosOeeCustomBarPainter(dataset.getColumnKeys(), true));
		renderer.setShadowVisible(false);

		// Definicion de labels en cada columna del chart
		labelList = productionRate(labelList);

		// The generator receives labelList after productionRate has replaced it, so bar labels
		// show time multiplied by the production rate, not raw time.
		KpiClusterLosOeeCustomCategoryItemLabelGenerator generator = new KpiClusterLosOeeCustomCategoryItemLabelGenerator(labelList, false);
		renderer.setBaseItemLabelGenerator(generator);
		renderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.BASELINE_CENTER));
		renderer.setBaseItemLabelsVisible(true);

		// Config axis
		CategoryAxis xAxis = new CategoryAxis("");
		xAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		xAxis.setMaximumCategoryLabelLines(2);

		NumberAxis yAxis = new NumberAxis(Keys.Toneladas);

		String title = Utilities.getString("Produccion_y_Perdidas");
		yAxis.setUpperMargin(0.15);
		CategoryPlot plot = new CategoryPlot(dataset, xAxis, yAxis, renderer);
		// Orientation overrides the label position set above. Vertical keeps labels above the bars
		// with 45-degree category labels; horizontal puts them to the right of the bars with
		// standard category labels.
		if (options.getPlotOrientation() == KpiClusterLosOeeOptions.PLOT_ORIENTATION_VERTICAL) {
			plot.setOrientation(PlotOrientation.VERTICAL);
			xAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
			renderer.setBasePositiveItemLabelPosition(
					new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.BASELINE_CENTER));
		} else {
			plot.setOrientation(PlotOrientation.HORIZONTAL);
			xAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
			renderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.OUTSIDE3, TextAnchor.CENTER_LEFT));
		}

		Font titleFont = new Font("Helvetica", Font.BOLD, 14);
		JFreeChart chart = new JFreeChart(title, titleFont, plot, false);
		tabPlot.add(new ChartPanel(chart));

		// Model tabla
		TableModel tableModel = new TableModel();
		// The model replaces the placeholder built in initComponents and is also installed as the
		// default renderer for Object columns.
		table.setModel(tableModel);
		table.setDefaultRenderer(Object.class, tableModel);
		TableUtilities.configure(table, new int[] {300, 150, 100});

		// Cap. de Prod. - Prod. Efectiva information
		double prod = labelList.get(labelList.size() - 1);
		// Shows the scaled value of the last column added, which is equivalent production only
		// when performance or quality is selected; labelList is never empty here.
		String prodStr = RmesNumberFormat.format(prod);
		labelProdValue.setText(prodStr);
		double cap = options.getProduction() * oee;
		String capStr = RmesNumberFormat.format(cap);
		labelCapValue.setText(capStr);
	}

	/**
	 * Calcula la posición de la altura, considerando la altura ubicada anteriormente
	 */
	private double getLowPosition(double lastValue, double actualValue) {

		// Returns the lower end of a bar hanging from lastValue; the result is negative if
		// actualValue exceeds lastValue.
		double newValue = 0;
		newValue = lastValue - actualValue;

		return newValue;
	}

	/**
	 * Multiplica las alturas de los puntos del cluster por la tasa de produccion
	 */
	private List<Double> productionRate(List<Double> InputList) {

		// Builds a new list with each entry multiplied by options.getProduction(); the input is
		// left unchanged, and an empty input gives an empty list.
		List<Double> outputList = new ArrayList<>();
		double productionRate = options.getProduction();

		for (int i = 0; i < InputList.size(); i++) {
			Double get = InputList.get(i);
			outputList.add(get.doubleValue() * productionRate);
		}

		return outputList;
	}

	////////////////////////////////////////////
	// Clases internas
	////////////////////////////////////////////

	private class TableModel extends MinimalTableModel {

		public String[] getColumnNames() {
			return new String[] {Keys.Propiedad, Keys.get("Produccion"), Keys.get("Porcentaje")};
		}

		public int getRowCount() {
			// Rows follow dataset points one to one, which is why labelList must stay parallel to
			// them.
			return dataset.getPoints().size();
		}

		public Object getValueAt(int rowIndex, int columnIndex) {

			OeePoint point = dataset.getPoints().get(rowIndex);

			switch (columnIndex) {

			case 0:
				return point.getName();
			case 1:
				return labelList.get(rowIndex);
			case 2:
				// Share of the first column, which is the calendar or possible total: with values
				// 700 and 70, the second row shows 0.1. The division is on doubles, so a zero
				// first value gives infinity or NaN instead of an exception.
				return labelList.get(rowIndex) / labelList.get(0);
			default:
				throw new RuntimeException("Columna no soportada: " + columnIndex);
			}
		}

		public Color getBgColor(int rowIndex, int columnIndex) {

			OeePoint point = dataset.getPoints().get(rowIndex);
			// Totals are added with a start of 0 and so come out light gray and bold; a loss whose
			// low end is exactly zero gets the same styling.
			return (point.getStart() == 0) ? Color.LIGHT_GRAY : Color.WHITE;
		}

		public boolean isPercentual(int rowIndex, int columnIndex) {
			return (columnIndex == 2);
		}

		public boolean isBold(int rowIndex, int columnIndex) {

			OeePoint point = dataset.getPoints().get(rowIndex);
			return (point.getStart() == 0);
		}
	}

	/**
	 * Creates placeholder texts and a four-column dummy table model. initI18NResources and
	 * updateForm overwrite the key, value and tab texts and the model, while panelCap stays empty.
	 */
	private void initComponents() {
		panelInfo = new JPanel();
		panelProd = new JPanel();
		labelCapKey = new JLabel();
		jLabel5 = new JLabel();
		labelCapValue = new JLabel();
		jLabel4 = new JLabel();
		jLabel1 = new JLabel();
		labelProdKey = new JLabel();
		jLabel3 = new JLabel();
		labelProdValue = new JLabel();
		jLabel2 = new JLabel();
		panelCap = new JPanel();
		tabbed = new JTabbedPane();
		tabPlot = new JPanel();
		tabData = new JPanel();
		scroll = new JScrollPane();
		table = new JTable();

		setLayout(new BorderLayout());

		panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.Y_AXIS));

		panelProd.setMaximumSize(new Dimension(32767, 30));

		labelCapKey.setText("<Cap._Prod._Real>");
		panelProd.add(labelCapKey);

		jLabel5.setText(":");
		panelProd.add(jLabel5);

		labelCapValue.setText("<cap>");
		panelProd.add(labelCapValue);

		jLabel4.setText("[tons/hrs]");
		panelProd.add(jLabel4);

		jLabel1.setText("     ");
		panelProd.add(jLabel1);

		labelProdKey.setText("<Prod._Efectiva>");
		panelProd.add(labelProdKey);

		jLabel3.setText(":");
		panelProd.add(jLabel3);

		labelProdValue.setText("<prod>");
		panelProd.add(labelProdValue);

		jLabel2.setText("[tons]");
		panelProd.add(jLabel2);

		panelInfo.add(panelProd);

		panelCap.setMaximumSize(new Dimension(32767, 30));
		panelInfo.add(panelCap);

		add(panelInfo, BorderLayout.NORTH);

		tabbed.setTabPlacement(JTabbedPane.BOTTOM);

		tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));
		tabbed.addTab("<Grafico>", tabPlot);

		tabData.setLayout(new BoxLayout(tabData, BoxLayout.LINE_AXIS));

		table.setModel(new DefaultTableModel(
			new Object[][] {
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

		tabData.add(scroll);

		tabbed.addTab("<Datos>", tabData);

		add(tabbed, BorderLayout.CENTER);
	}

	// Variables declaration - do not modify
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel labelCapKey;
	private JLabel labelCapValue;
	private JLabel labelProdKey;
	private JLabel labelProdValue;
	private JPanel panelCap;
	private JPanel panelInfo;
	private JPanel panelProd;
	private JScrollPane scroll;
	private JPanel tabData;
	private JPanel tabPlot;
	private JTabbedPane tabbed;
	private JTable table;
	// End of variables declaration

}
