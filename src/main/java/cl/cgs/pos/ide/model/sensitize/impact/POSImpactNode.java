/*
 * Pairs a tree node with a flag saying whether it takes part in impact sensitization. The input
 * builds one per child of the sensitized node, and the core overwrites the manual impact of
 * flagged nodes on each sensitization step.
 */
package cl.cgs.pos.ide.model.sensitize.impact;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.utilities.RmesNumberFormat;

public class POSImpactNode 
{
	private POSTreeNode node;
	// Bandera que indica si el nodo esta seleccionado para sensibilizacion
	private boolean selected;
	
	/**
	 * Package-private, so only classes in this package create these pairs.
	 */
	POSImpactNode(POSTreeNode node, boolean selected)
	{
		this.node = node;
		this.selected = selected;
	}
	
	public POSTreeNode getNode() 
	{
		return node;
	}

	public void setNode(POSTreeNode node) 
	{
		this.node = node;
	}

	public boolean isSelected() 
	{
		return selected;
	}

	public void setSelected(boolean selected) 
	{
		this.selected = selected;
	}
	
	@Override
	public String toString()
	{
		String imp = RmesNumberFormat.format(3, node.getImpactManualSafe().doubleValue());
		return node.getName() + "  " + imp + "  " + selected; 
	}
}
