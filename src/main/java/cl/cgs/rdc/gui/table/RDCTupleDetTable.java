/*
 * getTableModel collects the tuples of each subsystem into an insertion-ordered map from tuple to
 * subsystem nickname. It keeps the tuples that overlap the interval and sorts them with
 * RceTupleDetComparator. It turns each one into a row with its failure mode name and its matching
 * SAP tuple. The starts of those rows go into fromArray, which each call rebuilds. getFromArray
 * therefore follows the row order of the last model built.
 */
package cl.cgs.rdc.gui.table;

import cl.cgs.rdc.gui.models.RDCTableDetentionModel;
import cl.cgs.rdc.gui.util.RceTupleDetComparator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the detention table of the RDC detail: the stops of the given subsystems inside the
 * full interval of the cutter, longest first, each paired with its SAP notice when one was sent.
 * The stops come from the propagation of each subsystem when there is one, else from its own
 * tuples.
 */
public class RDCTupleDetTable {

    /**
     * Start key (tuple start) of each row of the last model built, in row order.
     */
    private final List<Integer> fromArray = new ArrayList<Integer>();

    public RDCTableDetentionModel getTableModel(Chain chain, List<Subsystem> ssList, ISsPropagator propagator,
            IIntervalCutter intervalCutter, List<RmesUtilSapTuple> sapTuples) {
        // With no cutter there is no interval, and every collected tuple is kept; with no chain,
        // failure modes show their raw codes.
        IInterval interval = intervalCutter != null ? intervalCutter.getFullInterval() : null;
        SimocaManagerNew simoca = chain != null ? chain.getSimocaManager() : null;

        // Tuple -> nick of the subsystem it belongs to; a tuple reached twice is listed once.
        Map<Tuple, String> tuples = new LinkedHashMap<Tuple, String>();
        for (Subsystem ss : ssList) {
            PropagationData data = propagator != null ? propagator.getData(ss) : null;
            // Propagated failures take priority; a subsystem with no propagation data or no
            // failures falls back to its own tuples.
            if (data != null && data.getFailures() != null) {
                for (IFailure failure : data.getFailures()) {
                    collect(failure, ss, tuples);
                }
            } else if (ss.getTuples() != null) {
                for (Tuple t : ss.getTuples()) {
                    // A tuple already in the map keeps its first position, but this put replaces
                    // its nickname with the later subsystem's.
                    tuples.put(t, ss.getNickname());
                }
            }
        }

        List<Tuple> sorted = new ArrayList<Tuple>();
        for (Tuple t : tuples.keySet()) {
            // The overlap test is strict: with an interval of 100 to 200, a tuple from 50 to 100
            // is dropped and one from 50 to 101 is kept.
            if (interval == null || (t.getFrom() < interval.getTo() && t.getTo() > interval.getFrom())) {
                sorted.add(t);
            }
        }
        Collections.sort(sorted, new RceTupleDetComparator());

        RDCTableDetentionModel model = new RDCTableDetentionModel();
        // Cleared before refilling, so entry i of fromArray is the start of row i of the model
        // returned.
        fromArray.clear();
        for (Tuple t : sorted) {
            String nick = tuples.get(t);
            // The SAP notice is matched by the tuple's subsystem nickname and its start.
            model.addRow(new RDCTableDetentionModel.Row(t, nick, getFailureModeName(simoca, t), findSap(sapTuples, nick, t.getFrom())));
            fromArray.add(t.getFrom());
        }
        return model;
    }

    /**
     * Returns the live list, which the next getTableModel call clears and refills.
     */
    public List<Integer> getFromArray() {
        return fromArray;
    }

    /**
     * Walks a failure tree recursively: composite failures are expanded element by element, and
     * leaves are kept only when they are RmesFailureUnits holding a Tuple.
     */
    private static void collect(IFailure failure, Subsystem ss, Map<Tuple, String> tuples) {
        if (failure.isComposite()) {
            for (int i = 0; i < failure.getElementCount(); i++) {
                collect(failure.getElementAt(i), ss, tuples);
            }
        } else if (failure instanceof RmesFailureUnit && ((RmesFailureUnit) failure).getTuple() instanceof Tuple) {
            RmesFailureUnit unit = (RmesFailureUnit) failure;
            // A unit whose node is a Subsystem is labelled with that node's nickname; otherwise it
            // takes the nickname of the subsystem being propagated.
            String nick = unit.getNode() instanceof Subsystem ? ((Subsystem) unit.getNode()).getNickname() : ss.getNickname();
            tuples.put((Tuple) unit.getTuple(), nick);
        }
    }

    private static String getFailureModeName(SimocaManagerNew simoca, Tuple t) {
        String code = t.getFailureModeId();
        // A tuple with no failure mode code shows an empty cell.
        if (code == null || code.isEmpty()) {
            return "";
        }
        FailureModeRf fm = simoca != null ? simoca.getFailureMode(code) : null;
        // When there is no manager or the code is unknown, the code itself is shown.
        return fm != null ? fm.getName() : code;
    }

    /**
     * The first matching SAP tuple in list order wins; a null list or no match gives null, and the
     * row then shows empty SAP columns.
     */
    private static RmesUtilSapTuple findSap(List<RmesUtilSapTuple> sapTuples, String nick, int from) {
        if (sapTuples != null) {
            for (RmesUtilSapTuple sap : sapTuples) {
                if (sap.matches(nick, from)) {
                    return sap;
                }
            }
        }
        return null;
    }
}
