/*
 * Shows the OEE report for one los node taken from the selected cluster nodes, hosting a
 * KpiClusterLosOeePanel with Configure and Export buttons below it. Notifier events drive it:
 * CALCULATE replaces the calculator data, SELECTION replaces the node and refreshes the element
 * and error labels, and EXPORT writes the panel's chart and table to a file. Each refresh pushes
 * the current node and options into the panel and asks it to rebuild. The calculator data is never
 * handed to the panel; it only decides whether Configure does anything.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class KpiClusterLosOeeFrame extends JInternalFrame implements RmesNotifierListener {

	private final Window window;
	private KpiClusterCalculatorData data;
	private KpiClusterLosNode losNode;
	private KpiClusterLosOeePanel panelOee;
	private KpiClusterLosOeeOptions options;
	private JButton buttonConfigure;
	private JButton buttonExport;
	private JLabel jLabel;
	private JLabel labelElementKey;
	private JLabel labelElementValue;
	private JLabel labelError;
	private JPanel panelContent;
	private JPanel panelElement;
	private JPanel panelError;
	private JPanel panelNorth;
	private JPanel panelSouth;

	public KpiClusterLosOeeFrame(Window window, KpiClusterCalculatorData data,
			KpiClusterNode[] selectedNodes, List<IIndicator> kpis
			) {

		// The flags make the frame resizable, closable and maximizable but not iconifiable.
		super(Keys.get("OEE"), true, true, true, false);
		this.window = window;
		this.data = data;
		// The node can be null; the panel then shows no tabs.
		losNode = KpiClusterUtils.getLosNode(selectedNodes);
		// Order matters: initComponents creates the labels and buttons that initI18NResources
		// labels, and the panelContent that initValues fills.
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		labelElementKey.setText(Keys.get("Elemento"));
		buttonConfigure.setText(Keys.get("Configurar"));
		buttonExport.setText(Keys.Exportar);
		setFrameIcon(null);

	}

	/**
	 * Overwrites the placeholder texts, creates default options and the report panel, then runs a
	 * first selection pass so the labels and tabs match the constructor's node.
	 */
	private void initValues() {
		labelElementValue.setText("");
		options = new KpiClusterLosOeeOptions();
		panelOee = new KpiClusterLosOeePanel();
		panelContent.add(panelOee);
		nodeSelectionActionPerformed();
	}

	@Override
	public void listen(Object source, String eventName, Map<String, Object> params) {
		// Unknown event names are ignored.
		if ("CALCULATE".equals(eventName)) {
			// The new data is stored but the redraw reuses the current node and options; the data
			// only matters later, to the Configure button.
			data = (KpiClusterCalculatorData) params.get("data");
			updateActionPerformed();
		} else if ("SELECTION".equals(eventName)) {
			Object obj = params.get("nodes");
			// A missing "nodes" entry clears the node instead of keeping the old one.
			losNode = obj != null ? KpiClusterUtils.getLosNode((KpiClusterNode[]) obj) : null;
			nodeSelectionActionPerformed();
		} else if ("EXPORT".equals(eventName)) {
			export();
		}
	}

	/**
	 * Saves the report through a chooser limited to the Excel filter; cancelling does nothing.
	 */
	private void export() {
		ExcelFileFilter exFilter = new ExcelFileFilter();
		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(exFilter);

		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			// The cast relies on the Excel filter being the only choice, since the accept-all
			// filter is turned off.
			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
			// The chooser's file is passed through getExportableFile with the filter's extension,
			// and that result is both given to the factory and written.
			File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
			try {
				ExportableReport eReport = getReport();
				IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
				exporter.export(file);
				ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (ExporterException ex) {
				Throwable exception = ex.getException();
				// A FileNotFoundException wrapped in the exporter error is read as a bad file
				// name; any other failure shows the exporter's own user message.
				if (exception instanceof FileNotFoundException) {
					ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));

				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());
				}
			}
		}
	}

	/**
	 * Builds the report from what is on screen: the element label becomes the subtitle, then the
	 * chart image and the data table are added in that order. It needs the panel to have built its
	 * chart and table through updateForm.
	 */
	private ExportableReport getReport() {
		ExportableReport eReport = new ExportableReport();
		String titleReport = Keys.Analisis_OEE_FPN;
		String subtitle1 = labelElementValue.getText();
		String subtitle2 = "";

		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);

		BorderImageDecorator decorator = new BorderImageDecorator();
		BufferedImage imgOee;

		// The chart is rendered at a fixed 800 by 600 pixels whatever the frame size, then given a
		// border.
		imgOee = panelOee.getChart().createBufferedImage(800, 600);
		ExportableImageUtils.decorate(decorator, imgOee);
		ExportableImage expImgOee = ExportableImageCreator.create(imgOee);
		expImgOee.setWidth("100%");
		eReport.addExportableObject(expImgOee);

		JTable tableOee = panelOee.getTable();
		AbstractTableModel modelOee = (AbstractTableModel) tableOee.getModel();
		ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
		IExportableObject expTableOee = creator.create(Keys.Datos, modelOee, new TableLayer());
		eReport.addExportableObject(expTableOee);

		return eReport;
	}

	/**
	 * Picks a cell formatter per column of the exported table.
	 */
	private class TableLayer extends ATableLayer {

		/**
		 * Both managers take 2 as their first argument and differ only in their flags; column 1
		 * uses the first, column 2 the second.
		 */
		protected DoubleCellManager ddlManager = new DoubleCellManager(2, false);
		protected DoubleCellManager ddlManagerPert = new DoubleCellManager(2, true, true);

		@Override
		public ICellManager getCellManagerAt(final int rowIndex, final int columnIndex) {
			switch (columnIndex) {
			case 0:
				// Column 0 and any column past 2 fall back to the layer's default manager.
				return this.cellManager;
			case 1:
				return this.ddlManager;
			case 2:
				return this.ddlManagerPert;
			default:
				return this.cellManager;
			}
		}
	}

	/**
	 * Always opens at 800 by 600 in the top-left corner.
	 */
	public void showMe() {
		setSize(800, 600);
		setLocation(0, 0);
		setVisible(true);
	}

	private void nodeSelectionActionPerformed() {
		// The utility fills the element name and error text for the current node, which may be
		// null.
		KpiClusterUtils.updateSingleLosInfo(losNode, labelElementValue, labelError);
		updateActionPerformed();
	}

	/**
	 * Options are pushed on every refresh because Configure can swap in a new options object.
	 */
	private void updateActionPerformed() {
		panelOee.setLosNode(losNode);
		panelOee.setOptions(options);
		panelOee.updateForm();
	}

	private void initComponents() {
		this.panelNorth = new JPanel();
		this.panelElement = new JPanel();
		this.labelElementKey = new JLabel();
		this.jLabel = new JLabel();
		this.labelElementValue = new JLabel();
		this.panelError = new JPanel();
		this.labelError = new JLabel();
		this.panelContent = new JPanel();
		this.panelSouth = new JPanel();
		this.buttonConfigure = new JButton();
		this.buttonExport = new JButton();
		this.panelNorth.setLayout(new BorderLayout());
		// 0 is FlowLayout.LEFT; the south panel's 2 is FlowLayout.RIGHT.
		this.panelElement.setLayout(new FlowLayout(0));
		this.labelElementKey.setText("<Elemento>");
		this.panelElement.add(this.labelElementKey);
		this.jLabel.setText(":");
		this.panelElement.add(this.jLabel);
		// Placeholder texts here are replaced by initI18NResources and initValues.
		this.labelElementValue.setText("<element>");
		this.panelElement.add(this.labelElementValue);
		this.panelNorth.add(this.panelElement, "West");
		this.labelError.setForeground(new Color(255, 0, 0));
		this.labelError.setText("<error>");
		this.panelError.add(this.labelError);
		this.panelNorth.add(this.panelError, "East");
		getContentPane().add(this.panelNorth, "North");
		// Axis 2 is BoxLayout.LINE_AXIS.
		this.panelContent.setLayout(new BoxLayout(this.panelContent, 2));
		getContentPane().add(this.panelContent, "Center");
		this.panelSouth.setLayout(new FlowLayout(2));
		this.buttonConfigure.setText("<Configurar>");
		this.buttonConfigure.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				buttonConfigureActionPerformed(evt);
			}
		});

		this.panelSouth.add(this.buttonConfigure);
		this.buttonExport.setText("<Exportar>");
		this.buttonExport.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});

		this.panelSouth.add(this.buttonExport);
		// "Last" is BorderLayout.PAGE_END.
		getContentPane().add(this.panelSouth, "Last");
		pack();
	}

	private void buttonConfigureActionPerformed(final java.awt.event.ActionEvent evt) {
		// Configure is ignored until a calculation has delivered data and a los node is selected.
		if (this.data == null) {
			return;
		}
		if (this.losNode == null) {
			return;
		}
		KpiClusterLosOeeConfigureDialog dialog = new KpiClusterLosOeeConfigureDialog(this.window, this.options);
		// isOk is read right after showMe, so showMe has to return only once the dialog is closed.
		dialog.showMe();
		if (dialog.isOk()) {
			options = dialog.getOptions();
			updateActionPerformed();
		}
	}

	private void buttonExportActionPerformed(final java.awt.event.ActionEvent evt) {
		export();
	}

}
