/*
 * Builds a POSTreeNode tree that mirrors a Subsystem tree, picking each node's subclass from the
 * subsystem's MesNodeType and descending depth first through the children. Under a fraction node
 * each child gets its own manual impact plus an equal default share 1/n for flow and time; when
 * the int totals fall below 100000000, the shortfall goes to the first child. Under any other node
 * type every child keeps Probability.max(). The finished tree is read through getRootNode after
 * the Subsystem constructor has run.
 */
package cl.cgs.pos.core.main;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.util.List;

public class POSSubsystemDuplicator {
	
	private POSTreeNode nodeRoot;
	
	/**
	 * With this constructor nodeRoot stays null, so getRootNode returns null.
	 */
	public POSSubsystemDuplicator() {
		
	}

	public POSSubsystemDuplicator(Subsystem ssRootReal) {
		nodeRoot = create(ssRootReal);
		// The root must exist before recursion because recursiveDataCreator attaches each child to
		// an already created parent node.
		recursiveDataCreator(ssRootReal,nodeRoot);
	}

	private void recursiveDataCreator(Subsystem ss, POSTreeNode tnParent) {
		//EQUIPMENT no tiene hijos
		if (ss.getMesNodeType().isEquipment())
			return;
		
		//Por seguridad se calcula los impactos iniciales desde 0
		int n = ss.getChilds().size();
		// With no children this is a double division giving Infinity rather than an exception, and
		// it is never used because the loop and both adjustments need n > 0.
		double imp = 1.0/n;
		int sumManual = 0;
		int sumDef = 0;
		for(int i = 0; i < n; i++)
		{
			//Defino el impacto de forma favorable al child, siempre que no sea fracción; la igualdad debe estar para todos
			Subsystem ssChild = ss.getSubsystem(i);
			
			Probability childImpManualSafe = null;
			Probability childImpDefSafe = null;
			if ( tnParent.getMesNodeType().isFraction()) {
				childImpManualSafe = new Probability( ssChild.getImpact() );
				childImpDefSafe = new Probability ( imp ); 
				
				sumManual += childImpManualSafe.intValue();
				sumDef += childImpDefSafe.intValue();
			}
			else {
				//Valores por defecto
				childImpManualSafe = Probability.max();
				childImpDefSafe = Probability.max();
			}
		
			POSTreeNode nodeChild = create(ssChild);
			nodeChild.setImpactManualSafe(childImpManualSafe);
			nodeChild.setImpactFlowSafe(childImpDefSafe);
			// Flow and time of one child receive the same Probability object, so an in-place
			// change to one is seen through the other.
			nodeChild.setImpactTimeSafe(childImpDefSafe);
			
			tnParent.addChild(nodeChild);
			recursiveDataCreator(ssChild, nodeChild);
		}
		
		//Se hacen los ajustes por si sumaron menor a 100% en la impactación
		if ( tnParent.getMesNodeType().isFraction() && n > 0 ) {
			// Example: if three manual impacts sum to 99999999, diff is 1 and the first child's
			// manual impact is replaced by a new Probability worth its old int value plus 1.
			if ( sumManual < 100000000) {
				int diff = 100000000 - sumManual;
				POSTreeNode first = (POSTreeNode) tnParent.getChildAt(0);
				int newImpact = first.getImpactManualSafe().intValue() + diff;
				Probability impSafe = new Probability( newImpact );
				first.setImpactManualSafe(impSafe);
			}
			
			if ( sumDef < 100000000) {
				int diff = 100000000 - sumDef;
				POSTreeNode first = (POSTreeNode) tnParent.getChildAt(0);
				int newImpact = first.getImpactFlowSafe().intValue() + diff;
				Probability impSafe = new Probability( newImpact );
				// As in the loop, flow and time again share one object.
				first.setImpactFlowSafe(impSafe);
				first.setImpactTimeSafe(impSafe);
			}
		}
		
		//Si los impactos manuales en fracción suman menos de 1, se completa la diferencia en el primer hijo
		if ( tnParent.getMesNodeType().isFraction() && n > 0 )
			correctChildImpacts(tnParent);
	}
	
	/**
	 * Recomputes the manual sum from the nodes as they now stand and, if it is still below
	 * 100000000, raises the first child's Probability in place through setIntValue instead of
	 * replacing it. At least one child is required, since childs.get(0) would otherwise throw.
	 */
	private void correctChildImpacts(POSTreeNode fraction) {
		List<POSTreeNode> childs = fraction.getChilds();
		int sum = 0;
		for (POSTreeNode c : childs) {
			Probability imp = c.getImpactManualSafe();
			sum += imp.intValue();
		}
		if ( sum < 100000000) {
			int diff = 100000000 - sum;
			POSTreeNode first = childs.get(0);
			Probability impSafe = first.getImpactManualSafe();
			int intValue = impSafe.intValue();
			impSafe.setIntValue(intValue + diff);
		}
	}

	/**
	 * Any type outside the seven listed cases throws a RuntimeException naming the type.
	 */
	private POSTreeNode create(Subsystem ss) {
		MesNodeType type = ss.getMesNodeType();
		switch(type) {
		case EQUIPMENT: return new POSEquipment(ss);
		case FRACTION: return new POSFraction(ss);
		case LINEAR : return new POSLinear(ss);
		case PARALLEL : return new POSParallel(ss);
		case REDUNDANT : return new POSRedundant(ss);
		case STANDBY : return new POSStandby(ss);
		case STOCKPILE : return new POSStockpile(ss);
		default : 
				throw new RuntimeException("Tipo desconocido: " + type);
		}
	}
	
	public POSTreeNode getRootNode() {
		return nodeRoot;
	}
	
}
