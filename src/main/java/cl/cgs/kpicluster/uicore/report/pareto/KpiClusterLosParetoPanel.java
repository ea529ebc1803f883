/*
 * Shows a loss Pareto for a list of cluster loss nodes in two tabs, one for hours and one for
 * counts, each holding a KpiClusterLosParetoSubPanel. Notifier events drive it through listen:
 * CONFIGURE opens a dialog that edits the failure-type selection, the resume-MC flag and the
 * join-names flag, UPDATE stores a new node list and redraws, CLEAN clears the nodes and redraws,
 * and EXPORT writes an Excel report. The panel holds the nodes, the selection map and both flags,
 * and updateForm copies them into both subpanels before each redraw. The constructor must build
 * the components first, because the resource and value setup use the tabs it creates.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.rmes.calculators.TypeSelectionDialog;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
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
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.table.AbstractTableModel;

/**
 * Receives events as an RmesNotifierListener and keeps the chart state that both subpanels are
 * drawn from.
 */
public class KpiClusterLosParetoPanel extends JPanel implements RmesNotifierListener {

	private final Window window;
	private final KpiClusterContext context;
	private List<KpiClusterLosNode> losNodes;
	private KpiClusterLosParetoSubPanel hoursPanel;
	private KpiClusterLosParetoSubPanel countPanel;
	private KpiClusterCalculatorData data;
	/**
	 * Maps every ParetoFailureType to whether it is included; a confirmed CONFIGURE dialog
	 * replaces the whole map.
	 */
	private HashMap<ParetoFailureType, Boolean> pftToSelected;
	/**
	 * Both flags only reach the subpanels when updateForm runs.
	 */
	private boolean resumeMc = true;
	private boolean joinNames = false;
	private List<IMesNode> mayorSubsystems = new ArrayList<IMesNode>();

	/**
	 * The order matters: initI18NResources and initValues use tabbed, tabHours and tabCount, which
	 * only exist after initComponents.
	 */
	public KpiClusterLosParetoPanel(Window window, KpiClusterContext context) {
		this.window = window;
		this.context = context;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		// Indices 0 and 1 follow the addTab order in initComponents and replace its placeholder
		// titles.
		tabbed.setTitleAt(0, Keys.get("Horas"));
		tabbed.setTitleAt(1, Keys.get("Cantidad"));
	}

	private void initValues() {
		this.pftToSelected = new HashMap<ParetoFailureType, Boolean>();
		ParetoFailureType[] values = ParetoFailureType.values();
		for (ParetoFailureType pft : values) {
			// By default a failure type is selected only if isMc() returns true for it.
			pftToSelected.put(pft, pft.isMc());
		}
		// The subpanels get 0 and 1, the same indices as the tabs they are added to.
		hoursPanel = new KpiClusterLosParetoSubPanel(window, context, 0,
				Keys.get("Horas"));
		countPanel = new KpiClusterLosParetoSubPanel(window, context, 1,
				Keys.get("Cantidad"));
		tabHours.add(hoursPanel);
		tabCount.add(countPanel);
	}

	@Override
	public void listen(Object source, String eventName,
			Map<String, Object> params) {
		// Event names are compared as exact strings, and any other name is ignored.
		if ("CLEAN".equals(eventName)) {
			cleanActionPerformed();
		} else if ("UPDATE".equals(eventName)) {
			Object obj = params.get("losNodes");
			// A missing "losNodes" entry leaves losNodes null, so updateActionPerformed shows the
			// empty-list warning and draws nothing.
			losNodes = obj != null ? (List<KpiClusterLosNode>) obj : null;
			updateActionPerformed();
		} else if ("CONFIGURE".equals(eventName)) {
			// If "data" is absent, data becomes null and configureActionPerformed returns without
			// opening the dialog.
			data = (KpiClusterCalculatorData) params.get("data");
			configureActionPerformed();
		} else if ("EXPORT".equals(eventName)) {
			export();
		}
	}

	/**
	 * Asks for a target file starting in the last used folder, builds the report from both
	 * subpanels and passes it to an exporter made for the chosen filter; on cancel nothing is
	 * done.
	 */
	public void export() {
		JFileChooser fc = new JFileChooser(Configuration.getInstance()
				.getLastFolder());
		fc.setFileFilter(ExcelFileFilter.getInstance());
		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			ExcelFileFilter fileFilter = (ExcelFileFilter) fc.getFileFilter();
			File file = Utilities.getExportableFile(fc.getSelectedFile(),
					fileFilter.getExtension());
			try {
				ExportableReport eReport = getReport();
				IExporter exporter = ExporterFactory.create(fileFilter,
						eReport, file);
				exporter.export(file);
				ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (ExporterException ex) {
				// The wrapped cause decides the message: a FileNotFoundException gets the
				// invalid-file-name warning, and any other failure shows the exception's own user
				// message.
				Throwable exception = ex.getException();
				if (exception instanceof FileNotFoundException) {
					ModalSuite.showWarn(
							this,
							Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());
				}
			}
		}
	}

	/**
	 * Adds content in a fixed order: the hours chart pages as images, then the hours table, then
	 * the same two parts for counts. The header and title are both the Pareto label, and both
	 * subtitles are empty.
	 */
	private ExportableReport getReport() {
		ExportableReport eReport = new ExportableReport();
		String titleReport = Keys.Pareto;
		String subtitle1 = "";
		String subtitle2 = "";
		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);

		// create and add images
		BorderImageDecorator decorator = new BorderImageDecorator();
		ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
		int totalPages = hoursPanel.getTotalPages();
		// Pages are numbered from 1. Each is rendered at the subpanel's current on-screen size,
		// given a border and stretched to full width. With zero pages no image is added, but the
		// table still is.
		for (int i = 1; i <= totalPages; i++) {
			BufferedImage imgHours = hoursPanel.createBufferedImage(i,
					hoursPanel.getWidth(), hoursPanel.getHeight());
			ExportableImageUtils.decorate(decorator, imgHours);
			ExportableImage expImgHours = ExportableImageCreator
					.create(imgHours);
			expImgHours.setWidth("100%");
			eReport.addExportableObject(expImgHours);
		}
		@SuppressWarnings("unchecked")
		AbstractTableModel modelHours = (AbstractTableModel) hoursPanel
				.getTable().getModel();
		IExportableObject expTableHours = creator.create(Keys.Horas,
				modelHours, new TableLayer(modelHours));
		eReport.addExportableObject(expTableHours);
		// After its pages are rendered, the subpanel is redrawn from its current state.
		hoursPanel.updateForm();

		// count

		totalPages = countPanel.getTotalPages();
		for (int i = 1; i <= totalPages; i++) {
			BufferedImage imgCount = countPanel.createBufferedImage(i,
					countPanel.getWidth(), countPanel.getHeight());
			ExportableImageUtils.decorate(decorator, imgCount);
			ExportableImage expImgCount = ExportableImageCreator
					.create(imgCount);
			expImgCount.setWidth("100%");
			eReport.addExportableObject(expImgCount);
		}
		@SuppressWarnings("unchecked")
		AbstractTableModel modelCount = (AbstractTableModel) countPanel
				.getTable().getModel();
		IExportableObject expTableCount = creator.create(Keys.Cantidad,
				modelCount, new TableLayer(modelCount));
		eReport.addExportableObject(expTableCount);
		countPanel.updateForm();
		return eReport;
	}

	/**
	 * Chooses cell formats for the exported tables by column. Column 0 uses the inherited
	 * cellManager, the last two (percentage and accumulated percentage) DoubleCellManager(true),
	 * and the hours or counts between them DoubleCellManager(false); their number follows the
	 * selected failure types.
	 */
	private class TableLayer extends ATableLayer {

		protected DoubleCellManager ddlManager = new DoubleCellManager(false);
		protected DoubleCellManager ddlManagerPert = new DoubleCellManager(true);
		private final AbstractTableModel model;

		TableLayer(AbstractTableModel model) {
			this.model = model;
		}

		public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
				if (columnIndex == 0) {
					return cellManager;
				}
				// The last two columns are the percentages. For example, with 5 columns, column 0
				// uses the inherited manager, columns 3 and 4 use ddlManagerPert, and columns 1
				// and 2 use ddlManager.
				return columnIndex >= model.getColumnCount() - 2 ? ddlManagerPert : ddlManager;
		}
	}

	/**
	 * Unlike UPDATE, clearing skips validation and pushes a null node list straight to both
	 * subpanels.
	 */
	public void cleanActionPerformed() {
		losNodes = null;
		updateForm();
	}

	private void updateActionPerformed() {
		// Nothing is drawn unless there is at least one node and at least one selected failure
		// type. Each failed check shows its own warning and leaves the subpanels as they were.
		if (losNodes == null || losNodes.isEmpty()) {
			ModalSuite.showWarn(window,
					Keys.get("Agrege_al_menos_un_cluster_a_la_lista"));
			return;
		}
		boolean flag = false;
		Set<Map.Entry<ParetoFailureType, Boolean>> entrySet = pftToSelected
				.entrySet();
		for (Map.Entry<ParetoFailureType, Boolean> e : entrySet) {
			if (e.getValue()) {
				flag = true;
				break;
			}
		}
		if (!flag) {
			ModalSuite.showWarn(window,
					Keys.get("Configure_los_tipos_de_fallas"));
			return;
		}
		updateForm();
	}

	/**
	 * Both subpanels get the same nodes, selection and flags. Each is given all its setters before
	 * its own updateForm, so the redraw uses the new values.
	 */
	private void updateForm() {
		hoursPanel.setLosNodes(losNodes);
		hoursPanel.setPftToSelected(pftToSelected);
		hoursPanel.setResumeMc(resumeMc);
		hoursPanel.setJoinNames(joinNames);
		hoursPanel.updateForm();
		countPanel.setLosNodes(losNodes);
		countPanel.setPftToSelected(pftToSelected);
		countPanel.setResumeMc(resumeMc);
		countPanel.setJoinNames(joinNames);
		countPanel.updateForm();
	}

	private void cleanForm() {
		hoursPanel.cleanForm();
		countPanel.cleanForm();
	}

	private void configureActionPerformed() {
		if (data == null) {
			return;
		}
		// mtts is built in enum order, so mtts[i] is the tuple type of pfts[i], and the dialog
		// sees the current selection keyed by tuple type.
		ParetoFailureType[] pfts = ParetoFailureType.values();
		MesTupleType[] mtts = new MesTupleType[pfts.length];
		Map<MesTupleType, Boolean> mttToSelected = new HashMap<MesTupleType, Boolean>();
		for (int i = 0; i < pfts.length; i++) {
			ParetoFailureType pft = pfts[i];
			mtts[i] = pft.getFailureType().getMesTupleType();
			// If two failure types share a tuple type, the later one's selection overwrites the
			// earlier one in mttToSelected.
			mttToSelected.put(mtts[i], pftToSelected.get(pft));
		}
		TypeSelectionDialog dialog = new TypeSelectionDialog(window, mtts,
				mttToSelected, resumeMc);
		dialog.setCheckResumeMcsVisible(true);
		// The join-names option is not part of TypeSelectionDialog, so it is added to the dialog's
		// options panel as an extra checkbox and read back after the dialog closes.
		JCheckBox checkJoinNames = new JCheckBox(Keys.get2("Unir nombres similares"), joinNames);
		checkJoinNames.setSelected(joinNames);
		JPanel panelJoinNames = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelJoinNames.setMinimumSize(new Dimension(10, 10));
		panelJoinNames.setMaximumSize(new Dimension(2000, 35));
		panelJoinNames.setPreferredSize(new Dimension(2000, 35));
		panelJoinNames.add(checkJoinNames);
		dialog.getPanelOptions().add(panelJoinNames);
		dialog.showMe();
		// Only OK changes state; cancelling keeps the previous selection and flags. The subpanels
		// are not redrawn here, so the new settings show only at the next updateForm, such as
		// after UPDATE or CLEAN.
		if (dialog.isOk()) {
			Map<MesTupleType, Boolean> selection = dialog.getSelection();
			pftToSelected = new HashMap<ParetoFailureType, Boolean>();
			for (ParetoFailureType pft : pfts) {
				MesTupleType type = pft.getFailureType().getMesTupleType();
				// Each failure type takes the dialog's choice for its tuple type, so types that
				// share a tuple type end up with the same value.
				pftToSelected.put(pft, selection.get(type));
			}
			resumeMc = dialog.isResumeMc();
			joinNames = checkJoinNames.isSelected();
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is
	 * always regenerated by the Form Editor.
	 */
	@SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The tab titles set here are placeholders that initI18NResources replaces with localized
        // text.
        tabbed = new JTabbedPane();
        tabHours = new JPanel();
        tabCount = new JPanel();

        // LINE_AXIS layouts let the tabbed pane fill this panel and each subpanel fill its tab.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabHours.setLayout(new BoxLayout(tabHours, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Horas>", tabHours);

        tabCount.setLayout(new BoxLayout(tabCount, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Cantidad>", tabCount);

        add(tabbed);

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel tabCount;
    private JPanel tabHours;
    private JTabbedPane tabbed;
    // End of variables declaration//GEN-END:variables

}
