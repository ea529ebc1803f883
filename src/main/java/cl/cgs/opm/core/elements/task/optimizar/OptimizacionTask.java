/*
 * Builds an optimized schedule from a copy of an indicator's base system and then simulates it.
 * run sorts the copy's systems into principal, secondary and tertiary lists with a category
 * visitor. It then moves and links the isMp tuples of the principal systems in a fixed order: line
 * alignment, stockpile, stand-by pair and redundancy passes. After these passes every principal
 * tuple is fixed before secondary systems are aligned against principal and other secondary
 * tuples. Finally, estocastico simulates the result and stores the best indicator in
 * OpmDataController.
 */
package cl.cgs.opm.core.elements.task.optimizar;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.criterios.LinearStop;
import cl.cgs.opm.core.elements.systems.criterios.RedundantStop;
import cl.cgs.opm.core.elements.systems.criterios.StandByParStop;
import cl.cgs.opm.core.elements.systems.criterios.StockpileStop;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.rules.OPMAction;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.opm.core.elements.systems.visitor.OPMCategoriesVisitor;
import cl.cgs.opm.core.elements.task.OpmIndeterminateTask;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.List;

public class OptimizacionTask extends IndeterminateMesTask implements OpmIndeterminateTask {

    /**
     * Created with OPMSystemGenerator.clone from ind's base. Every pass in run changes tuples
     * reached through this field, and estocastico simulates it.
     */
    private final OPMSystem base;
    /**
     * These three lists are filled by run from OPMCategoriesVisitor and stay null until run is
     * called.
     */
    private List<OPMSystem> principales;
    private List<OPMSystem> secundarios;
    private List<OPMSystem> terciarios;
    private final OPMIndicator ind;
    /**
     * Last partial message, shown as the first line of every progress message.
     */
    private String message;

    public OptimizacionTask(OPMIndicator ind) {
        this.base = OPMSystemGenerator.clone(ind.getBase());
        this.ind = ind;
    }

    public void run() {
        OPMCategoriesVisitor visitor = new OPMCategoriesVisitor();
        base.preOrden(visitor);
        principales = visitor.getPrincipales();
        secundarios = visitor.getSecundarios(); //Primero se alinean los principales, luego los secundarios.
        terciarios = visitor.getTerciarios();
        // Order matters here: each pass moves tuples that later passes compare by start and end,
        // so reordering changes which pairs count as aligned or overlapping.
        alinearLinea(principales);
        alinearStockPile(principales);
        alinearFraccionamiento(principales);
        separarStandByPar(principales);
        separarRedundancia(principales);
        // Fija las tuplas de los principales antes de alinear los secundarios.
        fijarTuplas(principales);
        alinearLineaSecundarios(principales, secundarios);

        // The simulation runs only after every alignment pass has changed base.
        estocastico();

    }

    private void alinearActividades(List<OPMSystem> equipos) {

    }

    /**
     * For each isMp tuple of each principal system, this aligns the tuple to the target chosen by
     * getMejorAlineo among linearly related systems. If no target is chosen, it looks for tuples
     * of linearly related systems that start at the same moment but fail checkResourceUsage, and
     * pushes this tuple later until resourceProbe succeeds.
     */
    private void alinearLinea(List<OPMSystem> equipos) {
        for (int i = 0; i < equipos.size(); i++) {
            OPMSystem sys = equipos.get(i);
            List<OPMTuplaFija> tuples = sys.getOPMTuples();
            for (OPMTuplaFija tuple : tuples) {
                // Positions are reset for every tuple, so each tuple scans the other systems'
                // tuple lists from the first entry.
                int[] ultima = new int[equipos.size()];
                for (int u = 0; u < ultima.length; u++) {
                    ultima[u] = 0;
                }
                if (tuple.getTupleType().isMp()) {
                    AlineoCmp mejorAlineo = getMejorAlineo(equipos, sys, tuple, ultima);
                    if (mejorAlineo != null) {
                        // The target's start is copied before align so that both tuples begin
                        // together.
                        tuple.setFrom(mejorAlineo.getFija().getFrom());
                        tuple.align(mejorAlineo.getFija());
                    } else {
                        for (int s = 0; s < equipos.size(); s++) {
                            OPMSystem sys2 = equipos.get(s);
                            if (!sys.equals(sys2) && LinearStop.isLinear(sys2, sys)) {
                                List<OPMTuplaFija> tuples2 = sys2.getOPMTuples();
                                for (int t2 = 0; t2 < tuples2.size(); t2++) {
                                    int dif = isAlineada(tuple, tuples2.get(t2));
                                    // Only same-start pairs whose resources clash are moved here.
                                    if (dif == 0 && !tuple.checkResourceUsage(tuples2.get(t2))) {
                                        // Busca el primer inicio posterior con recursos disponibles.
                                        int targetFrom = tuples2.get(t2).getFrom() + tuples2.get(t2).getDurInSecs() + 1;
                                        while (targetFrom < tuple.getMaxTime()) {
                                            if (tuple.resourceProbe(targetFrom, equipos)) {
                                                tuple.moveAll(targetFrom);
                                                break;
                                            }
                                            targetFrom += tuple.getDurInSecs();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the signed start offset: 120 against 100 gives 20, and 0 means both tuples start
     * together.
     */
    private int isAlineada(Tuple tuple, Tuple tuple2) {
        return tuple.getFrom() - tuple2.getFrom();
    }

    /**
     * For each isMp tuple, this walks each other principal system's tuples from that system's
     * ultima position. It aligns the tuple to every consecutive tuple for which
     * StockpileStop.stopStockPile returns non-null, and ends that system's scan at the first null.
     */
    private void alinearStockPile(List<OPMSystem> equipos) {
        for (int i = 0; i < equipos.size(); i++) {
            OPMSystem sys = equipos.get(i);
            List<OPMTuplaFija> tuples = sys.getOPMTuples();
            // ultima is never advanced in this pass, so every scan begins at the other system's
            // first tuple.
            int[] ultima = new int[equipos.size()];
            for (int u = 0; u < ultima.length; u++) {
                ultima[u] = 0;
            }
            for (int t = 0; t < tuples.size(); t++) {
                if (tuples.get(t).getTupleType().isMp()) {
                    for (int s = 0; s < equipos.size(); s++) {
                        if (s != i) {
                            OPMSystem sys2 = equipos.get(s);
                            List<OPMTuplaFija> tuples2 = sys2.getOPMTuples();
                            for (int t2 = ultima[s]; t2 < tuples2.size(); t2++) {
                                if (StockpileStop.stopStockPile(tuples.get(t), tuples2.get(t2)) != null) {
                                    tuples.get(t).align(tuples2.get(t2));
                                } else {
                                    // Setting t2 to the size ends the inner loop, so only the
                                    // leading run of matches is used.
                                    t2 = tuples2.size();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Intervals that only touch do not overlap: 0–10 against 10–20 gives false, while 0–10 against
     * 5–20 gives true.
     */
    private boolean overlap(Tuple t1, Tuple t2) {
        if (t1.getFrom() > t2.getFrom()) {
            return t2.getTo() > t1.getFrom();
        } else {
            return t1.getTo() > t2.getFrom();
        }
    }

    private void alinearFraccionamiento(List<OPMSystem> equipos) {

    }

    /**
     * Uses the same scan as alinearStockPile, but a match is aligned only if it also overlaps in
     * time. A non-null result from stopStandByPar keeps the scan going even without overlap, and a
     * null result ends it.
     */
    private void separarStandByPar(List<OPMSystem> equipos) {
        for (int i = 0; i < equipos.size(); i++) {
            OPMSystem sys = equipos.get(i);
            List<OPMTuplaFija> tuples = sys.getOPMTuples();
            int[] ultima = new int[equipos.size()];
            for (int u = 0; u < ultima.length; u++) {
                ultima[u] = 0;
            }
            for (int t = 0; t < tuples.size(); t++) {
                if (tuples.get(t).getTupleType().isMp()) {
                    for (int s = 0; s < equipos.size(); s++) {
                        if (s != i) {
                            OPMSystem sys2 = equipos.get(s);
                            List<OPMTuplaFija> tuples2 = sys2.getOPMTuples();
                            for (int t2 = ultima[s]; t2 < tuples2.size(); t2++) {
                                if (StandByParStop.stopStandByPar(tuples.get(t), tuples2.get(t2)) != null) {
                                    if (overlap(tuples.get(t), tuples2.get(t2))) {
                                        tuples.get(t).align(tuples2.get(t2));
                                    }
                                } else {
                                    t2 = tuples2.size();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like separarStandByPar, but both the stop test (stopRedundant) and the move
     * (alignRedundant) also receive the whole principal list.
     */
    private void separarRedundancia(List<OPMSystem> equipos) {
        for (int i = 0; i < equipos.size(); i++) {
            OPMSystem sys = equipos.get(i);
            List<OPMTuplaFija> tuples = sys.getOPMTuples();
            int[] ultima = new int[equipos.size()];
            for (int u = 0; u < ultima.length; u++) {
                ultima[u] = 0;
            }
            for (int t = 0; t < tuples.size(); t++) {
                if (tuples.get(t).getTupleType().isMp()) {
                    for (int s = 0; s < equipos.size(); s++) {
                        if (s != i) {
                            OPMSystem sys2 = equipos.get(s);
                            List<OPMTuplaFija> tuples2 = sys2.getOPMTuples();
                            for (int t2 = ultima[s]; t2 < tuples2.size(); t2++) {
                                if (RedundantStop.stopRedundant(tuples.get(t), tuples2.get(t2), equipos) != null) {
                                    if (overlap(tuples.get(t), tuples2.get(t2))) {
                                        tuples.get(t).alignRedundant(tuples2.get(t2), equipos);
                                    }
                                } else {
                                    t2 = tuples2.size();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the working copy that estocastico passes to the simulation.
     */
    public OPMSystem getBase() {
        return base;
    }

    /**
     * Examines only two candidates in tuples2: the one at ultima and the next one. A candidate is
     * kept if canAlign accepts it, no tuple of sys already starts at its moment, and it passes
     * checkResourceUsage. mejora is the shorter of the two durations, so durations 40 and 25 give
     * 25.
     */
    private AlineoCmp getMejorAlineoLocal(OPMTuplaFija tuple, List<OPMTuplaFija> tuples2, int ultima, OPMSystem sys) {
        OPMTuplaFija first = tuples2.get(ultima);
        AlineoCmp returned = null;
        if (tuple.canAlign(first) && !alreadyAligned(sys, first) && tuple.checkResourceUsage(first)) {
            AlineoCmp firstCmp = new AlineoCmp(first, isAlineada(tuple, first), Math.min(tuple.getDurInSecs(), first.getDurInSecs()), ultima);
            returned = firstCmp;
        }
        if (ultima + 1 < tuples2.size()) {
            if (tuple.canAlign(tuples2.get(ultima + 1)) && !alreadyAligned(sys, tuples2.get(ultima + 1)) && tuple.checkResourceUsage(tuples2.get(ultima + 1))) {
                OPMTuplaFija second = tuples2.get(ultima + 1);
                AlineoCmp secondCmp = new AlineoCmp(second, isAlineada(tuple, second), Math.min(tuple.getDurInSecs(), second.getDurInSecs()), ultima + 1);
                // The second candidate replaces the first when the first was rejected or when the
                // second already has more aligned tuples. Otherwise it wins only if AlineoCmp
                // ranks it higher.
                if (returned == null || second.getAlineadas().size() > first.getAlineadas().size()) {
                    returned = secondCmp;
                } else if (returned != null && secondCmp.compareTo(returned) > 0) {
                    returned = secondCmp;
                }
            }
        }
        return returned;
    }

    /**
     * Calls fijar on every tuple of every principal system, whether or not it is isMp.
     */
    private void fijarTuplas(List<OPMSystem> principales) {
        for (OPMSystem system : principales) {
            for (OPMTuplaFija tupla : system.getOPMTuples()) {
                tupla.fijar();
            }
        }
    }

    /**
     * Principal and secondary scans keep separate position arrays, since getMejorAlineo indexes
     * them by position within the list it is scanning.
     */
    private void alinearLineaSecundarios(List<OPMSystem> principales, List<OPMSystem> secundarios) {
        for (OPMSystem secundario : secundarios) {
            // The principal scan uses only indexes below principales.size() in this array.
            int[] ultima = new int[principales.size() + secundarios.size()];
            // Both arrays are reset for each secondary system but shared by its tuples, so later
            // tuples resume scanning where earlier ones stopped.
            int[] ultimaSecundarios = new int[secundarios.size()];
            for (int u = 0; u < ultima.length; u++) {
                ultima[u] = 0;
            }
            for (OPMTuplaFija tuple : secundario.getOPMTuples()) {
                if (tuple.getTupleType().isMp()) {
                    AlineoCmp mejorAlineo = null;
                    AlineoCmp mejorAlineoPrincipal = getMejorAlineo(principales, secundario, tuple, ultima);
                    // secundarios still contains secundario itself; getMejorAlineo skips it
                    // through its equals check.
                    AlineoCmp mejorAlineoSecundario = getMejorAlineo(secundarios, secundario, tuple, ultimaSecundarios);
                    if (mejorAlineoSecundario == null) {
                        mejorAlineo = mejorAlineoPrincipal;
                    } else if (mejorAlineoPrincipal == null) {
                        mejorAlineo = mejorAlineoSecundario;
                    } else {
                        // On a tie compareTo returns 0, so the principal candidate is kept.
                        mejorAlineo = mejorAlineoSecundario.compareTo(mejorAlineoPrincipal) > 0 ? mejorAlineoSecundario : mejorAlineoPrincipal;
                    }
                    if (mejorAlineo != null) {
                        tuple.setFrom(mejorAlineo.getFija().getFrom());
                        tuple.align(mejorAlineo.getFija());
                    }
                }
            }
        }
    }

    /**
     * Scans each system in equipos, other than sys, that LinearStop.isLinear links to sys,
     * starting from that system's ultima position. A same-start tuple is linked directly with
     * addAlineo when it is already mutually aligned, when it passes checkResourceUsage and already
     * has alignments, or when getMejorAlineoLocal finds nothing. A direct link ends the whole scan
     * and returns null, so the caller leaves the tuple in place. Otherwise candidates from
     * getMejorAlineoLocal compete: more existing alignments wins, then AlineoCmp order. ultima is
     * updated in place and carries across calls.
     */
    private AlineoCmp getMejorAlineo(List<OPMSystem> equipos, OPMSystem sys, OPMTuplaFija tuple, int[] ultima) {
        AlineoCmp mejorAlineo = null;
        for (int s = 0; s < equipos.size(); s++) {
            OPMSystem sys2 = equipos.get(s);
            if (!sys.equals(sys2) && LinearStop.isLinear(sys2, sys)) {
                List<OPMTuplaFija> tuples2 = sys2.getOPMTuples();
                for (int t2 = ultima[s]; t2 < tuples2.size(); t2++) {
                    int dif = isAlineada(tuple, tuples2.get(t2));
                    if (dif == 0) {
                        if (tuple.getAlineadas().contains(tuples2.get(t2)) && tuples2.get(t2).getAlineadas().contains(tuple)) { //Ya estan alineadas
                            tuple.addAlineo(tuples2.get(t2));
                            // Records the position after the linked tuple so that the next tuple
                            // of sys resumes scanning there.
                            ultima[s] = t2 + 1;
                            s = equipos.size();
                            t2 = tuples2.size();
                            mejorAlineo = null;
                        } else if (tuple.checkResourceUsage(tuples2.get(t2))) {
                            if (tuples2.get(t2).getAlineadas().size() > 0) { //Ya estan alineadas
                                tuple.addAlineo(tuples2.get(t2));
                                ultima[s] = t2 + 1;
                                s = equipos.size();
                                t2 = tuples2.size();
                                mejorAlineo = null;
                            } else {
                                AlineoCmp mejorLocal = getMejorAlineoLocal(tuple, tuples2, ultima[s], sys);
                                if (mejorLocal == null) {
                                    tuple.addAlineo(tuples2.get(t2));
                                    ultima[s] = t2 + 1;
                                    s = equipos.size();
                                    t2 = tuples2.size();
                                    mejorAlineo = null;
                                } else if (mejorAlineo != null && mejorLocal.getFija().getAlineadas().size() <= mejorAlineo.getFija().getAlineadas().size()) {
                                    if (mejorLocal.getFija().getAlineadas().size() == mejorAlineo.getFija().getAlineadas().size() && mejorLocal.compareTo(mejorAlineo) > 0) {
                                        mejorAlineo = mejorLocal;
                                        ultima[s] = mejorLocal.getIndex();
                                    }
                                } else {
                                    mejorAlineo = mejorLocal;
                                    ultima[s] = mejorLocal.getIndex();
                                }

                            }
                        }
                    } else {
                        // Candidates come from the two tuples at ultima[s], not from t2.
                        AlineoCmp mejorLocal = getMejorAlineoLocal(tuple, tuples2, ultima[s], sys);
                        if (mejorLocal == null) {
                            // Moving ultima past t2 makes the next iteration's window start at the
                            // following tuple.
                            ultima[s] = t2 + 1;

                        } else if (mejorAlineo != null && mejorLocal.getFija().getAlineadas().size() <= mejorAlineo.getFija().getAlineadas().size()) {
                            if (mejorLocal.getFija().getAlineadas().size() == mejorAlineo.getFija().getAlineadas().size() && mejorLocal.compareTo(mejorAlineo) > 0) {
                                mejorAlineo = mejorLocal;
                                ultima[s] = mejorLocal.getIndex();
                            }
                        } else {
                            mejorAlineo = mejorLocal;
                            ultima[s] = mejorLocal.getIndex();
                        }

                    }
                }
            }
        }
        return mejorAlineo;
    }

    @Override
    public void setMessage(String message) {
        // The stored partial message becomes the first line and the new message the second.
        setProgressMessage("<html>" + this.message + "<br>" + message + "</html>");
    }

    private void estocastico() {
        // Simulates base with the Optimizado action, records the best system as the last one and
        // appends the best indicator to the shared results.
        OPMIndicator mejor = OpmDataController.getConfiguration().simular(this, this.getBase(), ind, OPMAction.Optimizado);
        OpmDataController.setLast(mejor.getSystem());
        OpmDataController.getResults().add(mejor);
    }

    @Override
    public void setPartialMessage(String message) {
        // The message is only stored here and appears the next time setMessage is called.
        this.message = message;
    }

    /**
     * Counts as taken whenever any tuple of sys starts at the same moment as fija, linked or not;
     * for example, a sys tuple at 300 blocks every candidate starting at 300.
     */
    private boolean alreadyAligned(OPMSystem sys, OPMTuplaFija fija) {
        for (OPMTuplaFija sysTupla : sys.getOPMTuples()) {
            if (fija.getFrom() == sysTupla.getFrom()) {
                return true;
            }
        }
        return false;
    }

}
