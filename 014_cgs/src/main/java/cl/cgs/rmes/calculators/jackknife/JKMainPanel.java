/*
 * Builds the Jack Knife calculator screen: a checkable subsystem tree on the left of a split pane,
 * and four tabs on the right (data report, dispersion, failure-mode dispersion, cause dispersion),
 * each backed by a model built on the shared JackKnifeContext. Checking tree nodes writes the
 * selection into the context and refreshes all four models. Removing subsystems from any tab
 * unchecks them in the tree and refreshes the other three panels. The calculate action calls back
 * into done or error; done enables export, which writes a PDF, an Excel file or a generic report
 * built from the selected tab.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerGoto;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartPanel;

/**
 * Passed as the listener to JackKnifeCalculateAction, so a finished calculation arrives through
 * done and a failed one through error.
 */
public class JKMainPanel extends JPanel implements JackKnifeCalculateAction.ActionListener {

	/**
	 * Owner for child dialogs, chart drilldown and error warnings; it is also handed to the
	 * calculate action.
	 */
	private final Window window;
	/**
	 * Shared state that every tab model reads; tree check events write the selected subsystems
	 * into it.
	 */
	private final JackKnifeContext context;
	private MesNodeTTPanel panelTree;
	private JKReportPanel panelReport;
	private RmesLabelNotCalculatedYet labelNcy;
	private JKDispersionPanel panelDispersion;
	private JKDispersionFmPanel panelDispersionFm;
	private JKDispersionCausasPanel panelDispersionCausas;
	/**
	 * One model per tab; each is built from the same context and is refreshed with fireUpdate
	 * whenever the selection changes.
	 */
	private JKReportPanelModel modelReport;
	private JKDispersionPanelModel modelDispersion;
	private JKDispersionFmPanelModel modelDispersionFm;
	private JKDispersionCausasPanelModel modelDispersionCausas;

	/**
	 * The order matters: initComponents creates the widgets that initI18NResources and initValues
	 * then use, so calling either of them first would hit null fields.
	 */
	public JKMainPanel(Window window, JackKnifeContext context) {
		this.window = window;
		this.context = context;
		initComponents();
		initI18NResources();
		initValues();
	}

	/**
	 * Tab titles are set by index, so indices 0 to 3 must match the addTab order in
	 * initComponents; they replace the placeholder titles set there.
	 */
	private void initI18NResources() {
		buttonCalculate.setText(Keys.Calcular);
		buttonExport.setText(Keys.Exportar);
		tabbed.setTitleAt(0, Keys.Datos);
		tabbed.setTitleAt(1, Keys.get("Dispersion"));
		tabbed.setTitleAt(2, Keys.get("Dispersion_Modos_de_Falla"));
		tabbed.setTitleAt(3, Keys.get("Dispersion_Causas"));
	}

	private void initValues() {
		// The tree is rooted at the chain's root subsystem and then filled with the chain's nodes.
		SimpleSubsystemTTModel ttmodel = new SimpleSubsystemTTModel(context.getChain().getRootSubsystem());
		panelTree = new MesNodeTTPanel(this, ttmodel, true);
		panelTree.showList(context.getChain());
		panelLeft.add(panelTree);
		splitPane.setOneTouchExpandable(true);

		modelReport = new JKReportPanelModel(context);
		panelReport = new JKReportPanel(modelReport);
		panelTabDatosArea.add(panelReport);
		// A goto request from any tab selects that subsystem in the tree, so the user can see
		// where it sits.
		modelReport.addGotoListener(new RmesListenerGoto() {

			public void actionGoto(Subsystem ss) {
				panelTree.getTreeTable().setSelectedNode(ss);
			}
		});
		// When rows are removed in the report tab, the same subsystems are unchecked in the tree
		// and the other three tabs redraw; each tab below wires the same pattern with its own
		// sibling set.
		modelReport.addRemoveListener(new RmesListenerRemove() {

			public void actionRemove(List<Subsystem> removedSubsystems) {
				updateTreeTable(removedSubsystems);
				panelDispersion.updateForm();
				panelDispersionFm.updateForm();
				panelDispersionCausas.updateForm();
			}
		});

		modelDispersion = new JKDispersionPanelModel(context);
		panelDispersion = new JKDispersionPanel(window, modelDispersion);
		panelTabDispersionArea.add(panelDispersion);
		modelDispersion.addGotoListener(new RmesListenerGoto() {

			public void actionGoto(Subsystem ss) {
				panelTree.getTreeTable().setSelectedNode(ss);
			}
		});
		modelDispersion.addRemoveListener(new RmesListenerRemove() {

			public void actionRemove(List<Subsystem> removedSubsystems) {
				updateTreeTable(removedSubsystems);
				panelReport.updateForm();
				panelDispersionFm.updateForm();
				panelDispersionCausas.updateForm();
			}
		});

		// DRILLDOWN: conecta listener de click del chart
		final ChartPanel cp = panelDispersion.getPanelChart().getChartPanel();
		new JKDispersionDrilldownHelper(window, context).install(cp);

		modelDispersionFm = new JKDispersionFmPanelModel(context);
		panelDispersionFm = new JKDispersionFmPanel(window, modelDispersionFm, this);
		panelTabDispersionFmArea.add(panelDispersionFm);
		modelDispersionFm.addGotoListener(new RmesListenerGoto() {

			public void actionGoto(Subsystem ss) {
				panelTree.getTreeTable().setSelectedNode(ss);
			}
		});
		modelDispersionFm.addRemoveListener(new RmesListenerRemove() {

			public void actionRemove(List<Subsystem> removedSubsystems) {
				updateTreeTable(removedSubsystems);
				panelReport.updateForm();
				panelDispersion.updateForm();
				panelDispersionCausas.updateForm();
			}
		});

		modelDispersionCausas = new JKDispersionCausasPanelModel(context);
		panelDispersionCausas = new JKDispersionCausasPanel(window, modelDispersionCausas, this);
		panelTabDispersionCausasArea.add(panelDispersionCausas);
		modelDispersionCausas.addGotoListener(new RmesListenerGoto() {

			public void actionGoto(Subsystem ss) {
				panelTree.getTreeTable().setSelectedNode(ss);
			}
		});
		modelDispersionCausas.addRemoveListener(new RmesListenerRemove() {

			public void actionRemove(List<Subsystem> removedSubsystems) {
				updateTreeTable(removedSubsystems);
				panelReport.updateForm();
				panelDispersion.updateForm();
				panelDispersionFm.updateForm();
			}
		});

		TTObject treeTable = panelTree.getTreeTable();
		treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// nodesArray and checksArray are parallel and only the first n entries are read. Each node
		// is cast to Subsystem, so the tree must hold only subsystems. Checked nodes are added to
		// the context selection and unchecked ones are removed. After the whole batch, all four
		// models refresh once rather than once per node.
		treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {

			public void actionCheck(int n, IMesNode[] nodesArray, boolean[] checksArray) {
				for (int i = 0; i < n; i++) {
					Subsystem ss = (Subsystem) nodesArray[i];
					boolean check = checksArray[i];
					if (check) {
						context.addSelectedSs(ss);
					} else {
						context.removeSelectedSs(ss);
					}
				}
				modelReport.fireUpdate();
				modelDispersion.fireUpdate();
				modelDispersionFm.fireUpdate();
				modelDispersionCausas.fireUpdate();
			}
		});

		// setAction reconfigures the button from the action's properties, so the calculation runs
		// through JackKnifeCalculateAction rather than the empty click handler.
		buttonCalculate.setAction(new JackKnifeCalculateAction(window, context, this));
		labelNcy = new RmesLabelNotCalculatedYet();
		// Inserted at index 0 so the not-calculated notice sits before the calculate button; done
		// hides it.
		panelButtonsEast.add(labelNcy, 0);

		// Starts selected to match the tree, which is visible at startup; the toggle action then
		// shows or hides the split pane's tree side.
		toggleTree.setSelected(true);
		toggleTree.setMargin(new Insets(1, 1, 1, 1));
		toggleTree.setAction(new RmesToggleTreeVisibleAction(splitPane));

		// Export and the chart update buttons stay disabled until done reports a finished
		// calculation.
		buttonExport.setEnabled(false);
		panelDispersion.getButtonUpdate().setEnabled(false);
		panelDispersionFm.getButtonUpdate().setEnabled(false);
	}

	/**
	 * Lets the hosting dialog append its own buttons, such as the close button, to this bar.
	 */
	public JPanel getPanelButtonsEast() {
		return panelButtonsEast;
	}

	/**
	 * Unchecks each removed subsystem, then fires one full data change so the tree table repaints
	 * once for the whole list.
	 */
	private void updateTreeTable(List<Subsystem> removedSubsystems) {
		ATTModel ttmodel = panelTree.getTreeTable().getTreeTableModel();
		for (Subsystem ss : removedSubsystems) {
			ttmodel.check(ss, false);
		}
		ttmodel.fireTableDataChanged();
	}

	/**
	 * Asks for a target file, confirms any overwrite, then fills a shared data bundle and sends it
	 * to the PDF exporter, the Excel exporter or a generic exporter chosen by the selected filter.
	 */
	private void export() {
		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		PdfFileFilter pdfFilter = new PdfFileFilter();
		ExcelFileFilter excelFilter = new ExcelFileFilter();
		fc.addChoosableFileFilter(excelFilter);
		// Excel is added as an extra choice, while PDF is preselected as the default filter.
		fc.setFileFilter(pdfFilter);
		int opt = fc.showSaveDialog(this);
		if (opt == JFileChooser.APPROVE_OPTION) {
			final MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
			// The chosen filter's extension is passed along with the picked file to build the file
			// that is actually written.
			final File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
			// The overwrite prompt appears only when the file already exists; cancelling it
			// returns before anything is written.
			boolean go = efile.exists() ? Utilities.showOkCancel(this,
					Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar) : true;
			if (!go) {
				return;
			}
			try {
				// Title is the root subsystem's name; both dispersion charts and the report table
				// go in, so the PDF and Excel exporters read from the same bundle.
				JKPdfExporterDataImpl data = new JKPdfExporterDataImpl();
				data.setComponent(this);
				data.setTitle(context.getChain().getRootSubsystem().getName());
				data.setInterval(context.getInterval());
				data.setPanelJk(panelDispersion.getPanelChart());
				data.setPanelJkFm(panelDispersionFm.getDispersionPanel());
				data.setTableData(panelReport.getTable());

				// The PDF path shows two dialogs in turn, layout options and then footer;
				// cancelling either one returns silently with no message.
				if (filter.equals(pdfFilter)) {
					ExportConfigDialog ed = new ExportConfigDialog(window, true, true,
							MainConfig.getInstance().getActualFlavor().isAndina());
					ed.showMe();
					if (!ed.isOk()) {
						return;
					}
					PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
					footerConfig.showMe();
					if (!footerConfig.isOk()) {
						return;
					}

					data.setVertical(ed.isVertical());
					data.setHasLogo(ed.hasLogo());
					data.setHasTemplate(ed.hasVertImg());
					new JKPdfExporter(data).export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
				} else {
					if (filter.equals(excelFilter)) {
						new JKExcelExporter(data).export(efile, filter);
					} else {
						// Any other MesFileFilter goes through the generic factory, with a report
						// built from whichever tab is selected.
						ExportableReport eReport = getReport();
						IExporter exporter = ExporterFactory.create(filter, eReport, efile);
						exporter.export(efile);
					}
				}
				// The success message is shown only when no ExporterException was thrown; other
				// exception types are not caught here.
				Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (ExporterException ex) {
				ex.printStackTrace();
				Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
			}
		}
	}

	/**
	 * Builds a report whose name and title come from the same key, with an empty subtitle and
	 * dates taken from the context interval. Its content depends on the selected tab: tab 0 gives
	 * the data table laid out with JackKnifeTableLayer, and tabs 1 to 3 give that tab's plot
	 * followed by its table. Any other index, such as -1 when no tab is selected, returns null.
	 */
	private ExportableReport getReport() {
		ExportableReport report = new ExportableReport(Utilities.getString("Reporte_Jack_Knife"));
		report.setTitle(Utilities.getString("Reporte_Jack_Knife"));
		report.setSubtitle("");
		report.setFrom(context.getInterval().getFromAsDate());
		report.setTo(context.getInterval().getToAsDate());
		ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
		switch (tabbed.getSelectedIndex()) {
			case 0:
				// The cast requires the report table's model to extend AbstractTableModel.
				IExportableObject eTable = creator.create(Keys.Jack_Knife,
						(AbstractTableModel) panelReport.getTable().getModel(),
						new JackKnifeTableLayer());
				report.addExportableObject(eTable);
				break;
			case 1:
				report.addExportableObject(panelDispersion.getPanelChart().createReportPlot());
				report.addExportableObject(panelDispersion.getPanelChart().createReportTable());
				break;
			case 2:
				report.addExportableObject(panelDispersionFm.getDispersionPanel().createReportPlot());
				report.addExportableObject(panelDispersionFm.getDispersionPanel().createReportTable());
				break;
			case 3:
				report.addExportableObject(panelDispersionCausas.getDispersionPanel().createReportPlot());
				report.addExportableObject(panelDispersionCausas.getDispersionPanel().createReportTable());
				break;
			default:
				return null;
		}
		return report;
	}

	public JackKnifeChartPanel getJkChartPanel() {
		return panelDispersion.getPanelChart();
	}

	/**
	 * Returns the failure-mode tab's chart panel, the same one passed to the exporters as the
	 * second chart.
	 */
	public JackKnifeChartPanel getJkChartFMPanel() {
		return panelDispersionFm.getDispersionPanel();
	}

	public JKReportPanel getPanelData() {
		return panelReport;
	}

	public JKDispersionFmPanel getPanelDispersionFm() {
		return panelDispersionFm;
	}

	public JButton getButtonCalculate() {
		return buttonCalculate;
	}

	/**
	 * Applies the shared button styling: margins for this panel, export, refresh and calculate
	 * looks, and the button bar's size.
	 */
	public void setSuite() {
		ButtonSuite style = new ButtonSuite();
		style.setMargin(this);
		style.paintExportButton(buttonExport);
		style.paintRefreshButton(panelDispersion.getButtonUpdate());
		style.paintRefreshButton(panelDispersionFm.getButtonUpdate());
		style.paintCalculateButton(buttonCalculate);
		style.setPanelButtonsDimension(panelButtons);
	}

	/**
	 * Success callback from the calculate action: enables export and the two chart update buttons,
	 * hides the not-calculated label and refreshes three of the models.
	 */
	public void done() {
		buttonExport.setEnabled(true);
		panelDispersion.getButtonUpdate().setEnabled(true);
		panelDispersionFm.getButtonUpdate().setEnabled(true);
		labelNcy.setVisible(false);
		modelReport.fireUpdate();
		modelDispersion.fireUpdate();
		modelDispersionFm.fireUpdate();
	}

	/**
	 * Failure callback: prints the stack trace and shows the given message with the window as
	 * owner.
	 */
	public void error(Exception ex, String userMsg) {
		ex.printStackTrace();
		Utilities.showWarn(window, userMsg);
	}
	/**
	 * Widgets created in initComponents and wired or relabelled later in initValues and
	 * initI18NResources.
	 */
	private JButton buttonCalculate;
	private JButton buttonExport;
	private JPanel mainPanel;
	private JPanel panelButtons;
	private JPanel panelButtonsEast;
	private JPanel panelButtonsWest;
	private JPanel panelCenter;
	private JPanel panelJKData;
	private JPanel panelLeft;
	private JPanel panelTabDatosArea;
	private JPanel panelTabDispersionArea;
	private JPanel panelTabDispersionCausasArea;
	private JPanel panelTabDispersionFmArea;
	private JSplitPane splitPane;
	private JTabbedPane tabbed;
	private JToggleButton toggleTree;

	@SuppressWarnings("unchecked")
	private void initComponents() {
		panelCenter = new JPanel();
		splitPane = new JSplitPane();
		panelLeft = new JPanel();
		mainPanel = new JPanel();
		panelJKData = new JPanel();
		tabbed = new JTabbedPane();
		panelTabDatosArea = new JPanel();
		panelTabDispersionArea = new JPanel();
		panelTabDispersionFmArea = new JPanel();
		panelTabDispersionCausasArea = new JPanel();
		panelButtons = new JPanel();
		panelButtonsWest = new JPanel();
		toggleTree = new JToggleButton();
		panelButtonsEast = new JPanel();
		buttonCalculate = new JButton();
		buttonExport = new JButton();

		setLayout(new BorderLayout());

		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

		// Initial width in pixels of the tree side of the split.
		splitPane.setDividerLocation(350);

		panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));
		splitPane.setLeftComponent(panelLeft);

		mainPanel.setLayout(new BorderLayout());

		panelJKData.setLayout(new BoxLayout(panelJKData, BoxLayout.LINE_AXIS));

		panelTabDatosArea.setLayout(new BoxLayout(panelTabDatosArea, BoxLayout.LINE_AXIS));
		// Tabs are added in the order data, dispersion, failure mode, cause; getReport and
		// initI18NResources depend on these indices.
		tabbed.addTab("<Datos>", panelTabDatosArea);

		panelTabDispersionArea.setLayout(new BoxLayout(panelTabDispersionArea, BoxLayout.LINE_AXIS));
		tabbed.addTab("<dispersion>", panelTabDispersionArea);

		panelTabDispersionFmArea.setLayout(new BoxLayout(panelTabDispersionFmArea, BoxLayout.LINE_AXIS));
		tabbed.addTab("<DisperisonFM>", panelTabDispersionFmArea);

		panelTabDispersionCausasArea.setLayout(new BoxLayout(panelTabDispersionCausasArea, BoxLayout.LINE_AXIS));
		tabbed.addTab("<Disperison Causa>", panelTabDispersionCausasArea);

		panelJKData.add(tabbed);

		mainPanel.add(panelJKData, BorderLayout.CENTER);

		splitPane.setRightComponent(mainPanel);

		panelCenter.add(splitPane);

		add(panelCenter, BorderLayout.CENTER);

		panelButtons.setLayout(new BorderLayout());

		toggleTree.setText("<>");
		toggleTree.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				toggleTreeActionPerformed(evt);
			}
		});
		panelButtonsWest.add(toggleTree);
		panelButtons.add(panelButtonsWest, BorderLayout.WEST);

		buttonCalculate.setText("<Calcular>");
		buttonCalculate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				buttonCalculateActionPerformed(evt);
			}
		});
		panelButtonsEast.add(buttonCalculate);

		buttonExport.setText("<Exportar>");
		buttonExport.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});
		panelButtonsEast.add(buttonExport);

		panelButtons.add(panelButtonsEast, BorderLayout.EAST);

		add(panelButtons, BorderLayout.SOUTH);
	}

	/**
	 * Left empty; the work is done by the action installed in initValues.
	 */
	private void buttonCalculateActionPerformed(ActionEvent evt) {
	}

	/**
	 * Export runs only when at least one tree node is checked; otherwise only a warning is shown.
	 */
	private void buttonExportActionPerformed(ActionEvent evt) {
		if (panelTree.getTreeTable().getSelectedNodesChecked().size() < 1) {
			Utilities.showWarn(this, Utilities.getString("Sin_subsistemas_seleccionados"));
		} else {
			export();
		}
	}

	/**
	 * Left empty; showing and hiding the tree is handled by the toggle's action.
	 */
	private void toggleTreeActionPerformed(ActionEvent evt) {
	}
}
