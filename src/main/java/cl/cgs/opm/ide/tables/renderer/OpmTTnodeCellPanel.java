/*
 * Runs the normal node-panel initialisation, then paints the panel yellow when principales
 * contains the node, and refreshes it with updateUI.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.component.ITreeTableIconFactory;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellInput;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellPanel;

import java.awt.Color;
import java.util.List;

public class OpmTTnodeCellPanel 
extends TTNodeCellPanel
{

	public OpmTTnodeCellPanel(ITreeTableIconFactory iconFactory) {
		super(iconFactory);
		
	}

	public void init(final TTNodeCellInput input, List<Subsystem> principales)
	{
		super.init(input);
		// The node must be a Subsystem or this cast throws. List contains decides membership.
		if(principales.contains((Subsystem) input.getNode())) {
			setBackground(panel, Color.YELLOW);
			panel.updateUI();
		}
	}

}
