/*
 * Contract for building variable macroevent groups from failures, optionally within an interval,
 * then exposing them for counting.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

public interface RmesVariableMacroeventProcessor {

    public void process(List<IFailure> events);

    public void process(List<IFailure> events, IInterval intv);

    public List<RmesVariableMacroeventGroup> getGroups();
}
