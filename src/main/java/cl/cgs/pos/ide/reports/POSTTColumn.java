/*
 * Tree-table column that keeps one value per node in its own map. The map is filled either from a
 * ready node-to-value map or by computing an indicator's value from each node's metric. Reading
 * values and assigning cell managers both require a model set beforehand, for example through
 * setModel.
 */
package cl.cgs.pos.ide.reports;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTColumn;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class POSTTColumn extends ATTColumn<POSTreeNode> {

	protected static int i = 0;

	protected Map<POSTreeNode, Object> nodeToValue = new HashMap<POSTreeNode, Object>();

	/**
	 * A node with no stored value returns null.
	 */
	public Object getValueAt(POSTreeNode node) {
		if (model != null) {
			return nodeToValue.get(node);
		} else {
			throw new IllegalArgumentException(
					"La columna no se ha asociado a ningun modelo");
		}
	}

	@Override
	public void setCellManagerAt(POSTreeNode node, ICellManager render) {
		if (model != null) {
			// Stored in the inherited manager map, and only after a model is set.
			nodeToManager.put(node, render);
		} else {
			throw new IllegalArgumentException(
					"La columna no se ha asociado a ningun modelo");
		}
	}

	/**
	 * Adds or overwrites entries and keeps the others, so two calls merge their data and later
	 * values win for shared nodes.
	 */
	public void fillFromData(Map<POSTreeNode, ? extends Object> data) {
		Set<? extends Map.Entry<POSTreeNode, ? extends Object>> entrySet = data.entrySet();
		for (Map.Entry<POSTreeNode, ? extends Object> e : entrySet) {
			POSTreeNode node = e.getKey();
			Object value = e.getValue();
			nodeToValue.put(node, value);
		}
	}

	public void fillFromData(IIndicator ind, Map<POSTreeNode, ISsMetric> ssToMetric) {
		Set<Map.Entry<POSTreeNode, ISsMetric>> entrySet = ssToMetric
				.entrySet();
		for (Map.Entry<POSTreeNode, ISsMetric> e : entrySet) {
			POSTreeNode node = e.getKey();
			ISsMetric metric = e.getValue();
			// The double is boxed to Double when stored in the Object-valued map.
			double value = ind.getValue(metric);
			nodeToValue.put(node, value);
		}
	}

}
