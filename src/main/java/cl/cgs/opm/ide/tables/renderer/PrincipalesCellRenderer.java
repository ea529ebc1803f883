/*
 * Builds on the tree-table node cell manager with a TTNotAllCheckable policy. After the normal
 * component is built, a Subsystem node is painted yellow when principales holds a subsystem with
 * the same nickname.
 */
package cl.cgs.opm.ide.tables.renderer;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTNotAllCheckable;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;

public class PrincipalesCellRenderer extends TTNodeCellManager{
	
	private final List<Subsystem> principales;

	public PrincipalesCellRenderer(List<Subsystem> principales) {
		super(new TTNotAllCheckable());
		this.principales=principales;
	}
	
	@Override
	public Component getComponent(final JTable table, final Object value,
			final boolean isSelected, final boolean hasFocus, final int row,
			final int column) {
				
		Component comp = super.getComponent(table, value, isSelected, hasFocus, row, column);
		Subsystem ss = (Subsystem) value;;
		if(contains(ss)) {
			comp.setBackground(Color.YELLOW);
		}
			
		return comp;
	}
	
	/**
	 * Matches by nickname, not by equals, in a linear scan. An empty list gives false, and a list
	 * entry with a null nickname throws NullPointerException.
	 */
	private boolean contains(Subsystem ss) {
		for(Subsystem sys:principales) {
			if(sys.getNickname().equals(ss.getNickname())) {
				return true;
			}
				
		}
		return false;
		
	}

}
