/*
 * Shows the main Pareto screen: a checkable subsystem tree on the left of a split pane, the report
 * panel on the right, and a bottom bar with the tree toggle, Calcular and Exportar. Checking tree
 * nodes adds subsystems to or removes them from the ParetoContext and refreshes the report. A
 * "REMOVE" event from the report unchecks the matching tree nodes, keeping both views in step.
 * Calcular asks for an interval, runs ParetoTask on the checked subsystems and, only on success,
 * loads the report and enables export. Exportar writes a PDF through ParetoPdfExporter, or another
 * format built from one report per chart type (hours and count).
 */
package cl.cgs.pareto.ui;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.pareto.ui.calculator.ParetoCalculateDialog;
import cl.cgs.pareto.ui.calculator.ParetoTask;
import cl.cgs.rmes.calculators.pareto.ParetoReportPanel;
import cl.cgs.rmes.calculators.pareto.ParetoTeppPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.pareto.ParetoException;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class ParetoMainPanelOld extends JPanel {

    // logger
    private final transient PluginLogger logger = PluginServices.getLogger(ParetoMainPanelOld.class);
	/**
	 * Shared with the calculation dialog, ParetoTask and the PDF exporter; it holds the input,
	 * chain, interval and selected subsystems.
	 */
	private final ParetoContext context;
	/**
	 * Tree table of subsystems; its checked nodes are the selection that Calcular and Exportar
	 * require.
	 */
	private MesNodeTTPanel ttPanel;
	/**
	 * Built from context.getInput() in initValues; it supplies every chart and table that is
	 * exported.
	 */
	private ParetoReportPanel panelReport;
	private final Window window;
	private ParetoTeppPanel panelTepp;
	private RmesLabelNotCalculatedYet labelNotCalculatedYet;
	private RmesLabelNotPlotYet labelNotPlotYet;
	private JButton buttonCalculate;
	private JButton buttonExport;
	private JPanel panelButtons;
	/**
	 * Handed out by getPanelButtons, so the owning dialog appends its close button here.
	 */
	private JPanel panelButtonsEast;
	private JPanel panelButtonsWest;
	private JPanel panelRightArea;
	private JPanel panelTreeArea;
	private JSplitPane splitMain;
	private JToggleButton toggleTree; 

	/**
	 * Constructor de la clase
	 * @param window
	 * @param context
	 */
	public ParetoMainPanelOld(Window window, ParetoContext context) {
		this.window = window;
		this.context = context;
        initComponents();
        // Must run after initComponents, because it sets text on buttons created there and adds
        // labels to panelButtonsEast.
        initI18NResources();
        initValues();
	}

	
    /**
     * Metodo que despliega vistas i18n
     */
	private void initI18NResources() {
		buttonCalculate.setText(Keys.Calcular);
		buttonExport.setText(Keys.Exportar);
		labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
		// Inserting at index 0 puts the label ahead of the buttons. labelNotPlotYet, inserted
		// next, lands before it, giving: not-plotted label, not-calculated label, Calcular,
		// Exportar.
		panelButtonsEast.add(labelNotCalculatedYet, 0);
		labelNotPlotYet = new RmesLabelNotPlotYet();
		panelButtonsEast.add(labelNotPlotYet, 0);
	}
	
	/**
	 * retorna boton de calculo
	 * @return JButton
	 */
	public JButton getButtonCalculate() {
		// Exposes the Calcular button so code outside this panel can reach it.
		return buttonCalculate;
	}
	
	/**
	 * Aplica el estilo a los botones de calculo y exportacion
	 */
	public void setSuite() {
		// Gives the Calcular and Exportar buttons the styles from ButtonSuite.
		ButtonSuite style = new ButtonSuite();
		style.paintCalculateButton(buttonCalculate);
		style.paintExportButton(buttonExport);
	}
	
    /**
     * metodo que instancia los valores iniciales de los componentes
     */
	private void initValues() {
		// Export stays disabled until a calculation succeeds in buttonCalculateActionPerformed.
		buttonExport.setEnabled(false);
		panelReport = new ParetoReportPanel(context.getInput());
		panelRightArea.add(panelReport);
		// The tree model is rooted at the chain's root subsystem.
		ttPanel = new MesNodeTTPanel(this, new SimpleSubsystemTTModel(context.getChain().getRootSubsystem()), true);
		
		ttPanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS );
		TTObject ttObject = ttPanel.getTreeTable();
		ttObject.getTreeTableModel().addCheckListener( new ATTModel.CheckListener() {				

					// Only the first npaths entries of paths and checks are read. Each node is
					// cast to Subsystem, so the tree may only hold Subsystem nodes.
					public void actionCheck(final int npaths, final IMesNode[] paths,final boolean[] checks) {
						// While the input has no selected-subsystem list, check changes are
						// ignored and the report is not refreshed.
						if (context.getInput().getSelectedSubsystems() == null) {
							return;
						}
						for (int i = 0;i < npaths;i++) {
							Subsystem ss = (Subsystem)paths[i];				     
								boolean check = checks[i];
								if (check) {
									context.addSubsystem(ss);
								} else {
									context.removeSubsystem(ss);
								}

						}
						// Refreshed once after the whole batch of checks, not once per node.
						panelReport.updateForm();
					}				
		});
		
		panelTreeArea.add(ttPanel);
		// The report fires "REMOVE" with the List<Subsystem> it dropped; each of these is
		// unchecked in the tree so both views agree.
		panelReport.addPropertyChangeListener("REMOVE", new PropertyChangeListener() {
			
			public void propertyChange(PropertyChangeEvent evt) {
				@SuppressWarnings("unchecked")
				List<Subsystem> ssToDelete = (List<Subsystem>) evt.getNewValue();
				for (int i=0;i<ssToDelete.size();i++) {
					Subsystem ss = ssToDelete.get(i);
					ttPanel.getTreeTable().getTreeTableModel().check(ss, false);
				}
				// Repaints the tree table so the cleared check boxes become visible.
				ttPanel.getTreeTable().updateUI();
				
			}
		});
		
		// Fills the tree from the chain in the context.
		ttPanel.showList(context.getChain());
		// Starts selected, matching the tree's initial visible state.
		toggleTree.setSelected(true);
		toggleTree.setMargin(new Insets(1,1,1,1));
		// setAction replaces the button's text and behaviour with an action that shows or hides
		// the split pane's tree side.
		toggleTree.setAction(new RmesToggleTreeVisibleAction(splitMain));
	}

	
	/**
	 * Retorna el panel de botones
	 * @return JPanel
	 */
	public JPanel getPanelButtons() {
		// Returns the east half of the bar, not panelButtons itself.
		return panelButtonsEast;
	}
	
	
	/**
	 * Metodo que exporta
	 */
	private void export() { 
		// The chooser opens in the last folder stored in Configuration.
		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		// With the accept-all filter turned off, only the Excel and PDF filters can be chosen, and
		// PDF is preselected.
		fc.setAcceptAllFileFilterUsed(false);
		PdfFileFilter pdfFilter = new PdfFileFilter();
		fc.addChoosableFileFilter(new ExcelFileFilter());

        fc.setFileFilter(pdfFilter);
		   
        int opt = fc.showSaveDialog(this);
        if(opt == JFileChooser.APPROVE_OPTION ) {
        	boolean go = true;
        	// The chosen filter is always one of the two added above, and both are used here as
        	// MesFileFilter for their extension.
        	MesFileFilter filter = (MesFileFilter)fc.getFileFilter();
    		File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            // For an existing file the user confirms overwriting. A cancel sets go to false, and
            // the return inside the try exits without any message.
            if(efile.exists()) {
            	go = Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar);
            }
    		try{
    			if(!go) {
    				return;
    			}
 
                // Compared against the PDF filter instance created above; any other filter takes
                // the generic branch.
                if(filter.equals(pdfFilter)) {
                	
                	boolean isAndina = MainConfig.getInstance().getActualFlavor().isAndina();
                	
                	// Two setup dialogs run in sequence. Cancelling either one ends the export
                	// without writing a file.
                	ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true ,true, isAndina);
            		exportConfigDialog.showMe();
            		if(!exportConfigDialog.isOk()) {
            			return;
            		}
            		
                
            		PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
            		footerConfig.showMe();
            		if(!footerConfig.isOk()) {
            			return;
            		}
                	
                	// Orientation, logo and vertical-image options come from the export config
                	// dialog.
                	ParetoPdfExporter exporter = new ParetoPdfExporter(this, context, exportConfigDialog.isVertical() ,exportConfigDialog.hasLogo(),  exportConfigDialog.hasVertImg());
        			// Footer name and date are read from PdfExporterInfoFooter once the footer
        			// dialog has closed.
        			exporter.export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                } else {
                                		
                	ExportableReport eReport = new ExportableReport(Utilities.getString("Pareto"));
    				eReport.setTitle(Utilities.getString("Pareto"));
    				eReport.setSubtitle("");
    				eReport.setFrom(context.getInterval().getFromAsDate());
    				eReport.setTo(context.getInterval().getToAsDate());
    				
                	// The factory picks the exporter for the filter. For Excel, the exporter is
                	// cast to ExcelExporter and given the two paged reports, one per sheet, while
                	// eReport carries only the title and interval.
                	IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                	if(filter instanceof ExcelFileFilter) {
                		ExcelExporter exExporter = (ExcelExporter)exporter;
                		exExporter.setDistinctSheets(true);
                		exExporter.setReportsList(getPagedReports());
                	}
                	exporter.export(efile);
                }
                // Shown after either branch. Only ExporterException is caught; it prints the stack
                // trace and shows a warning instead.
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
    		} catch (ExporterException ex ) {
    			ex.printStackTrace();
    			ModalSuite.showWarn(this, Keys.Error_al_exportar_archivo);
    		}
        }
	}
	
    
	/**
	 * Lista de reportes
	 * @return List&ltExportableReport&gt;
	 */
	private List<ExportableReport> getPagedReports() {
		
		// Builds two reports over the same interval: hours first, then count. Each holds its chart
		// images and its table.
		List<ExportableReport> reportList = new ArrayList<ExportableReport>();

		ExportableReport hourReport = new ExportableReport(Keys.get("Pareto") + " - " + Keys.Horas);
		hourReport.setTitle(Keys.get("Pareto") + " - " + Keys.Horas);
		hourReport.setSubtitle("");
		hourReport.setFrom(context.getInterval().getFromAsDate());
		hourReport.setTo(context.getInterval().getToAsDate());
		hourReport.addExportableObjects(panelReport.getParetoChartHours().getExportableCharts());
		// getTable(true) is the hours table; the count report below uses getTable(false).
		hourReport.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_por_Horas"), panelReport.getTable(true)));
		reportList.add(hourReport);
		
		ExportableReport countReport = new ExportableReport(Keys.get("Pareto"  )  + " - " + Keys.Cantidad);
		countReport.setTitle(Keys.get("Pareto")  + " - " + Keys.Cantidad);
		countReport.setSubtitle("");
		countReport.setFrom(context.getInterval().getFromAsDate());
		countReport.setTo(context.getInterval().getToAsDate());
		countReport.addExportableObjects(panelReport.getParetoChartCount().getExportableCharts());
		countReport.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_por_Cantidad"), panelReport.getTable(false)));
		reportList.add(countReport);
		
		return reportList;
    }
	

    
	
    /**
     * Metodo que retorna una lista de graficos
     * @param type
     * @return List&ltBufferedImage&gt;
     */
	public List<BufferedImage>  getCharts( int type) {
		// Type 1 returns the hours charts and type 2 the count charts; any other value gives an
		// empty list.
		switch(type) {
			case 1 : {
				return panelReport.getParetoChartHours().getCharts();
			}
			case 2 : {
				return panelReport.getParetoChartCount().getCharts();
			}
		}
		return new ArrayList<BufferedImage>();
	}
	
	/**
	 * metodo que retorna tablas
	 * @param type
	 * @return JTable
	 */
	public JTable getTables(int type) {
		// Uses the same mapping as getCharts, but any other type returns null, so callers must
		// check for it.
		switch(type) {
			case 1 : {
				return panelReport.getTable(true);
			}
			case 2 : {
				return panelReport.getTable(false);
			}
		}
		return null;
	}

    
	/**
	 * Metodo que dibuja interfaz swing
	 */
	private void initComponents() {                  
        splitMain = new JSplitPane();
        panelTreeArea = new JPanel();
        panelRightArea = new JPanel();
        panelButtons = new JPanel();
        panelButtonsWest = new JPanel();
        toggleTree = new JToggleButton();
        panelButtonsEast = new JPanel();
        buttonCalculate = new JButton();
        buttonExport = new JButton();
  
        setLayout(new BorderLayout());

        // The divider starts 300 pixels from the left; one-touch arrows let the tree side collapse
        // or expand.
        splitMain.setDividerLocation(300);
        splitMain.setOneTouchExpandable(true);

        panelTreeArea.setLayout(new BoxLayout(panelTreeArea, BoxLayout.LINE_AXIS));
        splitMain.setLeftComponent(panelTreeArea);

        panelRightArea.setLayout(new BoxLayout(panelRightArea, BoxLayout.LINE_AXIS));
        splitMain.setRightComponent(panelRightArea);

        add(splitMain, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        toggleTree.setText("<>");
        // This listener only calls toggleTreeActionPerformed. The button's real behaviour comes
        // from the action set in initValues.
        toggleTree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, BorderLayout.WEST);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.setHorizontalAlignment(SwingConstants.RIGHT);
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        panelButtons.add(panelButtonsEast, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);

    }
	
	/**
	 * Accion que ejecuta el boton calcular
	 * @param evt
	 */
    private void buttonCalculateActionPerformed(ActionEvent evt) {
    	// At least one checked subsystem is required before the interval dialog opens. This
    	// warning has no parent component.
    	if (ttPanel.getTreeTable().getSelectedNodesChecked().size() < 1) {
			ModalSuite.showWarn(null, Keys.get("Seleccione_al_menos_un_subsistema"));
		} else {
			ParetoCalculateDialog dialog = new ParetoCalculateDialog(window, context);
			 	dialog.showMe();
			 	if (dialog.isOk()) {
			 		 // The interval is stored both in the context and in its input, since the task
			 		 // and the report read it from either place.
			 		 context.setInterval(dialog.getInterval());
					 context.getInput().setInterval(dialog.getInterval());
					 context.getInput().setResumeMc(dialog.getResumeMc());
					// If no type is selected in the input, the user is warned and no calculation
					// runs.
					if (!context.getInput().getPftToSelected().isEmpty()) {
	
						// Start time, logged now and used for the duration logged at the end.
						Date initDate = new Date();
						logger.info("Hora de inicio " + initDate );
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					
						// agrega los subsistemas seleccionados
						context.setSelectedSubsystems((List) ttPanel.getTreeTable()
								.getSelectedNodesChecked());
	
						// Utilities.runIndeterminateTask must return only after the task has
						// finished, because the task's exception is read right after it.
						ParetoTask task = new ParetoTask(context);
						Utilities.runIndeterminateTask(window, task);
						ParetoException ex = task.getEx();
						// On success the report receives the selected subsystems before
						// updateForm. Export is enabled and both "not yet" labels are hidden.
						if (ex == null) {
								panelReport.setSsList(context.getSelectedSubsystems());
								buttonExport.setEnabled(true);
								panelReport.updateForm();
								buttonExport.setEnabled(true);
								labelNotCalculatedYet.setVisible(false);
								labelNotPlotYet.setVisible(false);
						} else {
							// On failure the message is shown, the context selection is cleared
							// and export is disabled again.
							ModalSuite.showWarn(this ,ex.getMessage());
							context.setSelectedSubsystems(null);
							buttonExport.setEnabled(false);
						}
						Date endDate = new Date();
						// Logs the end time and the elapsed time between the two dates as hours,
						// minutes and seconds.
						logger.info("Hora de termino " + endDate + " - Duracion: " + DurationUtil.getMillisToHoursMinutesSeconds(initDate, endDate));
					} else {
						ModalSuite.showWarn(this, Keys.get("Seleccione_al_menos_un_tipo"));
					}
					// Restores the normal cursor whenever the dialog was accepted, whether the
					// calculation ran, failed or was skipped.
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			 	}
		
		}
	}
    
    /**
     * Accion que ejecuta el boton exportar
     * @param evt
     */
    private void buttonExportActionPerformed(ActionEvent evt) {                                             
    	// Export also needs at least one checked subsystem in the tree, even though the button is
    	// only enabled after a successful calculation.
    	if (ttPanel.getTreeTable().getSelectedNodesChecked().size() < 1) {
    		ModalSuite.showWarn(this, Utilities.getString("Sin_subsistemas_seleccionados"));

		} else {
				export();
		}
    }                                            

    /**
     * accion de arbol
     * @param evt
     */
    private void toggleTreeActionPerformed(ActionEvent evt) {                                           

    }                               
    

}
