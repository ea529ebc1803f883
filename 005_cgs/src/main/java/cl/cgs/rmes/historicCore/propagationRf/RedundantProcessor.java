/*
 * Reduces each group of failures on a redundant node to at most one failure. A plant failure of
 * the node with positive impact wins outright. Otherwise a failure is kept only when at least the
 * node's break count of units are at full impact. The one kept is the head of the list after
 * sorting with the priority comparator for the configured propagation version.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundant;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundantV10;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RedundantProcessor {
	public void process(IMesNode node, List<List<IFailure>> failsInReldate){

		// With a break count of 2 and impacts 1000000, 500000 and 1000000, the counter reaches 2
		// at the third unit, so one failure is kept. If only one unit is at full impact, the group
		// ends empty.
		int fbc = PropagationUtils.getRedundantFailBreakCount(node);

		for( List<IFailure> fails : failsInReldate ){

			//El selector de falla si hay falla de configuracion planta
			IFailureUnit fromConfiguration = null;
			//Falla unitarias observadas
			List<IFailureUnit> units = new ArrayList<>();

			for( IFailure f : fails ){
				// Composite failures are not allowed here; the exception message names the node.
				if( f instanceof ICompositeFailure )
					throw new RuntimeException("Falla compuesta no aceptada en Redundancia: " + node.getName());

				IFailureUnit unit = (IFailureUnit)f;
				int impInt = f.getImpactInt();

				if( HistoricUtilitiesRf.isPlantFail(node, unit) && impInt > 0 ){
					fromConfiguration = unit;
					// Once a plant failure is found the scan stops, and the units gathered so far
					// are dropped.
					break;
				}else{
					units.add(unit);
				}
			}

			// The group is rebuilt in place, so callers see the reduced list through the same list
			// object.
			fails.clear();

			if( fromConfiguration != null ){
				fails.add( fromConfiguration );
			}else{
				int n = units.size();

				if( n >= fbc ){

					int acum = 0;
					IFailureUnit fSel = null;

					for( int i = 0; i < n; i++ ){
						IFailureUnit fail = units.get(i);
						int impInt = fail.getImpactInt();
						// Impacts are integers scaled by one million, so 1000000 is an impact of
						// 1.0.
						if( impInt == 1000000 ){
							acum++;
							if( acum == fbc && fSel == null ){

								PropagationVersion version = Configuration.getInstance().getConfigurationPropagation().getPropagationVersion();
								if( version == PropagationVersion.V10 ){
									Collections.sort(units, FailureComparatorPriorityRedundantV10.getInstance());
								}else{
									Collections.sort(units, FailureComparatorPriorityRedundant.getInstance());
								}
								// The head of the sorted list is taken even if it was not one of
								// the counted full-impact units, and it is then forced to full
								// impact.
								fSel = units.get(0);
								break;
							}
						}
					}
					// Only a failure when enough redundant units are fully down
					if( fSel != null ){
						fSel.setImpactInt(1000000);
						fails.add(fSel);
					}
				}
			}

		}

	}

}
