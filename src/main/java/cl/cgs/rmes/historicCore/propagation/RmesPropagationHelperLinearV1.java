/*
 * Picks one failure from several inputs by sorting them with a linear comparator set up with the
 * ODC flag and the current node, then taking the head. setOdcActive and setNode must be called
 * before process. setFrom and setTo have no effect, and the stored configuration is not read.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorLinear;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collections;
import java.util.List;

/**
 * Procesa la propgacion en lineales.
 */
public class RmesPropagationHelperLinearV1 implements RmesPropagationHelperLinear {

    private final FailureComparatorLinear comparatorLinear = new FailureComparatorLinear();
    private boolean odcActive = false;
    private IMesNode node = null;
    private Configuration conf;

    public RmesPropagationHelperLinearV1(Configuration conf) {
        this.conf = conf;
    }

    @Override
    public void setOdcActive(boolean odcActive) {
        this.odcActive = odcActive;
    }

    @Override
    public void setNode(IMesNode node) {
        this.node = node;
    }

    @Override
    public IFailure process(List<IFailure> fails) {

        if (fails == null) {

            return null;
        }
        if (fails.isEmpty()) {

            return null;
        }
        if (fails.size() == 1) {

            // A single input is returned without sorting.
            return fails.get(0);
        }

        comparatorLinear.setOdcActive(odcActive);
        comparatorLinear.setNode(node);
        // Sorts the caller's list in place, so its order changes after the call.
        Collections.sort(fails, comparatorLinear);
        return fails.get(0);
    }

    @Override
    public void setFrom(int from) {
    }

    @Override
    public void setTo(int to) {
    }
}
