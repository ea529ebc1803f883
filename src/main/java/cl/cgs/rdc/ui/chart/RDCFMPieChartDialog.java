/*
 * Shows one failure mode's accumulated hours per subsystem in an application-modal dialog, as a
 * pie chart above a three-column table, and can export both to a file. The constructor stores the
 * failure mode and the subsystem-to-hours map, builds the widgets, then sets up labels, the chart
 * and the table model. The dialog appears only when showMe is called. A color per subsystem is
 * chosen once when the dataset is first built, and both the pie slices and the table's color
 * column read it, so they stay matched. The name/nickname radios relabel the slices and refresh
 * the table, and export writes the chart image and table into an Excel or HTML report.
 */
package cl.cgs.rdc.ui.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.HtmlFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.ColorCellRenderer;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Dialogo modal que contiene un grafico de torta con el total de horas por subsistemas para una determinada FM
 */
@SuppressWarnings("serial")
public class RDCFMPieChartDialog extends JDialog {

	/**
	 * Created in initValues over dataset; its plot keeps slice colors keyed by slice label, so
	 * each relabel must set them again.
	 */
	private JFreeChart pieChart;
	private DefaultPieDataset dataset;
	/**
	 * Kept by reference; its key set gives the table's row count and, through iteration order,
	 * which subsystem each row shows.
	 */
	private final Map<Subsystem, Double> acumMap; // datos usados por la fm y usados por paso de creacion del grafico
	private final FailureModeRf fm; // failuremode a la que se le va a calcular el grafico
	private TableSsModel tableModel;

	/**
	 * Copy of the map's keys taken at construction; only the first dataset build walks it.
	 */
	private List<Subsystem> ssList;

	/**
	 * Filled once in createDataset and not changed afterwards, so a subsystem keeps its color
	 * across relabeling and in the table.
	 */
	private final Map<Subsystem, Color> ssColorMap = new HashMap<Subsystem, Color>();

	/** Creates new form RDCFMPieChartDialog */
	public RDCFMPieChartDialog(Window parent, FailureModeRf fm, Map<Subsystem, Double> acumMap) {
		super(parent, Dialog.ModalityType.APPLICATION_MODAL);
		this.fm = fm;
		this.acumMap = acumMap;
		this.ssList = new ArrayList<Subsystem>(acumMap.keySet());

		// initComponents must run first, because initValues sets texts, actions and the model on
		// the widgets it creates.
		initComponents();
		initValues();
	}

	private void initValues() {
		setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());

		setTitle(Keys.get("Detalle_por_equipo"));
		buttonExport.setText(Keys.Exportar);
		buttonClose.setText(Keys.Cerrar);
		radioName.setText(Keys.get("Nombres"));
		radioNick.setText(Keys.get("Nickname"));

		// grupo de checkbox radio
		ButtonGroup buttonGroupMode = new ButtonGroup();
		// Grouping makes the radios mutually exclusive, so updateForm and the table can pick the
		// label from radioName alone.
		buttonGroupMode.add(radioName);
		buttonGroupMode.add(radioNick);

		// Names are the starting label, matching the slice keys createDataset uses.
		radioName.setSelected(true);

		// Both radios trigger the same full rebuild; the label mode is read from the selection
		// state, not from which button fired.
		radioName.setAction(new SimpleAction("nombres") {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateForm();
			}
		});

		radioNick.setAction(new SimpleAction("nicks") {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateForm();
			}
		});

		// dataset
		dataset = new DefaultPieDataset();

		// titulo del chart
		pieChart = ChartFactory.createPieChart(fm.getName(), dataset, true, true, false);

		// Must run after pieChart exists, since it sets section colors on the chart's plot.
		createDataset();
		
		pieChart.setBackgroundPaint(Color.white);  // color de fondo del grafico completo
		// The legend is hidden; the table's color column carries the same color-to-subsystem
		// pairing.
		pieChart.getLegend().setVisible(false);
		((PiePlot) pieChart.getPlot()).setShadowPaint(null);
		pieChart.getPlot().setBackgroundPaint(Color.white); // color de fondo de panel

		
		ChartPanel chartPane = new ChartPanel(pieChart);
		
		// grafico de torta
		panelChartArea.add(chartPane);

		// tabla, modelo
		tableModel = new TableSsModel();
		// Replaces the placeholder four-column model set in initComponents.
		table.setModel(tableModel);
		table.setDefaultRenderer(Color.class, new ColorCellRenderer()); // renderer celda de color
		// Column classes from TableSsModel pick these renderers: a color swatch for column 0 and
		// right-aligned hours for column 2.
		table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT)); // renderer celda de Double
	}

	public void showMe() {
		setSize(600, 700);

		// The fractions of the 600-pixel width give about 24, 300 and 276 pixels for the color,
		// subsystem and hours columns.
		TableUtilities.setWidthAsPercentages(this.getWidth(), table, new double[] { 0.04, 0.50, 0.46 });
		// The chart gets three quarters of the split's height, and the same share of any extra
		// space when the dialog is resized.
		splitPane.setDividerLocation(0.75);
		splitPane.setResizeWeight(0.75);

		setLocationRelativeTo(null);
		// As the dialog is application-modal, this call blocks until the dialog is closed.
		setVisible(true);
	}

	/**
	 * Crea el dataset del pie chart y le asigna un color a cada división.
	 */
	private void createDataset() {
		// creo el dataset del chart
		for (Subsystem ss : ssList) {
			// Slices are keyed by name; two subsystems with the same name end in one slice holding
			// the later value and color, while each keeps its own entry in ssColorMap.
			dataset.setValue(ss.getName(), acumMap.get(ss));

			// A random color per subsystem, stored so relabeling and the table reuse it.
			Color color = ColorSpectrumFactory.random();
			ssColorMap.put(ss, color);
			((PiePlot) pieChart.getPlot()).setSectionPaint(ss.getName(), color);
		}
	}

	/**
	 * Actualiza la informacion al cambiar nombre por nick.
	 */
	private void updateForm() {
		// Clearing first drops slices under the old label; otherwise name-keyed and nickname-keyed
		// slices would both remain.
		dataset.clear();
		for (Subsystem ss : acumMap.keySet()) {
			// Same hours under the chosen label; the stored color is set again because section
			// colors are keyed by label, not by subsystem.
			dataset.setValue(radioName.isSelected() ? ss.getName() : ss.getNickname(), acumMap.get(ss));
			((PiePlot) pieChart.getPlot()).setSectionPaint(radioName.isSelected() ? ss.getName() : ss.getNickname(), ssColorMap.get(ss));
		}

		// Redraws the table so column 1 shows the new label.
		tableModel.fireTableDataChanged();
	}

	/**
	 * Modelo de datos para la JTable de RDCFMPieChartDialog.
	 * La jtable se mapea:
	 * 1) columna color => el color de la división del pie pertinente a la fila de dicha columna.
	 * 2) columna nombre subsistema => el nombre del subsistema asociado a la fila.
	 * 3) columna valor => el valor de horas que ocupa el subsistema para la FM dada.
	 * 
	 */
	private class TableSsModel extends AbstractTableModel {

		@Override
		public int getRowCount() {
			return acumMap.size();
		}

		@Override
		public int getColumnCount() {
			return 3;
		}

		@Override
		public Class<?> getColumnClass(int columnIndex) {
			// These classes select the renderers registered in initValues for the color and hours
			// columns.
			switch (columnIndex) {
			case 0:
				return Color.class;
			case 1:
				return String.class;
			case 2:
				return Double.class;
			default:
				return Object.class;
			}
		}

		@Override
		public String getColumnName(int column) {
			// The color column has an empty header.
			switch (column) {
			case 1:
				return Keys.Subsistema;
			case 2:
				return Keys.Horas;
			default:
				return "";
			}
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			// Row i is the i-th key in the map's iteration order, copied out of the key set on
			// each call; this is the same order the slices were added in.
			Subsystem ss = (Subsystem) acumMap.keySet().toArray()[rowIndex];
			switch (columnIndex) {
			case 0:
				return ssColorMap.get(ss);
			case 1:
				return radioName.isSelected() ? ss.getName() : ss.getNickname();
			case 2:
				return acumMap.get(ss);

			default:
				return "";
			}
		}
	}

	/**
	 * TODO ver si el codigo ocupado aqui de export puede ser aprovechado con los
	 * metodos homologos.
	 */
	private void export() {
		// The report is built with the dialog title and then given the failure mode name as its
		// title; both subtitles stay empty.
		String titleReport = getTitle();

		String subtitle1 = "";
		String subtitle2 = "";

		ExportableReport eReport = new ExportableReport(titleReport);
		eReport.setTitle(fm.getName());
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);

		// creacion de imagen
		ExportableImage pieImg = ExportableImageCreator.create(pieChart, 800, 600);

		List<BufferedImage> imageList = new ArrayList<BufferedImage>();
		imageList.add(pieImg.getImage());

		try {
			// The wait cursor is set before the chooser opens and is reset in finally on every
			// path, including cancel and errors.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// The chooser opens in the last folder stored in the configuration.
			JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
			FileFilter ff;

			ff = new ExcelFileFilter(); // setear esto como filefilter por defecto
			fc.addChoosableFileFilter(new HtmlFileFilter());
			// With no accept-all option the selected filter is always the Excel or HTML one, which
			// the cast to MesFileFilter below relies on.
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileFilter(ff);

			// Cancelling the chooser skips the export and shows no message.
			if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();

				File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

				// The chart image, rendered above at a fixed 800 by 600 pixels whatever the
				// on-screen size, is added before the table data.
				eReport.addExportableObject(ExportableImageCreator.create(pieImg.getImage()));
				new ExportableTableCreator();
				eReport.addExportableObject(ExportableTableCreator.create(Keys.Datos, table, new int[] { 0 }, true));

				// The exporter is chosen from the selected filter, so the same report is written
				// in the chosen format.
				IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
				exporter.export(file);

				// Shown only when export returns without throwing.
				Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
			}

		} catch (ExporterException ex) {
			Throwable exception = ex.getException();
			// A wrapped FileNotFoundException is reported as an invalid file name; any other
			// exporter failure shows the exporter's own user message.
			if (exception instanceof FileNotFoundException) {
				Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				return;
			} else {
				Utilities.showWarn(this, ex.getUserMsg());
				return;
			}
		} catch (Exception ex) {
			// Any other exception is shown in full.
			Utilities.showException(this, ex);
			return;

		} finally {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		}
	}

	private class TableLayer extends ATableLayer {
		protected StringCellManager strManager = new StringCellManager();
		protected DoubleCellManager ddlManager = new DoubleCellManager(false);

		@Override
		public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
			switch (columnIndex) {
			case 0:
				return strManager;
			case 1:
				return ddlManager;
			default:
				return strManager;
			}
		}
	}

	/**
	 * Lays out a vertical split with the chart panel on top and the table in a scroll pane below,
	 * plus a right-aligned bar with the radios and buttons; texts set here are placeholders
	 * replaced in initValues.
	 */
	private void initComponents() {

		panelMain = new javax.swing.JPanel();
		splitPane = new javax.swing.JSplitPane();
		panelChartArea = new javax.swing.JPanel();
		panelTableArea = new javax.swing.JPanel();
		jScrollPane = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		panelBottom = new javax.swing.JPanel();
		radioName = new javax.swing.JRadioButton();
		radioNick = new javax.swing.JRadioButton();
		buttonExport = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();

		// Closing from the window frame disposes the dialog, the same as the close button.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.LINE_AXIS));

		splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

		panelChartArea.setLayout(new javax.swing.BoxLayout(panelChartArea, javax.swing.BoxLayout.LINE_AXIS));
		// In a vertical split the left component is the top one.
		splitPane.setLeftComponent(panelChartArea);

		panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.LINE_AXIS));

		table.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
				{ null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		jScrollPane.setViewportView(table);

		panelTableArea.add(jScrollPane);

		splitPane.setRightComponent(panelTableArea);

		panelMain.add(splitPane);

		getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

		panelBottom.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		radioName.setText("<nombre>");
		panelBottom.add(radioName);

		radioNick.setText("<nick>");
		panelBottom.add(radioNick);

		buttonExport.setText("<aceptar>");
		buttonExport.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});
		panelBottom.add(buttonExport);

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelBottom.add(buttonClose);

		getContentPane().add(panelBottom, java.awt.BorderLayout.SOUTH);

		// Sizes to preferred sizes; showMe later sets a fixed 600 by 700.
		pack();
	}

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
		export();

	}

	private javax.swing.JButton buttonClose;
	private javax.swing.JButton buttonExport;
	private javax.swing.JScrollPane jScrollPane;
	private javax.swing.JPanel panelBottom;
	private javax.swing.JPanel panelChartArea;
	private javax.swing.JPanel panelMain;
	private javax.swing.JPanel panelTableArea;
	private javax.swing.JRadioButton radioName;
	private javax.swing.JRadioButton radioNick;
	private javax.swing.JSplitPane splitPane;
	private javax.swing.JTable table;

}
