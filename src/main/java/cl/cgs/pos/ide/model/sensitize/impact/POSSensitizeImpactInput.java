package cl.cgs.pos.ide.model.sensitize.impact;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeInput;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataList;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataRange;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataType;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Input for sensitizing the impacts of a fraction's children; the range starts at the lowest
 * allowed impact and ends at 1.
 */
public class POSSensitizeImpactInput extends POSSensitizeInput
{
	private List<POSImpactNode> nodeList;	
	
	public POSSensitizeImpactInput(POSWorkspace ws, POSFraction selectedNode)
	{
		super(ws, selectedNode);
		
		// Se genera el nodo de trabajo
		this.sensitizeNode = selectedNode;

		// Se genera la lista de nodos
		nodeList = new ArrayList<POSImpactNode>();

		// Se crean todos los nodos de lista de nodos
		// (solo el primero queda seleccionado)
		List<POSTreeNode> childs = sensitizeNode.getChilds();
		// Only the first child starts selected, so at least one is selected whenever the fraction
		// has children.
		boolean first = true;
		for(POSTreeNode child : childs)// recorre la lista de hijos
		{
			// Se agrega a la lista
			nodeList.add
				(new POSImpactNode(child, first));
			first = false;
		} //Fin for childs
		
		// Se crean los datos de variacion
		varRangeData = createVarRangeData(nodeList);
		varListData  = createVarListData(nodeList);

		type = POSSensitizeVarDataType.RANGE;
	}

	/**
	 * @return the nodeList
	 */
	public List<POSImpactNode> getImpactNodeList() 
	{
		return nodeList;
	}
	
	/* (non-Javadoc)
	 * @see cl.cgs.pos.ide.model.sensitize.POSSensitizeInput#getParametersTableModel()
	 */
	@Override
	public APOSTableModel getParametersTableModel()
	{
		return new POSSensitizeImpactTableModel(this);
	}
	
	/* (non-Javadoc)
	 * @see cl.cgs.pos.ide.model.sensitize.POSSensitizeInput#getMouseAdapter(java.awt.Window, javax.swing.JTable)
	 */
	@Override
	public MouseAdapter getMouseAdapter(Window parent, JTable table)
	{
		return new POSSensitizeImpactMouseAdapter(parent, table, this);
	}
	
	/* (non-Javadoc)
	 * @see cl.cgs.pos.ide.model.sensitize.POSSensitizeInput#getDialogTitle()
	 */
	@Override
	public String getDialogTitle()
	{
		return POSKey.Sensibilizacion_Impactos_Fraccionamiento + ": " +
				sensitizeNode.getName();
	}
	
	public static POSSensitizeVarDataRange createVarRangeData
		(List<POSImpactNode> nodeList)
	{
		try
		{
			// Lower bound comes from getMinImpact; the upper bound is always 1.
			double min = getMinImpact(nodeList);
			double max = 1D;
			
			// 20 es arbitrario
			int steps = 20;
			
			POSSensitizeVarDataRange range =
				new POSSensitizeVarDataRange(min, max, steps);
			
			return range;
		}
		catch(POSException ex)
		{
			// los doubles del constructor son correctos (ASSERT)
			throw new RuntimeException(ex);
		}
		
	}
	
	/**
	 * With no selected nodes, selectedCount is 0 and the division returns Infinity or NaN rather
	 * than throwing.
	 */
	public static double getMinImpact(List<POSImpactNode> nodeList)
	{
		// El minimo impacto sera el (total de los manuales - (suma de impactos no seleccionados)) / cantidad de seleccionados. 
		// Esto es porque la suma de los impactos debe ser 1 y no se puede modificar los no seleccionados
		// Ademas el impacto maximo es directo: 1
		double notSelectedSum = 0D;
		double totalsum = 0D;
		int selectedCount = 0;
		for(POSImpactNode inode : nodeList)
		{
			if(!inode.isSelected())
				notSelectedSum += inode.getNode().getImpactManualSafe().doubleValue();
			else 
				selectedCount++;
			
			totalsum += inode.getNode().getImpactManualSafe().doubleValue();
		} // Fin for es de impacto
		// When all are selected the total is taken as 1; e.g. three of three selected gives 1/3.
		// Otherwise totalsum - notSelectedSum is the sum of the selected impacts, e.g. impacts
		// 0.2,0.3,0.5 with the first two selected gives 0.5/2 = 0.25.
		double comp = selectedCount == nodeList.size() ? 1D : (totalsum - notSelectedSum);
		return comp / selectedCount;
	}
	
	public static POSSensitizeVarDataList createVarListData(List<POSImpactNode> nodeList)
	{
		POSSensitizeVarDataList varList = new POSSensitizeVarDataList();
		List<Double> aux = new ArrayList<Double>();
		// The list starts with a single point, the minimum impact.
		aux.add(getMinImpact(nodeList));
		varList.setList(aux);
		return varList;
	}

	/**
	 * Counted on each call so the table reflects the current selections.
	 */
	public int getSelectedImpactNodes() {
		int count = 0;
		for(POSImpactNode inode : nodeList)
		{
			if(inode.isSelected())
				count++;
		}
		return count;
	}
}
