/*
 * Builds the indicators screen: a split pane with a checkable subsystem tree on the left and the
 * IndicatorsPanelData table on the right, above a bar with a tree toggle, a calculate button and
 * an export button. The shared IndicatorsContext carries the chain, the selected subsystems and
 * the computed results between the tree, the data panel and the PDF exporter. Tree checks and
 * "remove" events from the data panel keep the context's selection and the tree's checks in step.
 * Calculate fills the context in a background worker and then refreshes the table and enables
 * export. Export writes that table as PDF or through ExporterFactory.
 */
package cl.cgs.probindicators.ui;

import cl.cgs.probindicators.ide.dialog.IndicatorsContext;
import cl.cgs.probindicators.ide.dialog.IndicatorsPanelData;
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
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.fc.ProbFailCostCalculator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.AbstractTableModel;

@SuppressWarnings({"serial", "rawtypes", "unchecked"})
public class IndicatorsMainPanel extends javax.swing.JPanel {

	// Owner for the ExportConfigDialog shown during PDF export.
	private final Window window;
	// Shared with panelData and IndicatorsPdfExporter, so the selection and results stored here
	// are what both display and export.
	private final IndicatorsContext context;
	private SimpleSubsystemTTModel treeModel;
	private MesNodeTTPanel ttPanel;
	private IndicatorsPanelData panelData;

	/**
	 * Creates new IndicatorsMainPanel
	 */
	public IndicatorsMainPanel(Window window, IndicatorsContext context) {
		this.window = window;
		this.context = context;
		// Must run first, because initResources and initValues use the widgets it creates.
		initComponents();
		initResources();
		initValues();
	}

	private void initResources() {
		buttonCalculate.setText(Keys.Calcular);
		buttonExport.setText(Keys.Exportar);
	}

	private void initValues() {
		// -----------------------------------------------------------------------
		//Creacion del panel de datos
		// -----------------------------------------------------------------------
		panelData = new IndicatorsPanelData(context);
		// panelTable has a horizontal BoxLayout, so the data panel fills the right side of the
		// split pane.
		panelTable.add(panelData);

		// -----------------------------------------------------------------------
		// Inicializaciones del panel izquierdo
		// -----------------------------------------------------------------------
		Subsystem ssRoot=context.getChain().getRootSubsystem();
		// The tree shows the chain's root subsystem and what SimpleSubsystemTTModel builds beneath
		// it.
		treeModel = new SimpleSubsystemTTModel(ssRoot);

		ttPanel = new MesNodeTTPanel(this, treeModel, true);
		ttPanel.showList(context.getChain());
		panelTree.add(ttPanel);

		// Every subsystem that preOrden visits from the root is added to the context, so all of
		// them start out selected before any calculation.
		ssRoot.preOrden(new ISubsystemVisitor() {
			public void visit(Subsystem ss) {
				context.addSelectedSs(ss);
			}
		});

		//---------------------------------------------------------------------
		// Configuracion del arbol
		//---------------------------------------------------------------------
		TTObject treeTable = ttPanel.getTreeTable();
		treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		//---------------------------------------------------------------------
		// Seteo del  checkListener
		//---------------------------------------------------------------------
		treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {
			// Only the first n entries of the two parallel arrays are read. Unchecked nodes are
			// removed from the context, and the checked ones are gathered and handed over as one
			// list, after which the table is redrawn. For example, with n = 2, A checked and B
			// unchecked, B is removed and [A] is passed to setSelectedSsList.
			public void actionCheck(int n, IMesNode[] nodesArray, boolean[] checksArray) {
				List<Subsystem> ssList = new ArrayList<Subsystem>();
				for (int i = 0; i < n; i++) {
					Subsystem ss = (Subsystem) nodesArray[i];
					boolean check = (Boolean) checksArray[i];
					if (check) {
						ssList.add(ss);
					} else {
						context.removeSelectedSs(ss);
					}
				}
				context.setSelectedSsList(ssList);
				panelData.updateform();
			}
		});
		
		// The event's new value must be a List of Subsystem. Each one is unchecked in the tree
		// model, and updateUI repaints the tree so the checkboxes match.
		panelData.addPropertyChangeListener("remove", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				List<Subsystem> ssList=(List<Subsystem>) evt.getNewValue();
				for (Subsystem ss : ssList) {
					ttPanel.getTreeTable().getTreeTableModel().check(ss,false);
				}
				ttPanel.getTreeTable().updateUI();
			}
		});
		// Export stays disabled until a calculation finishes without error, when done enables it.
		buttonExport.setEnabled(false);

		//----------------------------------------------------------------------
		// Configuracion split panel
		//----------------------------------------------------------------------
		splitPane.setResizeWeight(.3f);
		// setAction configures the toggle from RmesToggleTreeVisibleAction, which acts on
		// splitPane to show or hide the tree.
		toggleTree.setSelected(true);
		toggleTree.setMargin(new Insets(1, 1, 1, 1));
		toggleTree.setAction(new RmesToggleTreeVisibleAction(splitPane));
	}




	// Applies ButtonSuite styling to the buttons and the button bar. The constructor does not call
	// it, so callers apply it when they want that look.
	public void setSuite() {
		ButtonSuite style = new ButtonSuite();
		style.paintCalculateButton(buttonCalculate);
		style.paintExportButton(buttonExport);
		style.setPanelButtonsDimension(panelButtons);
	}
	
	   public javax.swing.JTable getTable(){
	        return panelData.getTable();
	    }
	// Lets the user choose PDF or Excel. PDF goes through two configuration dialogs and
	// IndicatorsPdfExporter, and any other filter goes through getReport and ExporterFactory. The
	// wait cursor is reset on every path out.
	private void export()  {
		 PdfFileFilter pdfFilter = new PdfFileFilter();
	        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
	        // Only the PDF and Excel filters can be chosen, with PDF preselected, which is why the
	        // cast to MesFileFilter below holds.
	        fc.setAcceptAllFileFilterUsed(false);
	        fc.addChoosableFileFilter(new ExcelFileFilter());
	        fc.setFileFilter(pdfFilter);
	        int option = fc.showSaveDialog(IndicatorsMainPanel.this);
	        if (option == JFileChooser.APPROVE_OPTION) {
	            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
	            // The target file comes from the chosen path plus the extension of the selected
	            // filter.
	            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
	            try {
	                // The comparison is against the very filter instance created above, so it
	                // detects the PDF choice.
	                if (fileFilter.equals(pdfFilter)) {


	                    ExportConfigDialog exportConfigDialog
	                            = new ExportConfigDialog(window, true, true,
	                            MainConfig.getInstance().getActualFlavor().isAndina());
	                    exportConfigDialog.showMe();


	                    // Cancelling either configuration dialog ends the export before any file
	                    // is written.
	                    if (!exportConfigDialog.isOk()) {
	                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	                        return;
	                    }

	                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
	                    footerConfig.showMe();

	                    if (!footerConfig.isOk()) {
	                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	                        return;
	                    }


	                    // The orientation, logo and vertical image options come from the dialog
	                    // the user just confirmed.
	                    IndicatorsPdfExporter exporter =
	                    		new IndicatorsPdfExporter(this,context,
	                    						exportConfigDialog.isVertical(),
	                    						exportConfigDialog.hasLogo(),
	                    						exportConfigDialog.hasVertImg());


	                    // The footer name and date are read from static fields of
	                    // PdfExporterInfoFooter.
	                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);

	                } else {
	                    // The non-PDF branch exports the same table model, built into a report by
	                    // getReport.
	                    ExportableReport eReport = getReport();
	                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
	                    exporter.export(file);
	                }

	                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);


	            } catch (ExporterException ex) {
	                // The wrapped cause picks the message. A FileNotFoundException gets a fixed
	                // prompt to rename the file, and any other cause shows the exception's own
	                // user message.
	                Throwable exception = ex.getException();
	                if (exception instanceof FileNotFoundException) {
	                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
	                } else {
	                    Utilities.showWarn(this, ex.getUserMsg());
	                }
	            }


	        }
	        // Also reached when the save dialog is not approved or an ExporterException was
	        // caught.
	        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    }  
	 // Uses the localized "Indicadores" text as both header and title, leaves both subtitles
	 // empty, and adds one table built from panelData's model and formatted by TableLayer. The
	 // model must be an AbstractTableModel for the cast below.
	 private ExportableReport getReport() {
	        ExportableReport eReport = new ExportableReport();
	        String titleReport = Utilities.getString("Indicadores");
	        String subtitle1="";
	        String subtitle2="";
	        eReport.setHeader(titleReport);
	        eReport.setTitle(titleReport);
	        eReport.setSubtitle(subtitle1);
	        eReport.setSubtitle2(subtitle2);


	        //Drawing Table.
	        AbstractTableModel modelAux = (AbstractTableModel) panelData.getTable().getModel();
	        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
	        IExportableObject expTable = creator.create(Keys.Datos,modelAux, new TableLayer(), 1);
	        eReport.addExportableObject(expTable);

	        return eReport;
	    }
	 
	 // Chooses cell formatting per column. The ss column is rendered as text, the FIA, DISP and
	 // DISP_MTTI columns share the DoubleCellManager built with true, the COSTO_FALTA column uses
	 // the one built with false, and any other column falls back to the inherited cellManager.
	 private class TableLayer extends ATableLayer {

	        protected StringCellManager strManager = new StringCellManager();
	        protected DoubleCellManager ddlManager;
	        protected DoubleCellManager ddlManagerPert;

	        public TableLayer() {
	            ddlManager = new DoubleCellManager(false);
	            ddlManagerPert = new DoubleCellManager(true);
	        }

	        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
	            switch(columnIndex) {
	                case IndicatorsPanelData.IndicatorTableModel.COL_IDX_SS:
	                    return strManager;
	                case IndicatorsPanelData.IndicatorTableModel.COL_IDX_FIA:
	                    return ddlManagerPert;
	                case IndicatorsPanelData.IndicatorTableModel.COL_IDX_DISP:
	                    return ddlManagerPert;
	                case IndicatorsPanelData.IndicatorTableModel.COL_IDX_DISP_MTTI:
	                    return ddlManagerPert;
	                case IndicatorsPanelData.IndicatorTableModel.COL_IDX_COSTO_FALTA:
	                    return ddlManager;
	                default:
	                    return cellManager;
	            }
	        }
	    }

	// Returns the east button area, where containers such as IndicatorsMainDialog can add their
	// own buttons next to calculate and export.
	public JPanel getPanelButtons(){
		return this.panelButtonsEast;
	}
	// Variables declaration - do not modify
	private javax.swing.JButton buttonCalculate;
	private javax.swing.JButton buttonExport;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelButtonsEast;
	private javax.swing.JPanel panelButtonsWest;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel panelTable;
	private javax.swing.JPanel panelTree;
	private javax.swing.JSplitPane splitPane;
	private javax.swing.JToggleButton toggleTree;
	// End of variables declaration
	private void initComponents() {

		// Lays out a center split pane with the tree panel left and the table panel right, and a
		// south button bar with the toggle on the west and calculate and export on the east. The
		// bracketed button texts are replaced by initResources.
		panelCenter = new javax.swing.JPanel();
		splitPane = new javax.swing.JSplitPane();
		panelTree = new javax.swing.JPanel();
		panelTable = new javax.swing.JPanel();
		panelButtons = new javax.swing.JPanel();
		panelButtonsWest = new javax.swing.JPanel();
		toggleTree = new javax.swing.JToggleButton();
		panelButtonsEast = new javax.swing.JPanel();
		buttonCalculate = new javax.swing.JButton();
		buttonExport = new javax.swing.JButton();

		setLayout(new java.awt.BorderLayout());

		panelCenter.setPreferredSize(new java.awt.Dimension(830, 500));
		panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

		// The divider starts at 350 pixels, and the resize weight of .3 set in initValues gives
		// the tree 30% of any extra width.
		splitPane.setDividerLocation(350);
		splitPane.setOneTouchExpandable(true);

		panelTree.setLayout(new javax.swing.BoxLayout(panelTree, javax.swing.BoxLayout.LINE_AXIS));
		splitPane.setLeftComponent(panelTree);

		panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));
		splitPane.setRightComponent(panelTable);

		panelCenter.add(splitPane);

		add(panelCenter, java.awt.BorderLayout.CENTER);

		panelButtons.setOpaque(false);
		panelButtons.setPreferredSize(new java.awt.Dimension(830, 37));
		panelButtons.setLayout(new java.awt.BorderLayout());

		toggleTree.setText("<>");
		toggleTree.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				toggleTreeActionPerformed(evt);
			}
		});
		panelButtonsWest.add(toggleTree);

		panelButtons.add(panelButtonsWest, java.awt.BorderLayout.WEST);

		buttonCalculate.setText("<Calcular>");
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

		panelButtons.add(panelButtonsEast, java.awt.BorderLayout.EAST);

		add(panelButtons, java.awt.BorderLayout.SOUTH);
	}

	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
		export();
	}

	private void toggleTreeActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {

		// At least one checked node is required, otherwise an alert is shown and no calculation
		// starts.
		if(ttPanel.getTreeTable().getSelectedNodesChecked().size()<1){
			 ModalSuite.showAlert("Debe seleccionar un subsistema");
			return;
		}
		Utilities.runIndeterminateTask(this,new SwingWorker() {
			protected Object doInBackground() throws Exception {
				// The availability map is computed first because the failure-cost calculation
				// takes it as input. All three results are stored in the context before done reads
				// them.
				PCalculator pc=new PCalculator(context.getChain());
				Map<Subsystem,Double> ssToAvail=pc.createAllAvailMap();
				Map<Subsystem,Double> ssToFailCost=ProbFailCostCalculator.getInstance().getAllProbFailCost(context.getChain(),ssToAvail);
				context.setPc(pc);
				context.setSsToAvail(ssToAvail);
				context.setSsToFailCost(ssToFailCost);
				return null;
			}

			// SwingWorker runs done on the event dispatch thread. get rethrows any failure from
			// doInBackground as an ExecutionException, so on failure the stack trace is printed
			// and neither the table refresh nor enabling export happens.
			public void done() {
				try {
					get(); //Forma de capturar excepcion
					panelData.updateform();
					// If no nodes are checked by now, every node is checked and a table change is
					// fired so the tree redraws.
					if(ttPanel.getTreeTable().getSelectedNodesChecked().size()<1){
						ttPanel.getTreeTable().getTreeTableModel().checkAll(true);
						ttPanel.getTreeTable().getTreeTableModel().fireTableDataChanged();
					}
					buttonExport.setEnabled(true);
				}catch (InterruptedException ex) {
					
					ex.printStackTrace();
					 
				}catch (ExecutionException ex) {
					 
					ex.printStackTrace();
				}
			}
		});	
	}

}
