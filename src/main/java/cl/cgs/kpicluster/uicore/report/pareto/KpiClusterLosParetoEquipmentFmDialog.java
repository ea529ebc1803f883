/*
 * Shows, for one equipment, three Pareto breakdowns (modes, symptoms and causes) over the
 * context's accumulated interval, and exports them to a spreadsheet report. The constructor stores
 * its inputs, builds the Swing widgets, applies localized texts and then runs the calculation
 * synchronously, filling one KpiClusterLosFmSubPanel per tab. The export button opens a save
 * chooser, and getReport reads back each panel's paged chart images and its hours and count
 * tables. initComponents must run first, because initI18NResources and initValues both use the
 * tabs and buttons it creates.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.kpicluster.uicore.report.fm.KpiClusterLosFmSubPanel;
import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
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
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.table.AbstractTableModel;

/**
 * Modal dialog owning the three sub-panels; they are created only in initValues, so getReport
 * depends on construction having completed.
 */
public class KpiClusterLosParetoEquipmentFmDialog extends javax.swing.JDialog {

	private final Window window;
	private final KpiClusterContext context;
	private final Equipment eq;
	/**
	 * Must hold an entry for every ParetoFailureType value: a missing key makes get return null,
	 * and unboxing it in initValues throws NullPointerException.
	 */
	private final Map<ParetoFailureType, Boolean> pftToSelected;
	private final boolean resumeMc;
	private final boolean joinNames;

	/**
	 * These three panels stay null until initValues assigns them; export reads all three.
	 */
	private KpiClusterLosFmSubPanel panelFm;
	private KpiClusterLosFmSubPanel panelSymptom;
	private KpiClusterLosFmSubPanel panelCause;
	private javax.swing.JButton buttonClose;
	private javax.swing.JButton buttonExport;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel tabCause;
	private javax.swing.JPanel tabFm;
	private javax.swing.JPanel tabSymtom;
	private javax.swing.JTabbedPane tabbed;

    public KpiClusterLosParetoEquipmentFmDialog(final Window window,
            final KpiClusterContext context, final Equipment eq, final Map<ParetoFailureType, Boolean> pftToSelected,
            final boolean resumeMc, final boolean joinNames) {
        /* constructores */
        super(window, Keys.get("Modos_de_Falla") + ": " + eq.getName(), ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        this.eq = eq;
        this.pftToSelected = pftToSelected;
        this.resumeMc = resumeMc;
        this.joinNames = joinNames;
        // Widgets first, then their texts, then the computed data, since each later step uses
        // fields set by the earlier one.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        // Indexes 0, 1 and 2 follow the addTab order in initComponents and replace its placeholder
        // titles.
        this.tabbed.setTitleAt(0, Keys.get("Modo"));
        this.tabbed.setTitleAt(1, Keys.get("Sintoma"));
        this.tabbed.setTitleAt(2, Keys.get("Causa"));
        this.buttonExport.setText(Keys.Exportar);
        this.buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        final Chain chain = context.getChain();
        // Both dates passed to the task come from this accumulated interval.
        IInterval intv = context.getData().getAcumInterval();
        // The task takes a list of subsystems; here it holds this single equipment.
        List<Subsystem> taskEqList = new ArrayList<Subsystem>();
        taskEqList.add(this.eq);
        Map<TupleType, Boolean> ttToSelected = new HashMap<TupleType, Boolean>();
        Set<TupleType> ttSet = new HashSet<TupleType>();
        ParetoFailureType[] pfts = ParetoFailureType.values();
        // ttSet keeps the tuple types of the selected failure types and is what the task computes
        // over, while ttToSelected records every type's flag for the panels. If two values share a
        // TupleType, the later one in values() order overwrites the flag, but ttSet still contains
        // it when either was selected.
        for (ParetoFailureType pft : pfts) {
            TupleType tt = pft.getFailureType().getTupleType();
            if (pftToSelected.get(pft)) {
                ttSet.add(tt);
            }
            ttToSelected.put(tt, pftToSelected.get(pft));
        }
        FailureModesCalculateTask task = new FailureModesCalculateTask(
                taskEqList,
                intv.getFromAsDate(),
                intv.getToAsDate(),
                chain,
                ttSet);
        // run is called directly on the current thread, so the constructor does not return until
        // the calculation ends.
        task.run();
        // The three result lists are read only after run has finished.
        List<FmParetoData> fmList = task.getFmParetoDataList();
        List<FmParetoData> symptomList = task.getSymptomParetoDataList();
        List<FmParetoData> causeList = task.getCauseParetoDataList();

        // All three panels get the same selection map and resumeMc flag and differ only in the
        // data list they display.
        this.panelFm = new KpiClusterLosFmSubPanel(window);
        panelFm.updateForm(fmList, ttToSelected, resumeMc);
        tabFm.add(panelFm);
        this.panelSymptom = new KpiClusterLosFmSubPanel(window);
        panelSymptom.updateForm(symptomList, ttToSelected, resumeMc);
        tabSymtom.add(panelSymptom);
        this.panelCause = new KpiClusterLosFmSubPanel(window);
        panelCause.updateForm(causeList, ttToSelected, resumeMc);
        tabCause.add(panelCause);
    }

    public void showMe() {
        // The size comes from the shared plugin dialog size rather than from the pack done in
        // initComponents.
        this.setSize(
                Utilities.getFullSizeForPluginDialog().width,
                Utilities.getFullSizeForPluginDialog().height);
        // A null reference centers the dialog on the screen.
        this.setLocationRelativeTo(null);
        // Because the dialog is modal, this call blocks until the dialog is disposed.
        this.setVisible(true);
    }

	private void export() {
		ExcelFileFilter exFilter = new ExcelFileFilter();
        // The chooser opens in the last folder kept by Configuration, and disabling the accept-all
        // filter leaves the Excel filter as the only choice.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
			// The cast relies on the only installed filter, ExcelFileFilter, being a
			// MesFileFilter.
			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
			// correccion de la extension
			File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
			try {
				// The report is built inside the try, so an ExporterException raised while
				// building or writing it is reported to the user instead of propagating.
				ExportableReport eReport = getReport();
				IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
				exporter.export(file);
				ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (ExporterException ex) {
				Throwable exception = ex.getException();
				// A FileNotFoundException cause gets a specific invalid-file-name message; any
				// other cause shows the exporter's own user message.
				if (exception instanceof FileNotFoundException) {
					ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());
				}
			}
		}
	}

	/**
	 * Adds six sections in a fixed order: mode hours, mode counts, symptom hours, symptom counts,
	 * cause hours and cause counts. Each section adds one decorated image per chart page and then
	 * its table. For example, if panelFm reports 3 time pages, the report starts with 3 images
	 * followed by the Horas table.
	 */
	private ExportableReport getReport() {
		ExportableReport eReport = new ExportableReport();
		String titleReport = Keys.Modos_de_falla;
		String subtitle1 = "";
		String subtitle2 = "";
		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);

		/* Render de imagen */
		BorderImageDecorator decorator = new BorderImageDecorator();

		/* Modos de Fallas */
		boolean isTime = true;
		// Pages are numbered from 1 through totalPages inclusive; with zero pages no image is
		// added, but the table still is.
		int totalPages = panelFm.getTotalPages(isTime);
		for (int i = 1; i <= totalPages; i++) {
			BufferedImage ImgFMHour = panelFm.createBufferedImage(isTime, i);
			ExportableImageUtils.decorate(decorator, ImgFMHour);
			ExportableImage expImgFMHour = ExportableImageCreator.create(ImgFMHour);
			// Each image is set to span the full report width.
			expImgFMHour.setWidth("100%");
			eReport.addExportableObject(expImgFMHour);
		}
		// The table model is cast to AbstractTableModel, so a panel returning any other model type
		// fails here with ClassCastException.
		AbstractTableModel modelFMHour = (AbstractTableModel) panelFm.getSubTable(isTime).getModel();
		// One creator builds all six tables, each with a fresh TableLayer.
		ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
		IExportableObject expTableFMHour = creator.create(Keys.Horas, modelFMHour, new TableLayer());
		eReport.addExportableObject(expTableFMHour);

		/* Cantidades */
		isTime = false;
		totalPages = panelFm.getTotalPages(isTime);
		for (int i = 1; i <= totalPages; i++) {
			BufferedImage imgFMCount = panelFm.createBufferedImage(isTime, i);
			ExportableImageUtils.decorate(decorator, imgFMCount);
			ExportableImage expImgFMCount = ExportableImageCreator.create(imgFMCount);
			expImgFMCount.setWidth("100%");
			eReport.addExportableObject(expImgFMCount);
		}
		AbstractTableModel modelFMCount = (AbstractTableModel) panelFm.getSubTable(isTime).getModel();
		IExportableObject expTableFMCount = creator.create(Keys.Cantidad, modelFMCount, new TableLayer());
		eReport.addExportableObject(expTableFMCount);

		/* Sintomas */
		isTime = true;
		// Same hours-then-counts sequence as above, now read from the symptom panel.
		totalPages = panelSymptom.getTotalPages(isTime);
		for (int i = 1; i <= totalPages; i++) {
			BufferedImage imgSinHour = panelSymptom.createBufferedImage(isTime, i);
			ExportableImageUtils.decorate(decorator, imgSinHour);
			ExportableImage expImgsinHour = ExportableImageCreator.create(imgSinHour);
			expImgsinHour.setWidth("100%");
			eReport.addExportableObject(expImgsinHour);
		}
		AbstractTableModel modelSynHour = (AbstractTableModel) panelSymptom.getSubTable(isTime).getModel();
		IExportableObject expTableSynHour = creator.create(Keys.Horas, modelSynHour, new TableLayer());
		eReport.addExportableObject(expTableSynHour);

		/* Cantidades */
		isTime = false;
		totalPages = panelSymptom.getTotalPages(isTime);
		for (int i = 1; i <= totalPages; i++) {
			BufferedImage imgSinCount = panelSymptom.createBufferedImage(isTime, i);
			ExportableImageUtils.decorate(decorator, imgSinCount);
			ExportableImage expImgsinCount = ExportableImageCreator.create(imgSinCount);
			expImgsinCount.setWidth("100%");
			eReport.addExportableObject(expImgsinCount);
		}
		AbstractTableModel modelSynCount = (AbstractTableModel) panelSymptom.getSubTable(isTime).getModel();
		IExportableObject expTableSynCount = creator.create(Keys.Cantidad, modelSynCount, new TableLayer());
		eReport.addExportableObject(expTableSynCount);

		/* Causas */
		isTime = true;
		// Same sequence again for the cause panel, which closes the report.
		totalPages = panelCause.getTotalPages(isTime);
		for (int i = 1; i <= totalPages; i++) {
			BufferedImage imgCauseHour = panelCause.createBufferedImage(isTime, i);
			ExportableImageUtils.decorate(decorator, imgCauseHour);
			ExportableImage expImgCauseHour = ExportableImageCreator.create(imgCauseHour);
			expImgCauseHour.setWidth("100%");
			eReport.addExportableObject(expImgCauseHour);
		}
		AbstractTableModel modelCauseHour = (AbstractTableModel) panelCause.getSubTable(isTime).getModel();
		IExportableObject expTableCauseHour = creator.create(Keys.Horas, modelCauseHour, new TableLayer());
		eReport.addExportableObject(expTableCauseHour);

		/* Cantidades */
		isTime = false;
		totalPages = panelCause.getTotalPages(isTime);
		for (int i = 1; i <= totalPages; i++) {
			BufferedImage imgCauseCount = panelCause.createBufferedImage(isTime, i);
			ExportableImageUtils.decorate(decorator, imgCauseCount);
			ExportableImage expImgCauseCount = ExportableImageCreator.create(imgCauseCount);
			expImgCauseCount.setWidth("100%");
			eReport.addExportableObject(expImgCauseCount);
		}
		AbstractTableModel modelCauseCount = (AbstractTableModel) panelCause.getSubTable(isTime).getModel();
		IExportableObject expTableCauseCount = creator.create(Keys.Cantidad, modelCauseCount, new TableLayer());
		eReport.addExportableObject(expTableCauseCount);

		return eReport;
	}

	/**
	 * Picks a cell manager by column only and ignores the row: columns 2 and 3 use the
	 * DoubleCellManager, while columns 0, 1 and any column past 3 use the inherited cellManager.
	 */
	private class TableLayer extends ATableLayer {

        protected DoubleCellManager ddlManager = new DoubleCellManager(false);

        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0: return cellManager;
                case 1: return cellManager;
                case 2: return ddlManager;
                case 3: return ddlManager;
                default: return cellManager;
            }
        }
    }

    /**
     * Builds a tabbed pane with three empty tabs in the center and a right-aligned button row in
     * the south. The placeholder texts are replaced by initI18NResources, and pack sizes the
     * dialog before showMe resizes it.
     */
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        tabFm = new javax.swing.JPanel();
        tabSymtom = new javax.swing.JPanel();
        tabCause = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog, the same as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Each tab uses a horizontal BoxLayout so that the single sub-panel added in initValues
        // fills it.
        tabFm.setLayout(new javax.swing.BoxLayout(tabFm, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Modo>", tabFm);

        tabSymtom.setLayout(new javax.swing.BoxLayout(tabSymtom, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Sintoma>", tabSymtom);

        tabCause.setLayout(new javax.swing.BoxLayout(tabCause, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Causa>", tabCause);

        panelCenter.add(tabbed);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        // The listener delegates to a named method so the export logic stays in export.
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }

    /**
     * Disposing also releases the modal block held by setVisible in showMe.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Export runs on the event thread, so the dialog waits while the report is built and written.
     */
    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        export();
    }

}
