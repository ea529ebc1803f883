/*
 * Shows OEE and FPN charts for one LOS node taken from the selected cluster nodes, and exports the
 * visible chart and its tables to a spreadsheet. The constructor builds the widgets, sets
 * translated texts, then creates the options and the chart panel. Selection, recalculation and
 * export requests arrive through listen, which updates the shared losNode and data fields. Every
 * refresh ends in updateActionPerformed, which hands the current node and options to the panel so
 * it can rebuild its tabs.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.table.AbstractTableModel;

public class KpiClusterLosOeeFrame extends JInternalFrame implements
		RmesNotifierListener {

	private final Window window;
	private final KpiClusterContext context;

	private KpiClusterCalculatorData data;
	private KpiClusterLosNode losNode;
	private KpiClusterLosOeePanel panelOee;
	private KpiClusterLosOeeOptions options;

	public KpiClusterLosOeeFrame(Window window, KpiClusterContext context,
			KpiClusterCalculatorData data, KpiClusterNode[] selectedNodes,
			List<IIndicator> kpis) {
		// Arguments are title, resizable, closable, maximizable and iconifiable, so the frame
		// cannot be iconified.
		super(Keys.get("OEE"), true, true, true, false);
		this.window = window;
		this.context = context;
		this.data = data;

		// The resolved node may be null; the panel then shows no tabs and the configure handler
		// returns early.
		this.losNode = KpiClusterUtils.getLosNode(selectedNodes);
		
		// The order matters: initComponents creates the labels and panels the next two calls use,
		// and initValues must come last because it creates panelOee before the first refresh needs
		// it.
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources(){
		labelElementKey.setText(Keys.get("Elemento"));
		buttonConfigure.setText(Keys.get("Configurar"));
		buttonExport.setText(Keys.Exportar);
		// A null icon removes the icon from the frame's title bar.
		this.setFrameIcon(null);
	}
	
	private void initValues() {
		labelElementValue.setText("");

		// The options must exist before the first refresh, because nodeSelectionActionPerformed
		// passes them to the panel.
		options = new KpiClusterLosOeeOptions();
		panelOee = new KpiClusterLosOeePanel(window, context);
		panelContent.add(panelOee);

		// First refresh, using the node resolved in the constructor.
		nodeSelectionActionPerformed();
		// With the button hidden, the configure dialog is not offered here, so the default options
		// stay in effect.
		buttonConfigure.setVisible(false);
	}

	@Override
	public void listen(Object source, String eventName,
			Map<String, Object> params) {
		// Only data is replaced; the node is not resolved again, so the panel redraws from the
		// node it already holds.
		if ("CALCULATE".equals(eventName)) {
			data = (KpiClusterCalculatorData) params.get("data");
			updateActionPerformed();
		} else if ("SELECTION".equals(eventName)) {
			// A missing "nodes" entry clears the node and the view; any other value must be a
			// KpiClusterNode[] or the cast throws.
			Object obj = params.get("nodes");
			losNode = obj != null ? KpiClusterUtils.getLosNode((KpiClusterNode[]) obj) : null;
			nodeSelectionActionPerformed();
		} else if ("EXPORT".equals(eventName)) {
			// Does the same as the export button.
			this.export();
		}
	}

	private void export() {
		
		// Only the Excel filter is offered, and the dialog opens in the folder the configuration
		// remembers.
		ExcelFileFilter exFilter = new ExcelFileFilter();
		JFileChooser fc = new JFileChooser(Configuration.getInstance()
				.getLastFolder());
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(exFilter);

		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			// The cast works because the only filter offered is an ExcelFileFilter used as a
			// MesFileFilter.
			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
			// The target file is built from the chosen file and the filter's extension.
			File file = Utilities.getExportableFile(fc.getSelectedFile(),
					fileFilter.getExtension());

			try {
				ExportableReport eReport = getReport();

				IExporter exporter = ExporterFactory.create(fileFilter,
						eReport, file);
				exporter.export(file);
				ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);

			} catch (ExporterException ex) {
				// ExporterException wraps the underlying cause. A FileNotFoundException becomes an
				// "invalid file name" warning, and any other cause shows the exception's own user
				// message. Exceptions of other types are not caught here.
				Throwable exception = ex.getException();
				
				if (exception instanceof FileNotFoundException){
					ModalSuite
						.showWarn(this,
							Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());
				}
			}
		}
	}

	private ExportableReport getReport() {
		ExportableReport eReport = new ExportableReport();

		// The same text is used as both header and title. The subtitle repeats the element label,
		// and the second subtitle stays empty.
		String titleReport = Keys.Analisis_OEE_FPN;
		String subtitle1 = labelElementValue.getText();
		String subtitle2 = "";

		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);

		BorderImageDecorator decorator = new BorderImageDecorator();
		// The chart is rendered at the fixed export size, not at its on-screen size, then bordered
		// through the decorator.
		BufferedImage imgOee = panelOee.getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
		ExportableImageUtils.decorate(decorator, imgOee);
		ExportableImage expImgOee = ExportableImageCreator.create(imgOee);
		// A width of 100% makes the image span the report width.
		expImgOee.setWidth("100%");
		eReport.addExportableObject(expImgOee);
		
		// The detail table, getTable(true), is exported first with TableLayer, then the summary
		// table with TableLayer2. Both are titled Keys.Datos, and each model must be an
		// AbstractTableModel for the cast.
		eReport.addExportableObject(ExportableTableCreator.create(Keys.Datos,
				(AbstractTableModel) panelOee.getTable(true).getModel(),
				new KpiClusterLosOeeFrame.TableLayer()));		
		eReport.addExportableObject(ExportableTableCreator.create(Keys.Datos,
				(AbstractTableModel) panelOee.getTable(false).getModel(),
				new KpiClusterLosOeeFrame.TableLayer2()));
		return eReport;
	}
	
	/**
	 * Formats columns of the detail table. Column 0 and any column beyond 2 use the inherited
	 * cellManager. Column 1 uses a double manager with 2 decimals, and column 2 uses the manager
	 * built with the extra true, true flags.
	 */
	private class TableLayer extends ATableLayer {
		protected DoubleCellManager ddlManager = new DoubleCellManager(2, false);
		protected DoubleCellManager ddlManagerPert = new DoubleCellManager(2,
				true, true);

		@Override
		public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
			switch (columnIndex) {
			case 0:
				return cellManager;
			case 1:
				return ddlManager;
			case 2:
				return ddlManagerPert;
			default:
				return cellManager;
			}
		}
	}

	/**
	 * Formats columns of the summary table. Only column 1 gets the flagged two-decimal double
	 * manager; all other columns use the inherited cellManager.
	 */
	private class TableLayer2 extends ATableLayer {
		protected DoubleCellManager ddlManagerPert = new DoubleCellManager(2,
				true, true);

		@Override
		public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
			switch (columnIndex) {
			case 0:
				return cellManager;
			case 1:
				return ddlManagerPert;
			default:
				return cellManager;
			}
		}
	}

	/**
	 * Sets a fixed 800x600 size at the top-left corner, replacing the size that pack() chose.
	 */
	public void showMe() {
		this.setSize(800, 600);
		this.setLocation(0, 0);
		this.setVisible(true);
	}

	private void nodeSelectionActionPerformed() {
		// Fills the element label and the error label from the node (null included) before the
		// charts are rebuilt.
		KpiClusterUtils.updateSingleLosInfo(losNode, labelElementValue,
				labelError);
		updateActionPerformed();
	}

	private void updateActionPerformed() {
		// The options object is shared by reference with the panel, so the panel always reads the
		// frame's current settings.
		panelOee.setLosNode(losNode);
		panelOee.setOptions(options);
		panelOee.updateForm();
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		panelNorth = new javax.swing.JPanel();
		panelElement = new javax.swing.JPanel();
		labelElementKey = new javax.swing.JLabel();
		jLabel = new javax.swing.JLabel();
		labelElementValue = new javax.swing.JLabel();
		panelError = new javax.swing.JPanel();
		labelError = new javax.swing.JLabel();
		panelContent = new javax.swing.JPanel();
		panelSouth = new javax.swing.JPanel();
		buttonConfigure = new javax.swing.JButton();
		buttonExport = new javax.swing.JButton();

		panelNorth.setLayout(new java.awt.BorderLayout());

		panelElement.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.LEFT));

		// Placeholder text, replaced in initI18NResources; the element value placeholder is
		// cleared in initValues.
		labelElementKey.setText("<Elemento>");
		panelElement.add(labelElementKey);

		jLabel.setText(":");
		panelElement.add(jLabel);

		labelElementValue.setText("<element>");
		panelElement.add(labelElementValue);

		panelNorth.add(panelElement, java.awt.BorderLayout.WEST);

		// Pure red (255, 0, 0) for messages written by updateSingleLosInfo.
		labelError.setForeground(new java.awt.Color(255, 0, 0));
		labelError.setText("<error>");
		panelError.add(labelError);

		panelNorth.add(panelError, java.awt.BorderLayout.EAST);

		getContentPane().add(panelNorth, java.awt.BorderLayout.NORTH);

		// LINE_AXIS lays out along the line, so the single panel added in initValues fills the
		// center area.
		panelContent.setLayout(new BoxLayout(
				panelContent, BoxLayout.LINE_AXIS));

		getContentPane().add(panelContent, java.awt.BorderLayout.CENTER);

		panelSouth.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.RIGHT));

		buttonConfigure.setText("<Configurar>");
		buttonConfigure.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonConfigureActionPerformed(evt);
			}
		});

		panelSouth.add(buttonConfigure);

		buttonExport.setText("<Exportar>");
		buttonExport.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});

		panelSouth.add(buttonExport);

		getContentPane().add(panelSouth, java.awt.BorderLayout.PAGE_END);

		pack();
	}
		
	private void buttonConfigureActionPerformed(java.awt.event.ActionEvent evt) {
			
			// Both data and a node are required; otherwise the click does nothing.
			if(data == null)
				return;
			
			if (losNode == null)
				return;
			
			// The dialog gets the current options. Reading isOk right after showMe relies on
			// showMe returning only once the dialog has closed.
			KpiClusterLosOeeConfigureDialog dialog = new KpiClusterLosOeeConfigureDialog(
					window, options);
			dialog.showMe();

			if (dialog.isOk()) {
				// Options are replaced and the charts rebuilt only when the dialog was confirmed;
				// a cancel leaves everything unchanged.
				options = dialog.getOptions();
				updateActionPerformed();
			}
		}

	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
		this.export();
	}

	private javax.swing.JButton buttonConfigure;
	private javax.swing.JButton buttonExport;
	private javax.swing.JLabel jLabel;
	private javax.swing.JLabel labelElementKey;
	private javax.swing.JLabel labelElementValue;
	private javax.swing.JLabel labelError;
	private javax.swing.JPanel panelContent;
	private javax.swing.JPanel panelElement;
	private javax.swing.JPanel panelError;
	private javax.swing.JPanel panelNorth;
	private javax.swing.JPanel panelSouth;
	//</editor-fold>
}
