/*
 * Builds a bordered panel that shows one node's general information in a scrollable table whose
 * model is built from that node. One listener object, given the parent window, the table and the
 * node, is registered for both mouse clicks and mouse motion on the table. The constructor calls
 * initComponents first so that the BorderLayout is in place before initValues adds the table.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.table.POSTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class POSWsInformationPanelV2 
extends JPanel{
	
	private Window parent;
	private POSTreeNode node;
	private POSWsInfoGeneralTableModel modelGeneral;
	private POSTable tableGeneral;
	
	public POSWsInformationPanelV2(Window parent, POSTreeNode node){
		this.parent = parent;
		this.node = node;
		initComponents();
		initI18NResources();
		initValues();
	}
	
	private void initI18NResources(){
	}
	
	private void initValues(){
		modelGeneral = new POSWsInfoGeneralTableModel(node);
		tableGeneral = new POSTable(modelGeneral);
		tableGeneral.setEditorClickCount(1);
		// Fixed row height in pixels. The same value is used for the OEE table in POSOEEPanel.
		tableGeneral.setRowHeight(18);
		POSWsInfoGeneralMouseListener listener =
				new POSWsInfoGeneralMouseListener(parent, tableGeneral, node);
		tableGeneral.addMouseListener(listener);
		tableGeneral.addMouseMotionListener(listener);
		JScrollPane scrollGeneral = new JScrollPane(tableGeneral);
		// The scroll pane goes into the CENTER region of the BorderLayout set in initComponents,
		// so it takes all space not claimed by the border.
		add(scrollGeneral,BorderLayout.CENTER);
	}	
	

	private void initComponents() {

        setBorder(BorderFactory.createEtchedBorder());
        setAlignmentY(0.0F);
        setMaximumSize(new Dimension(2000, 2000));
        setLayout(new BorderLayout());
    }
}
