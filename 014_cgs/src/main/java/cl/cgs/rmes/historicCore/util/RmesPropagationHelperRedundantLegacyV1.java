/*
 * Picks one failure from a redundant group. A single failure is returned through returnFailLegacy
 * whatever its impact. Otherwise the method counts the failures whose integer impact equals
 * 1000000, and once fbc of them are seen it sorts the list with the V1 comparator and returns the
 * first element. If fewer are seen, it returns null.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RmesPropagationHelperRedundantLegacyV1 implements RmesPropagationHelperRedundantLegacy {



	private Configuration conf;

	private IMesNode node;

	private RmesFailureCreator creator;
	private Comparator<IFailure> sorter;

	public RmesPropagationHelperRedundantLegacyV1(Configuration conf) {
		this.conf = conf;
		this.sorter = new RmesFailureComparatorRedundantV1(conf);

	}

	@Override
	public void setNode(IMesNode node) {
		this.node = node;
	}


	@Override
	public void setCreator(RmesFailureCreator creator) {
		this.creator = creator;
	}


	@Override
	public IFailure process(List<IFailure> fails, int fbc) {
		if (fails == null || fails.isEmpty()) {
			return null;
		} else {

			// A lone failure bypasses the fbc check entirely.
			if(fails.size()==1){
				IFailure single = fails.get(0);
				return PropagationUtils.returnFailLegacy(single);
			}

			int acum=0;
			IFailure fSel=null;
			for(int i = 0; i < fails.size(); i++){
				IFailure fail=fails.get(i);
				int impInt=fail.getImpactInt();
				// Only failures at exactly this integer impact count; any other value is ignored.
				// With fbc 0 or below, the first such failure still triggers the selection.
				if(impInt==1000000){
					acum++;
					if(acum>=fbc){
						// Sorts the caller's list in place. The selected failure is the
						// comparator's first, which need not be one of the counted failures.
						Collections.sort(fails,this.sorter);
						fSel=fails.get(0);
						break;
					}
				}
			}
			return fSel;

		}
	}

}
