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
	
	/**
	 * Sobrecapacidad de un nodo fraccion: suma de impactos de los hijos menos 1.
	 */
	public static double getFractionOvercapacity(IMesNode node) {

		if (node.getMesNodeType().isFraction()) {
			// Worked example: three children at 0.5 give 1.5 - 1 = 0.5 of overcapacity.
			double over = getImpactSum(node) - 1.0d;
			/**
			 * Si el requerimiento de los hijos esta entregando valores -1.2, -1.4. a mi me
			 * interesa rellenar esos valores.
			 */
			if(node.getMinToWork() == 0)
				return over > 0d ? over : 0d;
			else
				return over;
		} else
			return 0d;
	}
	
	public static int getFractionOvercapacityInt(IMesNode node) {
		
		// Integer version in millionths, where 1000000 stands for an impact of 1.0; it applies to
		// any node type, not only fractions.
		int overInt = getImpactSumInt(node) - 1000000;
		
		if(node.getMinToWork() == 0)
			return overInt > 0 ? overInt : 0;
		else
			return overInt;
	}
	
	public static double getImpactSum(IMesNode node) {
		List<? extends IMesNode> childs = node.getChilds();
		double sum = 0d;

		for (IMesNode c : childs) {
			sum += c.getImpact();
		}

		return sum;
	}
	
	public static int getImpactSumInt(IMesNode node) {
		List<? extends IMesNode> childs = node.getChilds();
		int sum = 0;

		for (IMesNode c : childs) {
			// Each impact is truncated separately, so the sum can fall a few millionths below the
			// double version.
			sum += getImpactInt(c.getImpact());
		}

		return sum;
	}
	
	public static int getImpactInt(double impact) {
		// Truncates toward zero, e.g. 0.4999999 gives 499999.
		return (int)(impact * 1_000_000);
	}
	
	/**
	 * Retorna el número de fallas que debe quebrar la sobre-capacidad. En
	 * redundante es N-K+1; en paralelo es N; en stand-by es 2. Para otros tipos
	 * de nodo lanza una excepcion.
	 */
	public static int getRedundantFailBreakCount(IMesNode node) {
		
		int fbCount = 0;

		MesNodeType type = node.getMesNodeType();
		if (type.equals(MesNodeType.REDUNDANT)) {
			// Worked example: 3 children with 2 needed to work give 3 - 2 + 1 = 2 failures.
			fbCount = node.getChildCount() - node.getMinToWork() + 1;
		} else if (type.equals(MesNodeType.PARALLEL)) {
			fbCount = node.getChildCount();
		} else if (type.equals(MesNodeType.STANDBY)) {
			fbCount = 2;
		} else {
			throw new RuntimeException(
					"Tipo de nodo no tiene sobrecapacidad: " + node + " --> "
							+ type);
		}

		return fbCount;
	}
	
	/**
	 * Same counts, but unsupported node types give 0 instead of an exception.
	 */
	public static int getRedundantFailBreakCountNoEx(IMesNode node)
	{
		int fbCount = 0;

		MesNodeType type = node.getMesNodeType();
		if (type.equals(MesNodeType.REDUNDANT)) {
			fbCount = node.getChildCount() - node.getMinToWork() + 1;
		} else if (type.equals(MesNodeType.PARALLEL)) {
			fbCount = node.getChildCount();
		} else if (type.equals(MesNodeType.STANDBY)) {
			fbCount = 2;
		}

		return fbCount;
	}
	
	
	/**
	 * Agrega a dates los inicios y fines de todas las fallas de data.
	 */
	public static void fillDates(TreeSet<Integer> dates , PropagationDataInterface data) {
		Iterator<IFailure> itFails=data.getFailures().iterator();
		while (itFails.hasNext()){
			IFailure fail=itFails.next();
			dates.add(fail.getFrom());
			dates.add(fail.getTo());
		}
	}
	
	

	/************************************************************************************************
	 *        PARTE 2: Son cosas mas puntuales que involucran el modelo de datos.
	 ************************************************************************************************/
	
	
	
	public static boolean isPositiveAndNonZero(double impact) {
		// Together the two tests require impact > 1.1e-6. Values in (1e-6, 1.1e-6] are treated as
		// zero.
		boolean positiveValue = impact > 1e-6;
		boolean positiveDiff = Math.abs(impact - 1e-6) > 1e-7;
		return positiveValue && positiveDiff;
	}
	
	public static IFailure returnFailLegacy(IFailure first) {
		
		if(first.isComposite()) {
			switch(first.getElementCount()) {
			// An empty composite gives null and a single-element composite is unwrapped to its
			// only unit.
			case 0:{ return null;}
			case 1:{ return first.getElementAt(0);}
			default: return first;
			}
		}
		else {
			return first;
		}
	}
	
	public static Map<FailureType, Integer> createTypeToImpactMapLegacy(List<IFailure> fails) {
		
		Map<FailureType,Integer> map = new HashMap<FailureType, Integer>();
		
		for (IFailure fail : fails) {
			
			if(fail.isComposite()) {
				// Flattens only one level; impacts are added in integer millionths per type.
				for (int j = 0 ; j < fail.getElementCount() ; j++ ) {
					
					IFailure element = fail.getElementAt(j);
					FailureType type = element.getType();
					
					Integer val = map.get(type);
					if(val == null) {
						val = 0;
						map.put(type, val);
					}
					map.put(type , val + element.getImpactInt());
				}
			}
			else {
				FailureType type = fail.getType();
				
				Integer val = map.get(type);
				if(val == null) {
					val = 0;
					map.put(type, val);
				}
				map.put(type , val + fail.getImpactInt());
			}
			
		}
		
		
		return map;
	}
	
	public static ICompositeFailure createCompositeLegacy(
			RmesFailureCreator creator, IMesNode node, int from, int to,
			Map<FailureType, Integer> map) {

		ICompositeFailure composite = creator.createCompositeLegacy(node);

		/**
		 * Ojo, cada unidad se crea como una falla simple directa sin hijos.
		 */
		for (FailureType type : map.keySet()) {

			Integer impactInt = map.get(type);

			// Types whose summed impact is zero or negative produce no unit.
			if (impactInt > 0) {
				IFailureUnit unit = creator.createUnitLegacy(node);

				// las unidades (simples) de la compuesta tienen el mismo inicio y fin
				// de la compuesta.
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
