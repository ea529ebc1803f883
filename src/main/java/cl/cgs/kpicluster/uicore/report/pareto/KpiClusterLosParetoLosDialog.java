/*
 * Shows an application-modal dialog with two tabs. Each tab holds a
 * KpiClusterLosParetoSubsystemPanel built from the same window, context, subsystem list and
 * options. The hours tab's panel is created with index 0 and the count tab's panel with index 1.
 * The constructor builds the Swing widgets, then sets the translated titles, then creates and
 * fills the panels; each step needs the one before it. On export, getReport renders every page of
 * each panel as a bordered image and then appends that panel's table. The inner TableLayer picks
 * how each column of those tables is formatted.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.common.Subsystem;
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
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.table.AbstractTableModel;

public class KpiClusterLosParetoLosDialog extends JDialog {

	/**
	 * Kept only so initValues can pass the same parent window, context, subsystems and options to
	 * both panels.
	 */
	private final Window 						window;
	private final KpiClusterContext				context;
	private final List<Subsystem> 				ssList;
	private final Map<ParetoFailureType, Boolean> pftToSelected;
	private final boolean 						resumeMc;
	private final boolean 						joinNames;

	/**
	 * Created in initValues, not in initComponents; getReport reads page counts, images and tables
	 * from both, so exporting relies on initValues having run.
	 */
	private KpiClusterLosParetoSubsystemPanel pnlHours;
	private KpiClusterLosParetoSubsystemPanel pnlCount;

	public KpiClusterLosParetoLosDialog(Window window, KpiClusterContext context, List<Subsystem> ssList, Map<ParetoFailureType, Boolean> pftToSelected, boolean resumeMc, boolean joinNames) {
		super(window, Keys.get("Subsistemas"), ModalityType.APPLICATION_MODAL);
		this.window 		= window;
		this.context 		= context;
		this.ssList 		= ssList;
		this.pftToSelected  = pftToSelected;
		this.resumeMc 		= resumeMc;
		this.joinNames 		= joinNames;
		// Must run first: it creates tabbed, the buttons and the two tab panels that
		// initI18NResources and initValues use.
		initComponents();

		initI18NResources();
		initValues();
	}


	private void initI18NResources() {
		setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
		// Titles are set by position, so tab 0 must be the one holding tabTime and tab 1 the one
		// holding tabCount, as added in initComponents.
		tabbed.setTitleAt(0, Keys.get("Horas"));
		tabbed.setTitleAt(1, Keys.get("Cantidad"));
		buttonExport.setText(Keys.Exportar);
		buttonClose.setText(Keys.Cerrar);
	}

	private void initValues() {	

		// Only the fourth argument and the label differ between the two panels (0 here, 1 below);
		// all other arguments are shared.
		pnlHours = new KpiClusterLosParetoSubsystemPanel(window, context, ssList, 0, Keys.get("Horas"));
		pnlHours.setPftToSelected(pftToSelected);
		pnlHours.setResumeMc(resumeMc);
		pnlHours.setJoinNames(joinNames);
		// The three setters run before updateForm, so anything updateForm reads from them is
		// already in place.
		pnlHours.updateForm();
		tabTime.add(pnlHours);

		pnlCount = new KpiClusterLosParetoSubsystemPanel(window, context, ssList, 1, Keys.get("Cantidad"));
		pnlCount.setPftToSelected(pftToSelected);
		pnlCount.setResumeMc(resumeMc);
		pnlCount.setJoinNames(joinNames);
		pnlCount.updateForm();
		tabCount.add(pnlCount);
	}

	public void showMe() {
		// Sized to the full plugin-dialog size and centred on screen; because the dialog is
		// application modal, setVisible(true) blocks the caller until the dialog is disposed.
		setSize(Utilities.getFullSizeForPluginDialog().width, Utilities.getFullSizeForPluginDialog().height);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public void export() {
		// Opens in the last folder stored in Configuration with the Excel filter; any answer other
		// than approve leaves the method without effect.
		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		fc.setFileFilter(ExcelFileFilter.getInstance());
		int option = fc.showSaveDialog(this);	    
		if (option == JFileChooser.APPROVE_OPTION) {    	
			ExcelFileFilter fileFilter = (ExcelFileFilter)fc.getFileFilter();
			// The chosen file and the filter's extension are combined before the exporter is
			// created for that file.
			File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
			try {

				ExportableReport eReport = getReport();		
				IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
				exporter.export(file);					
				ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);			    

			} catch (ExporterException ex) {
				// The wrapped cause picks the message: a FileNotFoundException shows the
				// invalid-file-name warning, and any other cause shows the exception's own user
				// message.
				Throwable exception = ex.getException();
				if (exception instanceof java.io.FileNotFoundException) {
					ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());	
				}			             
			}
		}		
	}

	private ExportableReport getReport() {   	 
		ExportableReport eReport = new ExportableReport();
		String titleReport = Keys.Pareto;
		// Both subtitles stay empty, and the header and title share the Pareto label.
		String subtitle1 = "";
		String subtitle2 = "";

		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);      	
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);

		BorderImageDecorator decorator = new BorderImageDecorator();
		ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();

		int totalPages = pnlHours.getTotalPages();
		// Pages run from 1 through totalPages inclusive, so a count of 0 adds no hours image.
		// Example: 3 pages add three images in page order, each bordered and set to full width.
		for (int i = 1; i <= totalPages; i++) {
			// Hours pages render at the fixed export width and height from KpiClusterUtils.
			BufferedImage imgHours = pnlHours.createBufferedImage(i, KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);	
			ExportableImageUtils.decorate(decorator, imgHours);
			ExportableImage expImgHours = ExportableImageCreator.create(imgHours);		
			expImgHours.setWidth("100%");
			eReport.addExportableObject(expImgHours);
		}

		AbstractTableModel modelHours = (AbstractTableModel)pnlHours.getTable().getModel();		
		// Added after the hours images, so the report order is hours images, hours table, count
		// images, count table.
		IExportableObject expTableHours = creator.create(Keys.Horas, modelHours, new TableLayer(pnlHours.getTable().getColumnCount()));
		eReport.addExportableObject(expTableHours);

		totalPages = pnlCount.getTotalPages();		
		for (int i = 1; i <= totalPages; i++) {
			// Count pages render at the panel's current on-screen width and height, not at the
			// KpiClusterUtils export size.
			BufferedImage imgCount = pnlCount.createBufferedImage(i, pnlCount.getWidth(), pnlCount.getHeight());
			ExportableImageUtils.decorate(decorator, imgCount);
			ExportableImage expImgCount = ExportableImageCreator.create(imgCount);		
			expImgCount.setWidth("100%");
			eReport.addExportableObject(expImgCount);
		}	

		AbstractTableModel modelCount = (AbstractTableModel)pnlCount.getTable().getModel();		
		IExportableObject expTableCount = creator.create(Keys.Cantidad, modelCount, new TableLayer(pnlCount.getTable().getColumnCount()));      	
		eReport.addExportableObject(expTableCount);


		return eReport;
	}

	/**
	 * Chooses a cell manager per column for both exported tables, ignoring the row. Column 0 gets
	 * the inherited cellManager, the last two columns get ddlManagerPert, and every other column
	 * gets ddlManager. Example with columnCount 5: column 0 inherited, columns 1 and 2 ddlManager,
	 * columns 3 and 4 ddlManagerPert. The column-0 test comes first, so with columnCount 2 column
	 * 0 still gets cellManager and only column 1 gets ddlManagerPert.
	 */
	private class TableLayer extends ATableLayer {
		protected DoubleCellManager ddlManager = new DoubleCellManager(false);
		protected DoubleCellManager ddlManagerPert = new DoubleCellManager(true, true);
		private int columnCount;

		private TableLayer(int columnCount) {
			this.columnCount = columnCount;
		}

		public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
			if (columnIndex == 0) {
				return cellManager;
			} else if (columnIndex == columnCount - 1 || columnIndex == columnCount - 2) {
				return ddlManagerPert;
			} else {
				return ddlManager;
			}
		}
	}


	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		panelCenter = new javax.swing.JPanel();
		tabbed = new javax.swing.JTabbedPane();
		tabTime = new javax.swing.JPanel();
		tabCount = new javax.swing.JPanel();
		panelButtons = new javax.swing.JPanel();
		buttonExport = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();

		// Closing from the window frame disposes the dialog, as buttonClose does.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

		tabTime.setLayout(new javax.swing.BoxLayout(tabTime, javax.swing.BoxLayout.LINE_AXIS));
		// Placeholder title, replaced by initI18NResources at tab index 0.
		tabbed.addTab("<Horas>", tabTime);

		tabCount.setLayout(new javax.swing.BoxLayout(tabCount, javax.swing.BoxLayout.LINE_AXIS));
		tabbed.addTab("<Cantidad>", tabCount);

		panelCenter.add(tabbed);

		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

		panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonExport.setText("<Exportar>");
		buttonExport.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});
		panelButtons.add(buttonExport);

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
	          dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
		// Runs the whole export on the event thread, so the dialog does not respond until the file
		// is written and the message is dismissed.
		export();
    }//GEN-LAST:event_buttonExportActionPerformed


	// Variables declaration//GEN-BEGIN:variables
	private javax.swing.JButton buttonClose;
	private javax.swing.JButton buttonExport;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel tabCount;
	private javax.swing.JPanel tabTime;
	private javax.swing.JTabbedPane tabbed;
	// End of variables declaration//GEN-END:variables

	
}
