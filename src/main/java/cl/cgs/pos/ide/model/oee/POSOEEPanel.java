/*
 * Edits OEE data for one tree node. A table at the top is backed by a model of the node. Below it,
 * a tabbed pane holds one failure-mode table per tuple type, each backed by that type's catalog in
 * the node's failure-mode model. The + and - buttons on the right add a generated failure mode to,
 * or delete the selected rows from, the catalog of the selected tab. Each change alters the
 * catalog's list directly, then notifies the matching table model and refreshes the tab title with
 * the new count. Tab position, array slot and tuple type are assumed to line up throughout.
 */
package cl.cgs.pos.ide.model.oee;

import cl.cgs.pos.core.main.POSFailureMode;
import cl.cgs.pos.core.main.POSFailureModeCatalog;
import cl.cgs.pos.core.main.POSFailureModeModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.ide.main.POSWsInfoOEETableModel;
import cl.cgs.pos.ide.main.POSWsInfoTypeOEETableModel;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class POSOEEPanel 
extends JPanel{
	
	private Window parent;
	private POSTreeNode node;
	private POSWsInfoOEETableModel modelOEE;
	private POSTable tableOEE;
	/**
	 * Both arrays are indexed like POSTupleType.values(), so slot i holds the model and the table
	 * shown in tab i.
	 */
	private POSWsInfoTypeOEETableModel[] modelTypeOEEArray;
	private POSTable[] tableTypeOEEArray;
	
	private JButton buttonAdd;
	private JButton buttonDelete;
    private JPanel panelButtons;
    private JPanel panelTableOEE;
    private JTabbedPane tabbedFailureMode;

	public POSOEEPanel(Window parent, POSTreeNode node){
		this.parent = parent;
		this.node = node;
		initComponents();
		initI18NResources();
		initValues();
	}
	
	private void initI18NResources(){
	}
	
	private void initValues(){
		//table.
		modelOEE = new POSWsInfoOEETableModel(node);
		tableOEE = new POSTable(modelOEE);
		tableOEE.setEditorClickCount(1);
		tableOEE.setRowHeight(18);  
		JScrollPane scrollOEE = new JScrollPane(tableOEE);
		// A preferred height of 100 keeps the top table short inside the NORTH region, leaving the
		// rest of the height to the failure-mode tabs.
		scrollOEE.setPreferredSize(new Dimension(800,100));
		panelTableOEE.add(scrollOEE);
		//one failure mode tab per tuple type.
		POSFailureModeModel ffModel = node.getFailureModeModel();
		POSTupleType[] values = POSTupleType.values();
		int n = values.length;
		modelTypeOEEArray = new POSWsInfoTypeOEETableModel[n];
		tableTypeOEEArray = new POSTable[n];
		for(int i=0; i<n; i++){
			POSTupleType tt = values[i];
			modelTypeOEEArray[i] = new POSWsInfoTypeOEETableModel(ffModel.getCatalog(tt));
			tableTypeOEEArray[i] = new POSTable(modelTypeOEEArray[i]);
			JScrollPane scroll = new JScrollPane(tableTypeOEEArray[i]);
			scroll.setPreferredSize(new Dimension(800,100));
			tabbedFailureMode.addTab(tt.name(), scroll);
			// The tab must already exist before updateTabTitle renames it, so this call follows
			// addTab.
			updateTabTitle(tt);
		}
	}
	
	private void updateTabTitle(POSTupleType tt){
		// The tab position is taken from tt.getIndex(), which must match the order tabs were added
		// in initValues, or the wrong tab is renamed or an index error is thrown. For example, a
		// type named X with 3 failure modes is titled "X (3)".
		int index = tt.getIndex();
		POSFailureModeModel fmmodel = node.getFailureModeModel();
		POSFailureModeCatalog catalog = fmmodel.getCatalog(tt);
		int size = catalog.getFailureModeList().size();
		tabbedFailureMode.setTitleAt(index,tt.name()+" ("+Integer.toString(size)+")");
	}

	private void initComponents() {

        panelTableOEE = new JPanel();
        tabbedFailureMode = new JTabbedPane();
        panelButtons = new JPanel();
        buttonAdd = new JButton();
        buttonDelete = new JButton();

        setBorder(BorderFactory.createEtchedBorder());
        setMaximumSize(new Dimension(2000, 2000));
        setLayout(new BorderLayout());

        panelTableOEE.setLayout(new BoxLayout(panelTableOEE, BoxLayout.LINE_AXIS));
        add(panelTableOEE, BorderLayout.NORTH);
        add(tabbedFailureMode, BorderLayout.CENTER);

        panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.Y_AXIS));

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAdd);

        buttonDelete.setText("-");
        buttonDelete.setMaximumSize(new Dimension(41, 23));
        buttonDelete.setMinimumSize(new Dimension(41, 23));
        buttonDelete.setPreferredSize(new Dimension(41, 23));
        buttonDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteActionPerformed(evt);
            }
        });
        panelButtons.add(buttonDelete);

        // The + and - buttons stack vertically on the right edge.
        add(panelButtons, BorderLayout.EAST);
    }

    private void buttonAddActionPerformed(ActionEvent evt) {
    	int index = tabbedFailureMode.getSelectedIndex();
    	// The selected tab position is mapped back to a tuple type through values() order.
    	// JTabbedPane selects the first tab once one is added, so the index is not -1 while any
    	// tuple type exists.
    	POSTupleType tt = POSTupleType.values()[index];
    	POSFailureModeModel fmmodel = node.getFailureModeModel();
    	POSFailureModeCatalog catalog = fmmodel.getCatalog(tt);
		List<String> names = catalog.getFailureModeNameList();
    	// The new name is built from the "ModoFalla_" prefix and the catalog's existing names.
    	String name = Utilities.getDefaultName("ModoFalla_",names);
		POSFailureMode fmode = new POSFailureMode(name);
    	catalog.getFailureModeList().add(fmode);
    	// The catalog list was changed directly, so the table model must be told to reload it. The
    	// model is looked up by getIndex, which has to agree with the selected tab's slot.
    	modelTypeOEEArray[tt.getIndex()].fireTableDataChanged();
    	updateTabTitle(tt);
    }

    private void buttonDeleteActionPerformed(ActionEvent evt) {                                             
    	int index = tabbedFailureMode.getSelectedIndex();
    	POSTable table = tableTypeOEEArray[index];
    	POSWsInfoTypeOEETableModel model = modelTypeOEEArray[index];
		int[] selectedRows = table.getSelectedRows();
		// With no rows selected, nothing is removed and nothing is refreshed.
		if(selectedRows!=null && selectedRows.length>0){
	    	POSTupleType tt = POSTupleType.values()[index];
	    	POSFailureModeModel fmmodel = node.getFailureModeModel();
	    	POSFailureModeCatalog catalog = fmmodel.getCatalog(tt);
	    	List<POSFailureMode> failureModeList = catalog.getFailureModeList();
			int n = selectedRows.length;
			//rows are ascending; each removal shifts the later ones up by one
    		for(int i=0; i<n; i++){
    			// For example, with rows {1,3,4} selected the removals hit positions 1, 2 and 2,
    			// which are the original rows 1, 3 and 4. The positions are used directly as list
    			// positions, so they assume table row order matches the catalog list.
    			int rowIndex = selectedRows[i]-i;
    			failureModeList.remove(rowIndex);
    		}
	    	// A single refresh after all removals rebuilds the table. updateTabTitle then shows
	    	// the reduced count.
	    	model.fireTableDataChanged();
	    	updateTabTitle(tt);
		}
    }
}
