/*
 * Swing panel that shows the chain's subsystems in a tree table and lets the user pick
 * maintenance-mix indicators, plot the checked subsystems and export the table. The constructor
 * builds the widgets, sets their texts, then builds the tree model and places its panel in the
 * report area. Eight selection flags feed a MixSelectedIndicators object. Configure replaces both
 * from a dialog. That object decides which columns initTreeModel adds when called with true, and
 * it is passed on to the chart input. Close disposes the host window.
 */
package cl.cgs.mixmaintenance.ide.gui;

import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicatorsFactory;
import cl.cgs.rmes.calculators.mixmaint.MixSelectionDialog;
import cl.cgs.rmes.calculators.mixmaint.ui.MixInputData;
import cl.cgs.rmes.calculators.mixmaint.ui.model.MMConstants;
import cl.cgs.rmes.calculators.mixmaint.ui.model.MixMaintVisitor;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExporterReportData;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.treeTableRefactor.export.TTExportContainer;
import cl.cgs.rmes.ide.treeTableRefactor.export.TTExporterDialog;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

@Deprecated
public class MixMaintMainPanel extends JPanel {

	/**
	 * Supplies the root subsystem for the tree model, the date limits and the visitor walk, and
	 * the workday time given to the selection dialog.
	 */
	private final Chain                          chain;
	
	/**
	 * Replaced on each initTreeModel call; its checked rows drive plotting, and it is the model
	 * handed to the exporter.
	 */
	private TTSsModel                            treeModel;
	/**
	 * Created by initTreeModel and added to panelReport by initValues.
	 */
	private TTPanel                              treePanel;
	/**
	 * One column per MMConstants.COL_NAMES entry, indexed as in the index lists of initTreeModel;
	 * runVisitor hands this same array to the visitor.
	 */
	private TTSsColumn[]                         columns;
	/**
	 * Static, so every instance of this panel shares the report dates; setFrom and setTo write
	 * them and the export reads them.
	 */
	private static Date                          from;
	private static Date                          to;
	/**
	 * Passed unchanged into MixInputData when plotting.
	 */
	private IInterval                            interval;

	/**
	 * Plotting goes ahead only while this is non-null; otherwise a no-data warning is shown.
	 */
	private PluginCalculatorSimpleData           pluginData = null;

	// dialog box options
	private boolean mcSelected               = true;
	private boolean mpSelected               = true;
	private boolean mpoSelected              = false;
	private boolean miSelected               = false;
	private boolean mpcSelected              = false;
	private boolean moSelected               = false;
	private boolean mgpSelected              = false;
	private boolean mcaSelected              = false;

	/**
	 * Built from the eight flags above through the factory, starting with only MC and MP on.
	 * initTreeModel and a confirmed Configure dialog rebuild it; it seeds that dialog and goes
	 * into MixInputData.
	 */
	private MixSelectedIndicators selectedIndicators;

	/**
	 * Host window that Close disposes.
	 */
	private Window                               window;

	private JButton buttonCalculate;
	private JButton buttonClose;
	private JButton buttonConfigure;
	private JButton buttonExportTable;
	private JButton buttonPlot;
	private JPanel  panelButtons;
    private JPanel  panelCenter;
	private JPanel   panelReport;

	/**
	 * Order matters: initComponents creates the buttons and panels that initI18NResource and
	 * initValues then use.
	 */
	public MixMaintMainPanel(Window window, Chain chain) {
            this.window = window;
            this.chain  = chain;
    		initComponents();
    		initI18NResource();
    		initValues();
	}

	private void initI18NResource() {
    		// Replaces the bracketed placeholder texts set in initComponents with localized ones;
    		// Configure takes its text from Keys rather than Utilities.
    		buttonCalculate.setText      (Utilities.getString("Calcular"      ));
    		buttonPlot.setText           (Utilities.getString("Graficar"      ));
    		buttonClose.setText          (Utilities.getString("Cerrar"        ));
    		buttonExportTable.setText    (Utilities.getString("Exportar"      ));	
    		buttonConfigure.setText      (Keys.Configurar) ;
	}

	private void initValues(){
            	Date[] range = DateUtilities.getLimitsDate(chain.getRootSubsystem());
        		// When the root subsystem yields no date limits, a two-element range from now to
        		// now plus 24 through addTimeToDate is built instead.
        		if (range == null){
        			Date today = new java.util.Date();
                    range = new Date[]{ today, DateUtilities.addTimeToDate(today, 24D)};
        		}        
        		
        		// Calculate stays disabled until the Configure dialog is confirmed; plot and
        		// export also start disabled.
        		buttonCalculate.setEnabled(false);
        		// Must run before adding treePanel, because it creates it. Passing false builds
        		// all columns but adds none to the model and links none to it.
        		initTreeModel(false);
        		panelReport.add(treePanel);
        		buttonPlot.setEnabled(false);
        		buttonExportTable.setEnabled(false);
	}
        
    /**
     * Walks the whole subsystem tree from the root in pre-order with a MixMaintVisitor built from
     * the given plugin data and the current column array, so initTreeModel must have created the
     * columns first.
     */
    public void runVisitor(IInterval interval, final PluginCalculatorSimpleData pluginData){
    		Subsystem ssRoot = chain.getRootSubsystem();
    		MixMaintVisitor visitor = new MixMaintVisitor(pluginData, columns);
    		ssRoot.preOrden (visitor);	
    }          

    
    private void initTreeModel(boolean flag) {
		// Each list holds the four column indexes of one indicator. The lists do not overlap and
		// none contains 0, 7 or 8, so a column is added at most once.
		List<Integer> colsMPO      = Arrays.asList(3, 6, 11, 14);
		List<Integer> colsMP       = Arrays.asList(2, 5, 10, 13);
		List<Integer> colsMC       = Arrays.asList(1, 4, 9, 12);
		List<Integer> colsMI       = Arrays.asList(15, 20, 25, 30);
		List<Integer> colsMPC      = Arrays.asList(16, 21, 26, 31);
		List<Integer> colsMO       = Arrays.asList(17, 22, 27, 32);
		List<Integer> colsMGP      = Arrays.asList(18, 23, 28, 33);
		List<Integer> colsMCA      = Arrays.asList(19, 24, 29, 34);
		
		// Rebuilt from the current flags so that the column choice below uses the latest
		// selection.
		selectedIndicators = MixSelectedIndicatorsFactory.get(
				mcSelected, mpSelected,
				mpoSelected, miSelected,
				mpcSelected, moSelected,
				mgpSelected, mcaSelected);
		
		// A fresh model on each call; columns added by an earlier call are not carried over.
		treeModel = new TTSsModel(chain.getRootSubsystem());
	

		int n = MMConstants.COL_NAMES.length;
		this.columns = new TTSsColumn[n];

		// Because the loop runs by index, the chosen columns reach the model in ascending index
		// order. Example with MC and MP selected and a selected count above one: columns 0, 1, 2,
		// 4, 5, 7, 8, 9, 10, 12 and 13 are added.
		for(int i = 0; i < n; i++) {
		    columns[i] = new TTSsColumn();
		    columns[i].setName(MMConstants.COL_NAMES[i]);
		    columns[i].setWidth(MMConstants.COL_WIDTHS[i]);

		    columns[i].setDefaultManager(MMConstants.COL_MANAGERS[i]);
		    
		    if (flag) {
				// Column 0 is always included when flag is true.
				if (i == 0) {
				    treeModel.addColumn(columns[i]);
				}
				
				// Columns 7 and 8 appear only when the selection reports more than one indicator.
				if ((i == 7 || i == 8) && selectedIndicators.getIndicatorSelectedCount() > 1) {
				    treeModel.addColumn(columns[i]);
				}
			
				if (selectedIndicators.isMpoSelected() && colsMPO.contains(i)) {
				    treeModel.addColumn(columns[i]);
				}
					
				if (selectedIndicators.isMpSelected()  && colsMP.contains(i)) {
				    treeModel.addColumn(columns[i]);
				}
				
				if (selectedIndicators.isMcSelected()  && colsMC.contains(i)) {
				    treeModel.addColumn(columns[i]);
				}
				
				if (selectedIndicators.isMiSelected()  && colsMI.contains(i)) {
				    treeModel.addColumn(columns[i]);
				}
			
				if (selectedIndicators.isMpcSelected() && colsMPC.contains(i)) {
				    treeModel.addColumn(columns[i]);
				}
					
				if (selectedIndicators.isMoSelected()  && colsMO.contains(i)) {
				    treeModel.addColumn(columns[i]);
				}
			
				if (selectedIndicators.isMgpSelected() && colsMGP.contains(i)) {
				    treeModel.addColumn(columns[i]);
				}
					
				if (selectedIndicators.isMcaSelected() && colsMCA.contains(i)) {
				    treeModel.addColumn(columns[i]);
				}
				
				// Every column is linked to the model when flag is true, including columns that
				// were not added.
				columns[i].setModel(treeModel);
		    }
		}
	
		// The table and its panel are recreated on every call, so a caller must place the new
		// treePanel into panelReport itself; initValues does this once.
		TTObject treeTable = new TTObject(treeModel, true);
		this.treePanel = new TTPanel(this, treeTable);
		treePanel.setAdjust(false);
    }
    
    public void setFrom(Date from) {
        this.from = from;
    }
    
    /**
     * True only when the model returns a non-null, non-empty list of checked subsystems; null and
     * empty both mean nothing to plot.
     */
    public boolean isPlotable() {
    		boolean flag = false;
    		List<Subsystem> ssList = this.treeModel.getCheckedData ();
    		if (ssList != null && !ssList.isEmpty()) {
    			flag = true;
    		}
    		return flag;
    }
    	
    public void setTo(Date to) {
        this.to = to;
    }

    public TTSsModel getModel() {
        return this.treeModel;
    }
    
    /**
     * Applies ButtonSuite styling to four buttons, to the panel margin and to the button bar size;
     * the Close button keeps its default look.
     */
    public void setSuite() {
		ButtonSuite style = new ButtonSuite();

		style.paintCalculateButton(buttonCalculate);
		style.paintExportButton (buttonExportTable);
		style.paintOptionButton(buttonConfigure);
		style.paintPlotButton   (buttonPlot);
		style.setMargin(this);
		style.setPanelButtonsDimension(panelButtons);
    }    

	/**
	 * Puts panelReport inside panelCenter at CENTER and a right-aligned button bar at SOUTH, with
	 * buttons in the order Configure, Calculate, Plot, Export, Close. Each listener only forwards
	 * to its handler method.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
    		panelCenter = new JPanel();
    		panelReport = new JPanel();
    		panelButtons = new JPanel();
    		buttonConfigure = new JButton();
    		buttonCalculate = new JButton();
    		buttonPlot = new JButton();
    		buttonExportTable = new JButton();
    		buttonClose = new JButton();
    
    		setLayout(new BorderLayout());
    
    		panelCenter.setPreferredSize(new Dimension(1000, 600));
    		panelCenter.setLayout(new BorderLayout());
    
    		panelReport.setMaximumSize(new Dimension(32000, 32000));
    		panelReport.setPreferredSize(new Dimension(800, 400));
    		panelReport.setLayout(new BoxLayout(panelReport, BoxLayout.LINE_AXIS));
    		panelCenter.add(panelReport, BorderLayout.CENTER);
    
    		add(panelCenter,  BorderLayout.CENTER);
    
    		panelButtons.setPreferredSize(new Dimension(1000, 37));
    		panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
    
    		// Bracketed texts are placeholders that initI18NResource overwrites.
    		buttonConfigure.setText("<Configurar>");
    		buttonConfigure.addActionListener(new ActionListener() {
        		public void actionPerformed(ActionEvent evt) {
        			buttonConfigureActionPerformed(evt);
        		}
    		});
    		panelButtons.add(buttonConfigure);
    
    		buttonCalculate.setText("<Calcular>");
    		buttonCalculate.addActionListener(new ActionListener() {
        		public void actionPerformed(ActionEvent evt) {
        			buttonCalculateActionPerformed(evt);
        		}
    		});
    		panelButtons.add(buttonCalculate);
    
    		buttonPlot.setText("<Graficar>");
    		buttonPlot.addActionListener(new ActionListener() {
        		public void actionPerformed(ActionEvent evt) {
        			buttonPlotActionPerformed(evt);
        		}
    		});
    		panelButtons.add(buttonPlot);
    
    		buttonExportTable.setText("<Exportar>");
    		buttonExportTable.addActionListener(new ActionListener() {
        		public void actionPerformed(ActionEvent evt) {
        			buttonExportTableActionPerformed(evt);
        		}
    		});
    		panelButtons.add(buttonExportTable);
    
    		buttonClose.setText("<Cerrar>");
    		buttonClose.addActionListener(new ActionListener() {
        		public void actionPerformed(ActionEvent evt) {
        			buttonCloseActionPerformed(evt);
        		}
    		});
    		panelButtons.add(buttonClose);
    
    		add(panelButtons, BorderLayout.SOUTH);
	}//GEN-END:initComponents

	private void buttonConfigureActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonConfigureActionPerformed
            // Opens the selection dialog seeded with the current selection and the chain's workday
            // time; cancelling leaves all state unchanged.
            MixSelectionDialog dialog = new MixSelectionDialog(null, selectedIndicators, chain.getWorkdayTime());
            dialog.showMe();
        
    		if (dialog.isOk()) {
    		    MixSelectedIndicators indicatorsSelected = dialog.getSelectedIndicators();
    		    
    			// On OK the eight flags are copied back, so that a later initTreeModel call sees
    			// them.
    			mcSelected  = indicatorsSelected.isMcSelected();
    			mpSelected  = indicatorsSelected.isMpSelected();
    			mpoSelected = indicatorsSelected.isMpoSelected();
    			miSelected  = indicatorsSelected.isMiSelected();
    			mpcSelected = indicatorsSelected.isMpcSelected();
    			moSelected  = indicatorsSelected.isMoSelected();
    			mgpSelected = indicatorsSelected.isMgpSelected();
    			mcaSelected = indicatorsSelected.isMcaSelected();
    			
    			// Confirming the dialog is what enables Calculate.
    			buttonCalculate.setEnabled(true);
    			
    			// The table columns are not rebuilt here; they follow the new selection only when
    			// initTreeModel runs again.
    			selectedIndicators = MixSelectedIndicatorsFactory.get( mcSelected, mpSelected,
    					mpoSelected, miSelected,
    					mpcSelected, moSelected,
    					mgpSelected, mcaSelected);
    		}
    }
	
	private void buttonCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
    }//GEN-LAST:event_buttonCalculateActionPerformed

	private void buttonPlotActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPlotActionPerformed
    		// Checks run in order: plugin data must exist, then at least one subsystem must be
    		// checked. Each failure shows its own localized warning.
    		if (pluginData != null) {
    			if(isPlotable()) {
    			    List<Subsystem> ssList = treeModel.getCheckedData();
    				// The chart gets only the checked subsystems, plus the chain, interval, a
    				// propagator from the factory and the current indicator selection packed into
    				// MixInputData.
    				ISsPropagator    hm = PropagatorFactory.getPropagator();  
    			    MixInputData    mid = new MixInputData(chain, interval, hm, selectedIndicators);
    			    new MixChartDialog(null, pluginData, ssList, mid).showMe();
    			} else {
    			    Utilities.showWarn(this, Keys.get("Debe_seleccionar_al_menos_un_equipo"));
    			}
    		} else {
    		    Utilities.showWarn(this, Keys.get("Sin_datos_a_graficar"));
    		}
    }//GEN-LAST:event_buttonPlotActionPerformed
    
    private void buttonExportTableActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportTableActionPerformed
    		// Header, title and container name all use the same localized key. The date range
    		// comes from the static from and to fields, which stay null until setFrom and setTo
    		// are called.
    		ExporterReportData reportData = new ExporterReportData();
    		reportData.setReportHeader  (Utilities.getString("Mix_de_Mantencion")) ;
    		reportData.setReportTitle   (Utilities.getString("Mix_de_Mantencion"));
    		reportData.setReportSubtitle("");
    		reportData.setReportFrom    (from)       ;
    		reportData.setReportTo      (to)        ;
    		
    		// A single container exports the current tree model.
    		TTExportContainer[] expContArray = new TTExportContainer[1];
    		TTExportContainer expCont = new TTExportContainer();
    		expCont.setName(Utilities.getString("Mix_de_Mantencion")) ;
    		expCont.setModel(this.treeModel);
    		expContArray[0] = expCont;
    
    		TTExporterDialog expDialog = new TTExporterDialog(null, reportData, expContArray);
    		expDialog.showMe();
    }//GEN-LAST:event_buttonExportTableActionPerformed
    
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
    		// Disposes the whole window given to the constructor, not only this panel.
    		window.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Package-private; lets a host in this package hide Close while keeping the other buttons.
     */
    void hideCloseButton() {
    		this.buttonClose.setVisible(false);
    }

}
