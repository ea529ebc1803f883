/*
 * Builds a Swing panel that lists every subsystem of a chain in a tree table, with a count for
 * each kind of block found beneath it, plus buttons to export the table or close the owning
 * window. The constructor's order matters: initComponents creates the buttons and the centre
 * panel, initI18NResources then relabels those buttons, and initValues fills them with data. In
 * initValues, createData walks the subsystem tree and stores one BCRow per subsystem in ssToRow.
 * Each row's values are then copied into the columns, keyed by subsystem, and the tree model built
 * from those columns backs both the on-screen table and the export.
 */
package cl.cgs.blockcounter.ui;

import cl.cgs.blockcounter.ide.dialog.BlockCounterMainDialog;
import cl.cgs.blockcounter.model.BCConstants;
import cl.cgs.blockcounter.model.BCRow;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.ParallelMachine;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.StandbyMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExporterReportData;
import cl.cgs.rmes.ide.treeTableRefactor.export.TTExportContainer;
import cl.cgs.rmes.ide.treeTableRefactor.export.TTExporterDialog;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;

public class BlockCounterMainPanel extends JPanel {
	
	private static PluginLogger logger = PluginServices.getLogger(BlockCounterMainDialog.class);
	
	
	/** A model for the columns of the table */
	private TTSsColumn[] columns;
	
	private TTSsModel treeModel;
	
	/**
	 * Holds one row per subsystem in the tree. It is filled by createData, which writes straight
	 * into this field, so the map must exist before that call.
	 */
	private Map<Subsystem, BCRow> ssToRow ;
	
	private Chain chain;
	
	/**
	 * The window that owns this panel. It is the parent of the export dialog and is disposed when
	 * Close is pressed.
	 */
	private final Window window;

	/** Creates new form BlockCounterMainPanel */
	public BlockCounterMainPanel(final Window window, final Chain chain) {
		this.chain = chain;
		this.window = window;
		initComponents();
		initI18NResources();
		initValues();
	}
	
	
	private void initI18NResources() {
		buttonClose.setText(Utilities.getString("Cerrar"));
		buttonExport.setText(Utilities.getString("Exportar"));
	}
	
	private void initValues() {
		Subsystem ssRoot = this.chain.getRootSubsystem();
		// Must be assigned before createData runs, because createData puts into this field rather
		// than into a map of its own.
		ssToRow = new HashMap<Subsystem, BCRow>();
		ssToRow = createData(ssRoot);
		
		treeModel = new TTSsModel(ssRoot);
		// Each index into COL_NAMES is used as the same index into COL_MANAGERS and into
		// BCRow.getValueAt, so these must line up one to one.
		int size = BCConstants.COL_NAMES.length;
		columns = new TTSsColumn[size];
		for (int i = 0; i < size; i++) {
			columns[i] = new TTSsColumn();
			columns[i].setName( BCConstants.COL_NAMES[i]);
			columns[i].setDefaultManager(BCConstants.COL_MANAGERS[i]);
			treeModel.addColumn(columns[i]);
			columns[i].setModel(treeModel);
		}
		
		Set<Map.Entry<Subsystem, BCRow>> entrySet = ssToRow.entrySet();
	    for (Map.Entry<Subsystem, BCRow> e : entrySet) {
	    	Subsystem ss = e.getKey();
	    	BCRow row = e.getValue();
	    	// Copies row value i into column i for this subsystem; the column keeps its own value
	    	// for each subsystem.
	    	for (int i = 0; i < size; i++) {
	    		Object value = row.getValueAt(i);
				columns[i].setValueAt(ss, value);
			}
		}
	    
	    TTObject treeTable = new TTObject(treeModel, false);
	    TTPanel treePanel = new TTPanel(this, treeTable);
	    treePanel.setListsVisible(false);
		panelCenter.add(treePanel);
	    
		
	}
	
	/**
	 * Recursive. Equipment gets an empty BCRow and no descent. Any other subsystem gets its totals
	 * from count and then recurses into each child, so every subsystem in the tree ends up as a
	 * key. It returns the shared field map.
	 */
	private Map<Subsystem, BCRow> createData(Subsystem ss) {
		if (ss instanceof Equipment) {
			BCRow row = new BCRow(ss);
			ssToRow.put(ss, row);
		} else {
			BCRow row = new BCRow(ss);
			count(ss, row );
			ssToRow.put(ss, row);
			for (int i = 0; i < ss.getChilds().size(); i++) {
				Subsystem child = ss.getSubsystem(i);
				createData(child);
			}
		}
		return ssToRow;
	}

	private void export() {
		ExporterReportData reportData = new ExporterReportData();
		reportData.setReportHeader(Utilities.getString("Contador_de_Bloques"));
		reportData.setReportTitle(Utilities.getString("Contador_de_Bloques"));
		reportData.setReportSubtitle("");
		TTExportContainer[] expContArray = new TTExportContainer[1];
		TTExportContainer expCont = new TTExportContainer();
		expCont.setName(Utilities.getString("Contador_de_Bloques"));
		expCont.setModel(treeModel);
		expContArray[0] = expCont;
		TTExporterDialog expDialog = new TTExporterDialog(window, reportData, expContArray);
		// Hides the option to export only selected subsystems, so the whole tree model is
		// exported.
		expDialog.setVisiblecheckForOnlySelectedSubsystems(false); 
		expDialog.showMe();		
	}
	
	/**
	 * Adds to one row the totals for every descendant, not only direct children, because it
	 * recurses into each child with the same row. Example: a root whose one child is a
	 * LinearMachine holding two Equipment gets linear 1 and equipment 2. A child matching none of
	 * the listed types adds nothing, but its own children are still counted.
	 */
	private void count(Subsystem ss, BCRow row) {
		for (int i = 0; i < ss.getChilds().size(); i++) {
			Subsystem child = ss.getSubsystem(i);
			 if (child instanceof Equipment) {
				 row.addEquipment();
			} else	if (child instanceof LinearMachine) {
				row.addLinear();
 			} else if (child instanceof ParallelMachine) {
 				row.addPararell();
			} else if (child instanceof FractionMachine) {
				row.addFraction();
			} else if (child instanceof RedundantMachine) {
				row.addRedundant();
			} else if (child instanceof StandbyMachine) {
				row.addStandby();
			}
			count(child, row);
		}
	}
	
	/**
	 * Hides Close so that only Export stays visible, then applies the shared button styling. Call
	 * it after construction, because it needs the buttons and panelButtons to exist.
	 */
	public void setSuite() {
		buttonClose.setVisible(false);
		ButtonSuite style = new ButtonSuite();
		style.setPanelButtonsDimension(panelButtons);
		style.setMargin(this);
		style.paintExportButton(buttonExport);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	
	private javax.swing.JButton buttonClose;
	private javax.swing.JButton buttonExport;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelCenter;

	private void initComponents() {// GEN-BEGIN:initComponents
		panelCenter = new javax.swing.JPanel();
		panelButtons = new javax.swing.JPanel();
		buttonExport = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();

		setLayout(new java.awt.BorderLayout());

		// A very large maximum size lets the tree table grow with the window under
		// BorderLayout.CENTER.
		panelCenter.setMaximumSize(new java.awt.Dimension(32000, 32000));
		panelCenter.setPreferredSize(new java.awt.Dimension(1000, 400));
		panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter,
				javax.swing.BoxLayout.LINE_AXIS));
		add(panelCenter, java.awt.BorderLayout.CENTER);

		panelButtons.setPreferredSize(new java.awt.Dimension(1000, 33));
		panelButtons.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.RIGHT));

		// Placeholder text; the constructor replaces it with the localized label in
		// initI18NResources.
		buttonExport.setText("Exportar ");
		buttonExport
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						buttonExportActionPerformed(evt);
					}
				});
		panelButtons.add(buttonExport);

		buttonClose.setText("Cerrar");
		buttonClose
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						buttonCloseActionPerformed(evt);
					}
				});
		panelButtons.add(buttonClose);

		add(panelButtons, java.awt.BorderLayout.SOUTH);

	}// GEN-END:initComponents
	
	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonExportActionPerformed
		export();
	}// GEN-LAST:event_buttonExportActionPerformed
	
	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonCloseActionPerformed
		// Closes the whole owning window, not just this panel.
		window.dispose();
	}// GEN-LAST:event_buttonCloseActionPerformed
	
}
