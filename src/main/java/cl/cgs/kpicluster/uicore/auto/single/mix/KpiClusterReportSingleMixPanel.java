/*
 * Shows the maintenance mix for one los node in two tabs, hours and count, each with a chart above
 * a one-row table, plus an observation text area at the bottom. The constructor builds the Swing
 * layout in initComponents and then replaces its placeholder tab titles and table models in
 * initValues. setModel registers the panel with the model's notifier. updateForm then takes the
 * node and both result maps from the model, pushes them into the chart panels and table models,
 * and refreshes the tables. getChart and getTable give external access to the chart and table of
 * each tab.
 */
package cl.cgs.kpicluster.uicore.auto.single.mix;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.report.mix.KpiClusterLosMixSubChartPanel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;

/**
 * Index 0 means hours and index 1 means count everywhere: tab positions, chart panel modes,
 * getChart and getTable.
 */
public class KpiClusterReportSingleMixPanel extends KpiClusterReportSingleModulePanelAbstract
{
	/** ventana que contendrá el panel */
	private final Window window;
	/** modelo */
	private KpiClusterReportSingleMixModel model;
	/** gráfico */
	private KpiClusterLosMixSubChartPanel mixCharPanelHours;
	/** gráfico */
	private KpiClusterLosMixSubChartPanel mixCharPanelCount;
	/** modelo tabla horas */
	private MixTableModel tableModelHoras;
	/** modelo tabla cantidad */
	private MixTableModel tableModelCantidad;
	/** columnas tabla */
	private String[] colNamesHours =
	{
		Keys.get("Cluster"),
		Keys.get("Disponibilidad"),
		Keys.get("Horas")+" "+Keys.getTypeCode("MC"),
		Keys.get("Horas")+" "+Keys.getTypeCode("MP"),
		Keys.get("Total"),
		"% "+Keys.get("Horas")+" "+Keys.getTypeCode("MC"),
		"% "+Keys.get("Horas")+" "+Keys.getTypeCode("MP")
	};
	/** columnas tabla */
	private String[] colNamesCount =
	{
		Keys.get("Cluster"),
		Keys.get("Disponibilidad"),
		Keys.get("Cantidad")+" "+Keys.getTypeCode("MC"),
		Keys.get("Cantidad")+" "+Keys.getTypeCode("MP"),
		Keys.get("Total"),
		"% "+Keys.get("Cantidad")+" "+Keys.getTypeCode("MC"),
		"% "+Keys.get("Cantidad")+" "+Keys.getTypeCode("MP")
	};
	// Creates new form KpiClusterReportSingleMixPanel
	public KpiClusterReportSingleMixPanel(Window window)
	{
		// Order matters, because initValues sets titles, models and renderers on components that
		// initComponents creates; swapping the calls would hit null fields.
		this.window = window;
		initComponents();
		initValues();
	}

	/** inicia valores */
	private void initValues()
	{
		// hours
		tabbedPane.setTitleAt(0, Keys.Horas);
		// graph
		mixCharPanelHours = new KpiClusterLosMixSubChartPanel(window,0,Keys.Horas);
		// The chart panel goes into the LINE_AXIS holder that initComponents put in the center of
		// the hours tab.
		panelHorasAreaChart.add(mixCharPanelHours);
		// table
		tableModelHoras = new MixTableModel(colNamesHours);
		// Replaces the four-column placeholder model from initComponents; MixTableModel's column
		// classes decide which of the two renderers below each cell uses.
		tableHoras.setModel(tableModelHoras);
		// DoublePer02 columns (1, 5 and 6) get a two-decimal converter with its boolean option on,
		// and Double02 columns (2 to 4) get a plain two-decimal converter, both right-aligned.
		tableHoras.setDefaultRenderer(DoublePer02.class,new LabelCellRenderer(new DoubleRmesConverter(2,true),SwingConstants.RIGHT));
		tableHoras.setDefaultRenderer(Double02.class,new LabelCellRenderer(new DoubleRmesConverter(2),SwingConstants.RIGHT));
		TableUtilities.setDefaultActions(tableHoras);
		// quantity
		tabbedPane.setTitleAt(1, Keys.Cantidad);
		// graph
		mixCharPanelCount = new KpiClusterLosMixSubChartPanel(window,1,Keys.Cantidad);
		panelCantidadAreaChart.add(mixCharPanelCount);
		// table
		tableModelCantidad = new MixTableModel(colNamesCount);
		tableCantidad.setModel(tableModelCantidad);
		tableCantidad.setDefaultRenderer(DoublePer02.class,new LabelCellRenderer(new DoubleRmesConverter(2,true),SwingConstants.RIGHT));
		// Count columns 2 to 4 use zero decimals here, whereas the hours table shows them with
		// two.
		tableCantidad.setDefaultRenderer(Double02.class,new LabelCellRenderer(new DoubleRmesConverter(0),SwingConstants.RIGHT));
		// obs
		Utilities.setTitledBorderText(panelSouth,Keys.Observaciones + " " + Keys.get("Mix_de_Mantencion"));
		textareaObs.setLineWrap(true);
		// Caps the observation text through a LimitedCharacterRow document built with 500.
		textareaObs.setDocument(new LimitedCharacterRow(500));
	}

	/**
	 * establece modelo
	 *
	 * @param model de datos
	 */
	public void setModel(KpiClusterReportSingleMixModel model)
	{
		this.model = model;
		// updateForm reads this model, so setModel must be called before any update.
		this.model.getNotifier().addListener(this);
	}

	/**
	 * actualiza gráfico con los resultados
	 */
	@Override
	public void updateForm()
	{
		// Both tabs show this same node, and its name goes after a newline in each chart title.
		KpiClusterLosNode losNode = model.getOutput().getLosNode();
		// horas
		mixCharPanelHours.setData(model.getLosNodes(),model.getDataHoras());
		mixCharPanelHours.getChart().setTitle(Keys.get("Mix_Mantenimiento_Correctivo_y_Preventivo_por_Horas") + "\n" + losNode.getName());
		// Font sizing is reapplied on every update, before updateChart redraws the chart.
		setFontSize((CategoryPlot)mixCharPanelHours.getChart().getPlot());
		mixCharPanelHours.updateChart();
		// The table needs the node, which sets its row count, and the map before
		// fireTableDataChanged; with no node set, it shows zero rows.
		tableModelHoras.setLosNode(losNode);
		tableModelHoras.setData(model.getDataHoras());
		tableModelHoras.fireTableDataChanged();
		// cantidad
		mixCharPanelCount.setData(model.getLosNodes(),model.getDataCantidad());
		mixCharPanelCount.getChart().setTitle(Keys.get("Mix_Mantenimiento_Correctivo_y_Preventivo_por_Cantidad") + "\n" + losNode.getName());
		setFontSize((CategoryPlot)mixCharPanelCount.getChart().getPlot());
		mixCharPanelCount.updateChart();
		tableModelCantidad.setLosNode(losNode);
		tableModelCantidad.setData(model.getDataCantidad());
		tableModelCantidad.fireTableDataChanged();
	}

	@Override
	public JFreeChart getChart(int index)
	{
		// Only indexes 0 and 1 exist; any other index throws.
		switch(index)
		{
			case 0:
				return mixCharPanelHours.getChart();
			case 1:
				return mixCharPanelCount.getChart();
			default:
				throw new IllegalArgumentException("Sin chart para index: " + index);
		}
	}

	@Override
	public JTable getTable(int index)
	{
		// Uses the same indexes as getChart, so 0 returns the hours table and 1 the count table.
		switch(index)
		{
			case 0:
				return tableHoras;
			case 1:
				return tableCantidad;
			default:
				throw new IllegalArgumentException("Sin chart para index: " + index);
		}
	}

	/** tabla general */
	private class MixTableModel extends AbstractTableModel
	{
		/**
		 * Fixed column headers, one per value shown.
		 */
		private final String[] colNames;
		/**
		 * The single node whose row is shown; null until the first updateForm.
		 */
		private KpiClusterLosNode losNode;
		/**
		 * Result map from the model, looked up with losNode for each cell.
		 */
		private Map<KpiClusterLosNode,double[]> map;

		public MixTableModel(String[] colNames)
		{
			this.colNames = colNames;
		}

		private void setLosNode(KpiClusterLosNode losNode)
		{
			this.losNode = losNode;
		}

		private void setData(Map<KpiClusterLosNode,double[]> map)
		{
			this.map = map;
		}

		@Override
		public int getRowCount()
		{
			// At most one row: zero before any node is set, one after.
			return losNode != null ? 1 : 0;
		}

		@Override
		public int getColumnCount()
		{
			return colNames.length;
		}

		@Override
		public String getColumnName(int col)
		{
			return colNames[col];
		}

		@Override
		public Class<?> getColumnClass(int col)
		{
			// The returned class selects the renderer registered in initValues; column 0, a
			// String, uses the table's default renderer.
			switch(col)
			{
				case 0:
					return String.class;
				case 1:
					return DoublePer02.class;
				case 2:
					return Double02.class;
				case 3:
					return Double02.class;
				case 4:
					return Double02.class;
				case 5:
					return DoublePer02.class;
				case 6:
					return DoublePer02.class;
				default:
					throw new RmesColumnNotSupportedRuntimeException(col);
			}
		}

		@Override
		public Object getValueAt(int rowIndex,int columnIndex)
		{
			// The array is looked up again for every cell. Columns 1 to 6 read entries 0 to 5, so
			// the array must hold at least six values; for example, column 5 returns values[4].
			// rowIndex is not needed because there is only one row.
			double[] values = map.get(losNode);
			switch(columnIndex)
			{
				case 0:
					return losNode.getName();
				case 1: // availability
					return values[0];
				case 2: // corrective
					return values[1];
				case 3: // preventive
					return values[2];
				case 4: // total
					return values[3];
				case 5: // % corrective
					return values[4];
				case 6: // % preventive
					return values[5];
				default:
					throw new RmesColumnNotSupportedRuntimeException(columnIndex);
			}
		}
	}

	/**
	 * establece el tamaño de la fuente de los ejes
	 *
	 * @param plot del grafico
	 */
	private void setFontSize(CategoryPlot plot)
	{
		// Derives a 13-point version of the domain axis tick font and applies it to both axes. The
		// range axis therefore also takes the domain axis's font family and style.
		Font font = plot.getDomainAxis().getTickLabelFont();
		font = font.deriveFont(13F);
		plot.getDomainAxis().setTickLabelFont(font);
		plot.getRangeAxis().setTickLabelFont(font);
	}

	@Override
	public String getObservacion()
	{
		// Returns whatever the user typed, within the document's limit.
		return textareaObs.getText();
	}

	/**
	 * Each tab is a BorderLayout panel with a chart holder in the center and a scrolled table to
	 * the south, with the observation area south of the whole panel. The titles and table models
	 * set here are placeholders that initValues replaces.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		panelCenter = new JPanel();
		tabbedPane = new JTabbedPane();
		panelHorasArea = new JPanel();
		panelHorasAreaChart = new JPanel();
		panelHorasAreaTable = new JPanel();
		scrollHoras = new JScrollPane();
		tableHoras = new JTable();
		panelCantidadArea = new JPanel();
		panelCantidadAreaChart = new JPanel();
		panelCantidadAreaTable = new JPanel();
		scrollCantidad = new JScrollPane();
		tableCantidad = new JTable();
		panelSouth = new JPanel();
		scrollObs = new JScrollPane();
		textareaObs = new JTextArea();
		setLayout(new BorderLayout());
		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
		panelHorasArea.setLayout(new BorderLayout());
		panelHorasAreaChart.setLayout(new BoxLayout(panelHorasAreaChart, BoxLayout.LINE_AXIS));
		panelHorasArea.add(panelHorasAreaChart, BorderLayout.CENTER);
		panelHorasAreaTable.setLayout(new BoxLayout(panelHorasAreaTable, BoxLayout.LINE_AXIS));
		// Fixes the table's scroll pane at 453 by 60, while the chart holder in the center takes
		// the rest of the tab.
		scrollHoras.setPreferredSize(new Dimension(453, 60));
		tableHoras.setModel(new DefaultTableModel(new Object[][]
		{
			{null, null, null, null},
			{null, null, null, null},
			{null, null, null, null},
			{null, null, null, null}
		}, new String[]
		{
			"Title 1", "Title 2", "Title 3", "Title 4"
		}));
		scrollHoras.setViewportView(tableHoras);
		panelHorasAreaTable.add(scrollHoras);
		panelHorasArea.add(panelHorasAreaTable, BorderLayout.SOUTH);
		// Tab position 0; initValues gives it its real title with setTitleAt(0, ...).
		tabbedPane.addTab("<Hours>", panelHorasArea);
		panelCantidadArea.setLayout(new BorderLayout());
		panelCantidadAreaChart.setLayout(new BoxLayout(panelCantidadAreaChart, BoxLayout.LINE_AXIS));
		panelCantidadArea.add(panelCantidadAreaChart, BorderLayout.CENTER);
		panelCantidadAreaTable.setLayout(new BoxLayout(panelCantidadAreaTable, BoxLayout.LINE_AXIS));
		scrollCantidad.setPreferredSize(new Dimension(453, 60));
		tableCantidad.setModel(new DefaultTableModel(new Object[][]
		{
			{null, null, null, null},
			{null, null, null, null},
			{null, null, null, null},
			{null, null, null, null}
		}, new String[]
		{
			"Title 1", "Title 2", "Title 3", "Title 4"
		}));
		scrollCantidad.setViewportView(tableCantidad);
		panelCantidadAreaTable.add(scrollCantidad);
		panelCantidadArea.add(panelCantidadAreaTable, BorderLayout.SOUTH);
		// Tab position 1, whose title initValues sets with setTitleAt(1, ...).
		tabbedPane.addTab("<Count>", panelCantidadArea);
		panelCenter.add(tabbedPane);
		add(panelCenter, BorderLayout.CENTER);
		// The empty border gives no visible line, and initValues sets the title text again through
		// Utilities.setTitledBorderText.
		panelSouth.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Observaciones>"));
		panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.LINE_AXIS));
		textareaObs.setColumns(20);
		textareaObs.setRows(5);
		scrollObs.setViewportView(textareaObs);
		panelSouth.add(scrollObs);
		add(panelSouth, BorderLayout.SOUTH);
	}//GEN-END:initComponents
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel panelCantidadArea;
	private JPanel panelCantidadAreaChart;
	private JPanel panelCantidadAreaTable;
	private JPanel panelCenter;
	private JPanel panelHorasArea;
	private JPanel panelHorasAreaChart;
	private JPanel panelHorasAreaTable;
	private JPanel panelSouth;
	private JScrollPane scrollCantidad;
	private JScrollPane scrollHoras;
	private JScrollPane scrollObs;
	private JTabbedPane tabbedPane;
	private JTable tableCantidad;
	private JTable tableHoras;
	private JTextArea textareaObs;
	// End of variables declaration//GEN-END:variables
}
