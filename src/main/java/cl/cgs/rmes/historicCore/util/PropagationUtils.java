/*
 * Provides static helpers that the fraction and linear helpers share. They compute a node's
 * overcapacity from its children's impacts, either as doubles or scaled by 1,000,000 into ints.
 * They also sum failure impacts per type into a map and turn that map into a composite through a
 * RmesFailureCreator. returnFailLegacy then unwraps a composite that has one element.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class PropagationUtils {

	public static double getFractionOvercapacity(IMesNode node) {
		if (node.getMesNodeType().isFraction()) {
			// Example: child impacts 0.6 and 0.6 give 1.2 - 1 = 0.2. When minToWork is 0 a
			// negative result is clamped to 0; otherwise a negative value is returned unchanged.
			double over = getImpactSum(node) - 1;
			
			if (node.getMinToWork() == 0)
				return over > 0 ? over : 0;
			return over;
		}
			
		else
			return 0;
	}
	
	public static int getFractionOvercapacityInt(IMesNode node) {
		// Same rule on the 1,000,000 scale (1.0 becomes 1000000); unlike the double version, this
		// does not check that the node is a fraction.
		int over = getImpactSumInt(node) - 1000000;
		if (node.getMinToWork() == 0)
			return over > 0 ? over : 0;
		
		return over;
	}
	
	public static double getImpactSum(IMesNode node) {
		List<? extends IMesNode> childs = node.getChilds();
		double sum = 0;
		for (IMesNode child : childs) {
			sum += child.getImpact();
		}
		return sum;
	}
	
	public static int getImpactSumInt(IMesNode node) {
		List<? extends IMesNode> childs = node.getChilds();
		int sum = 0;
		for (IMesNode child : childs) {
			sum += getImpactInt(child.getImpact());
		}
		return sum;
	}
	
	public static int getImpactInt(double impact) {
		// The cast truncates toward zero: 0.3333339 becomes 333333, so the sums may fall slightly
		// below the double sum.
		return (int) (impact * 1000000);
	}

	public static int getRedundantFailBreakCount(IMesNode node) {
		int fbCount = 0;
		MesNodeType type = node.getMesNodeType();
		// Example: REDUNDANT with 5 children and minToWork 3 gives 5 - 3 + 1 = 3. PARALLEL gives
		// the child count, STANDBY always 2, and any other type throws.
		if (type.equals(MesNodeType.REDUNDANT))
			fbCount = node.getChildCount() - node.getMinToWork() + 1;
		else if (type.equals(MesNodeType.PARALLEL))
			fbCount = node.getChildCount();
		else if (type.equals(MesNodeType.STANDBY))
			fbCount = 2;
		else
			throw new RuntimeException("Tipo de nodo no tiene sobrecapacidad: " + node + " --> " + type);
		return fbCount;
	}
	
	public static int getRedundantFailBreakCountNoEx(IMesNode node) {
		int fbCount = 0;
		MesNodeType type = node.getMesNodeType();
		// Same counts as getRedundantFailBreakCount, but any other node type returns 0 instead of
		// throwing.
		if (type.equals(MesNodeType.REDUNDANT))
			fbCount = node.getChildCount() - node.getMinToWork() + 1;
		else if (type.equals(MesNodeType.PARALLEL))
			fbCount = node.getChildCount();
		else if (type.equals(MesNodeType.STANDBY))
			fbCount = 2;
		return fbCount;
	}
	
	public static void fillDates(TreeSet<Integer> dates, PropagationDataInterface data) {
		for (Iterator<IFailure> itFails = data.getFailures().iterator(); itFails.hasNext();) {
			IFailure fail = itFails.next();
			// The TreeSet drops duplicate instants and keeps them in ascending order.
			dates.add(fail.getFrom());
			dates.add(fail.getTo());
		}
	}
	
	public static boolean isPositiveAndNonZero(double impact) {
		boolean positiveValue = impact > 0.0001;
		// True only when impact is above 0.0001 and also more than 1E-7 away from it; for example
		// 0.00010005 is rejected.
		boolean positiveDiff = Math.abs(impact-0.0001) > 1E-7;
		
		return positiveValue && positiveDiff;
	}
	
	public static IFailure returnFailLegacy (IFailure first) {
		// A composite with no elements becomes null, one with a single element becomes that
		// element, and anything else is returned as is.
		if (first.isComposite()) {
			switch (first.getElementCount()) {
				case 0:
					return null;
				case 1:
					return first.getElementAt(0);
				default:
					return first;
			}						
		}
		else return first;
	}
	
	public static Map<FailureType, Integer> createTypeToImpactMapLegacy (List<IFailure> fails) {
		Map<FailureType, Integer> map = new HashMap<>();
		
		for (IFailure fail : fails) {
			
			// Composites are opened one level deep. Example: a unit of type A worth 300000 plus a
			// composite of A 200000 and B 100000 gives A 500000 and B 100000.
			if (fail.isComposite()) {
				for (int j = 0; j < fail.getElementCount(); j++) {
					IFailure element = fail.getElementAt(j);
					FailureType type = element.getType();
					Integer val = map.get(type);
					if (val == null) {
						val = 0;
						map.put(type, val);
					}
					
					map.put(type, val + element.getImpactInt());
				}
			} else {
				FailureType type = fail.getType();
				Integer val = map.get(type);
				if (val == null) {
					val = 0;							
					map.put(type, val);
				}
				
				map.put(type, val + fail.getImpactInt());
				
			}
		} // END-FOR
		
		return map;
	}
	
	public static ICompositeFailure createCompositeLegacy (RmesFailureCreator creator, IMesNode node, int from, int to, Map<FailureType, Integer> map) {
		ICompositeFailure composite = creator.createCompositeLegacy(node);
		
		// The map is a HashMap, so the order of the elements added to the composite is not fixed.
		for (FailureType type : map.keySet()) {
			Integer impactInt = map.get(type);
			// Types whose total is zero or negative get no unit.
			if (impactInt > 0) {
				IFailureUnit unit = creator.createUnitLegacy(node);
				unit.setFrom(from);
				unit.setTo(to);
				unit.setType(type);
				unit.setImpactInt(impactInt);
				composite.addElement(unit);						
			}
		}
		
		return composite;
	}
}
