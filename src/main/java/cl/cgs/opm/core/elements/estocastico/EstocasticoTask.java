/*
 * Runs a stochastic simulation over one system tree that turns sampled times-between-failures
 * (TBFs) into stop tuples on the systems, from a start date to an end date. The constructor walks
 * the tree with visitors to build the alias tables, the TBF lists keyed by nickname, the first
 * simulation date with its causing events, and the map of redundant non-repairable systems. Each
 * pass of run handles the current causing events: it finds the linear root above each causer,
 * spreads the effects down from it, regenerates the causer's TBFs and adds the resulting tuple to
 * the causer and to the alias systems holding it. A delay pass and an advancing pass then compute
 * the next date, events and TBFs, with optional propagation, until the date reaches the end;
 * overlaps are fixed over the whole tree at the end. The blocked-system set persists across all
 * passes.
 */
package cl.cgs.opm.core.elements.estocastico;

import cl.cgs.opm.core.elements.config.options.OPMConfig;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.estocastico.evento.EventoCausante;
import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.estocastico.random.RandomTbfGenerator;
import cl.cgs.opm.core.elements.estocastico.systems.AliasSystem;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantBlocked;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantNoReparaibleSystem;
import cl.cgs.opm.core.elements.estocastico.tbf.DoTBF;
import cl.cgs.opm.core.elements.estocastico.tbf.MpTbf;
import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.estocastico.visitor.AliasVisitor;
import cl.cgs.opm.core.elements.estocastico.visitor.DelayVisitor;
import cl.cgs.opm.core.elements.estocastico.visitor.EstocasticoVisitor;
import cl.cgs.opm.core.elements.estocastico.visitor.LinearRootVisitor;
import cl.cgs.opm.core.elements.estocastico.visitor.LinearVisitor;
import cl.cgs.opm.core.elements.estocastico.visitor.RedundantSystemVisitor;
import cl.cgs.opm.core.elements.estocastico.visitor.TBFLastVisitor;
import cl.cgs.opm.core.elements.estocastico.visitor.TBFVisitor;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.processor.OPMOverlapFilter;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.OPMOverlapFix;
import cl.cgs.opm.core.elements.task.OpmIndeterminateTask;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EstocasticoTask extends IndeterminateMesTask {

    private final OPMSystem ss;

    private final IITDateComparator comparator;

    /**
     * Alias systems keyed by nickname, built by AliasVisitor in the constructor and read by the
     * delay pass and alias tuple insertion.
     */
    private final Map<String, AliasSystem> aliasMap;

    /**
     * Filled by RedundantSystemVisitor and passed to every LinearRootVisitor so redundancy can be
     * considered when climbing from a causer.
     */
    private final HashMap<OPMSystem, RedundantNoReparaibleSystem> noReparaiblesMap;

    /**
     * Systems that appear as aliases; checked before scanning aliasMap so the scan only happens
     * for causers that have aliases.
     */
    private final List<OPMSystem> aliasList;

    /**
     * Read in a field initializer, before either constructor body runs, so it reflects the
     * configuration at construction time.
     */
    private boolean STOCKPILE_PREC = OpmDataController.getConfiguration().isSimulationStockpile();

    private OPMConfig config = OpmDataController.getConfiguration();

    private Date date;

    /**
     * Static, so each new task replaces the generator for all instances; getRandom returns the one
     * from the latest constructed task.
     */
    private static Random random;

    private List<EventoCausante> eventos; // eventos causantes

    /**
     * TBF lists keyed by system nickname; replaced each pass with the advancing visitor's result.
     */
    private HashMap<String, List<TBF>> tbfs;

    private Date end;

    private Date start;

    private OpmIndeterminateTask task;

    /**
     * Shared by the linear-root, delay and advancing visitors, so a system blocked in one pass
     * stays blocked in later passes unless those visitors change it.
     */
    private final RedundantBlocked bloqueados = new RedundantBlocked();

    public EstocasticoTask(OPMSystem ss, OpmIndeterminateTask task) {
        // Uses the configured generator, which the random TBF generation may draw from.
        random = OpmDataController.getConfiguration().getRandom();
        this.ss = ss;
        this.task = task;
        this.comparator = IITDateComparator.getInstance();
        AliasVisitor alias = new AliasVisitor(ss);
        ss.preOrden(alias);
        aliasMap = alias.getAliasMap();
        aliasList = alias.getAliasList();
        //generar eventoCausa
        TBFVisitor visitor = new TBFVisitor(OpmDataController.START, aliasMap);
        ss.preOrden(visitor);
        EstocasticoLogger.log("TBFS", this.getClass().getName());
        this.tbfs = visitor.getTbfs();
        this.date = visitor.getDate();
        EstocasticoLogger.log("Date: " + date, this.getClass().getName());
        this.eventos = visitor.getEventos();
        this.end = OpmDataController.END;
        this.start = OpmDataController.START;
        this.noReparaiblesMap = new HashMap<OPMSystem, RedundantNoReparaibleSystem>();
        // Must follow alias construction only in that both traverse the same tree; the redundancy
        // map is needed before run starts.
        ss.preOrden(new RedundantSystemVisitor(noReparaiblesMap));
    }

    //EL START DEBE SER SI O SI EL DIA SIGUIENTE AL ULTIMO TRASLAPADO
    // HACER QUE ESTE CONSTRUCTOR CALCULE LOS TBFS PARA EL DIA START
    public EstocasticoTask(OPMSystem ss, Date start, Date end, OpmIndeterminateTask task) {
        random = OpmDataController.getConfiguration().getRandom();
        this.ss = ss;
        this.end = end;
        this.task = task;
        this.comparator = IITDateComparator.getInstance();
        AliasVisitor alias = new AliasVisitor(ss);
        ss.preOrden(alias);
        aliasMap = alias.getAliasMap();
        aliasList = alias.getAliasList();
        //generar eventoCausa
        TBFLastVisitor visitor = new TBFLastVisitor(start, aliasMap);
        ss.preOrden(visitor);
        EstocasticoLogger.log("TBFS", this.getClass().getName());
        this.tbfs = visitor.getTbfs();
        this.date = visitor.getDate();
        EstocasticoLogger.log("Date: " + date, this.getClass().getName());

        this.eventos = visitor.getEventos();
        this.start = start;
        this.noReparaiblesMap = new HashMap<OPMSystem, RedundantNoReparaibleSystem>();
        ss.preOrden(new RedundantSystemVisitor(noReparaiblesMap));
    }

    public void run() {
        EstocasticoLogger.log("RUN", this.getClass().getName());
        // Total window length in hours, used only for the progress percentage.
        double total = new Interval(start, end).getDurInHours();
        // Each pass must advance date through the advancing visitor; the loop ends once date is no
        // longer before end.
        while (date.before(end)) {
            Interval p = new Interval(start, date);
            // Elapsed hours times 100, truncated to int, divided by the total; e.g. 2190 elapsed
            // of 8760 total gives 219000 / 8760 = 25 percent.
            int porcentaje = (int) ((int) (p.getDurInHours() * 100.0) / total);
            // A date earlier than start gives a negative duration, shown as 0 percent.
            porcentaje = porcentaje >= 0 ? porcentaje : 0;
            this.setProgressMessage("Generando detenciones: " + porcentaje + "% completado");
            try {

                // Counts of affected systems, shared by all events of this pass and then handed to
                // the delay pass.
                HashMap<String, Integer> afectados = new HashMap<String, Integer>();
                for (EventoCausante evento : eventos) {
                    EstocasticoLogger.log("======================================================", this.getClass().getName());
                    TBF causa = evento.getCausa();
                    OPMSystem causante = evento.getCausante();
                    // Events whose causer is already blocked are only logged and produce no tuple.
                    if (!bloqueados.isBlocked(causante)) {
                        EstocasticoLogger.log("causante: " + evento.getCausante(), this.getClass().getName());
                        EstocasticoLogger.log("Causa: " + evento.getCausa(), this.getClass().getName());

                        // Climbs from the causer toward the root, collecting delays and the
                        // highest system to which the failure spreads linearly.
                        LinearRootVisitor linearRootVisitor = new LinearRootVisitor(causa, noReparaiblesMap, bloqueados, tbfs);
                        //TODO revisar el bottom up, viendo mp nuevos
                        evento.getCausante().bottomUpOrden(linearRootVisitor);
                        OPMSystem linearRoot = linearRootVisitor.getLinearRoot();

                        EstocasticoLogger.log("LinearParent: " + linearRoot.getName(), this.getClass().getName());
                        // Rechecked after the bottom-up climb, which was given the same blocked
                        // set; if the causer is now blocked the event is only logged.
                        if (!bloqueados.isBlocked(causante)) {
                            LinearVisitor linearVisitor = new LinearVisitor(linearRootVisitor.getDelays(), causante, afectados, eventos); //revisar el preorden
                            // The causer's TBFs are regenerated from the end of this cause before
                            // the downstream traversal and tuple insertion.
                            resetear(tbfs.get(causante.getNickName()), causa, causante);
                            //TODO preOrden previo al padre linear
                            linearRoot.preOrden(linearVisitor);
                            // The cause is executed on the causer to produce its tuple, which is
                            // inserted through the overlap filter; the filter's result is only
                            // logged.
                            EstocasticoLogger.log("Overlap: " + OPMOverlapFilter.addTuple(causa.ejecutar(causante), causante.getTuples(), comparator, causante), this.getClass().getName());
                            // Each alias system containing the causer receives its own tuple from
                            // the same cause, inserted with the same overlap filtering.
                            if (aliasList.contains(causante)) {
                                for (String nick : aliasMap.keySet()) {
                                    AliasSystem as = aliasMap.get(nick);
                                    if (as.containsAlias(causante)) {
                                        OPMTuplaFija tupla = causa.ejecutar(as.getSys());
                                        EstocasticoLogger.log("Overlap: " + OPMOverlapFilter.addTuple(tupla, as.getSys().getTuples(), comparator, as.getSys()), this.getClass().getName());
                                    }
                                }
                            }
                        } else {
                            EstocasticoLogger.log("causante: " + evento.getCausante() + " ha sido Bloqueado", this.getClass().getName());
                            EstocasticoLogger.log("Causa Bloqueada: " + evento.getCausa(), this.getClass().getName());
                        }
                    } else {//HAY QUE RESPETAR LA INSTANTANIEDAD DE LOS TBFS
                        EstocasticoLogger.log("causante: " + evento.getCausante() + " Bloqueado", this.getClass().getName());
                        EstocasticoLogger.log("Causa Bloqueada: " + evento.getCausa(), this.getClass().getName());

                    }
                }

                //llamar al delay visitor
                DelayVisitor delay = new DelayVisitor(tbfs, afectados, aliasMap, aliasList, bloqueados);
                // Runs after all events so delays use the affected counts from every event of this
                // pass.
                ss.preOrden(delay);

                // Computes the next date, events and TBFs; the three fields are replaced together
                // so the next pass sees a consistent state.
                EstocasticoVisitor estocastico = new EstocasticoVisitor(date, tbfs, bloqueados);
                ss.preOrden(estocastico);

                this.date = estocastico.getDate();
                this.eventos = estocastico.getEventos();
                this.tbfs = estocastico.getTbfs();
                // poner propagacion de ser necesario
                if (STOCKPILE_PREC) { // propagar si es necesario
                    EstocasticoLogger.log("Propagando: ", this.getClass().getName());
                    ISsPropagator hm = new DefaultSsPropagator();
                    // Propagation covers the global START up to the new simulation date.
                    IInterval interval = new Interval(OpmDataController.START, date);
                    hm.propagate(ss.getAsSubsystem(), interval);
                }
                EstocasticoLogger.log("======================================================", this.getClass().getName());
            } catch (PropagationException ex) {
                System.out.println("Error de propagacion: " + ex.getMessage());
                System.out.println(eventos);
                setProgressMessage("Revisando traslapes");
            }
        }
        setProgressMessage("Revisando traslapes");        
        //Atraer todos los traslapes

        ss.preOrden(new OPMOverlapFix());
    }

    // resetear los tbfs correspondientes
    private void resetear(List<TBF> tbfs, TBF causa, OPMSystem sys) {
        EstocasticoLogger.log("Resetear: " + tbfs, this.getClass().getName());
        // An MC cause redraws every MC TBF randomly from the cause's end date.
        if (causa.getTupleType().isMc()) {
            for (int t = 0; t < tbfs.size(); t++) {
                if (tbfs.get(t).getTupleType().isMc()) {
                    TBF nuevo = RandomTbfGenerator.generateTbfMc(sys, causa.getToAsDate());
                    tbfs.remove(t);
                    tbfs.add(t, nuevo);
                }
            }
        } else if (causa.getTupleType().isMp()) {
            for (int t = 0; t < tbfs.size(); t++) {
                if (tbfs.get(t).getTupleType().isMp()) {
                    boolean founded = false;
                    MpTbf mp = (MpTbf) tbfs.get(t);
                    // Scans the system's tuples from index 1 for the first MP tuple starting after
                    // the end of this TBF's executed tuple; setting i to the size ends the scan
                    // after the first match.
                    for (int i = 1; i < sys.getTuples().size(); i++) {
                        if (mp.ejecutar(sys).getTo() < sys.getTuples().get(i).getFrom() && sys.getTuples().get(
                                i).getTupleType().isMp()) {
                            MpTbf nuevo = new MpTbf(sys.getOPMTuples().get(i), causa.getToAsDate());
                            tbfs.remove(t);
                            tbfs.add(t, nuevo);
                            i = sys.getOPMTuples().size();
                            founded = true;
                        }
                    }
                    // With no later MP tuple, the MP TBF is dropped.
                    if (!founded) {
                        tbfs.remove(t);
                        t--;
                    }
                } else if (tbfs.get(t).getTupleType().isMc() && config.isMcAllowed()) {
                    TBF nuevo = RandomTbfGenerator.generateTbfMc(sys, causa.getToAsDate());
                    tbfs.remove(t);
                    tbfs.add(t, nuevo);
                }
            }

        } else if (causa.getTupleType().isDonp()) {
            for (int t = 0; t < tbfs.size(); t++) {
                TBF tbf = tbfs.get(t);
                if (tbf.getTupleType().isDonp()) { // DO NT
                    TBF nuevo = RandomTbfGenerator.generateTbfDonp(causa.getToAsDate(), sys);
                    tbfs.remove(t);
                    tbfs.add(t, nuevo);
                } else if (tbf.getTupleType().isMc() && config.isMcAllowed()) {
                    // For a DONP cause, MC TBFs are not redrawn but get a reserve from the cause's
                    // repair time, when MC is allowed.
                    tbf.generarReserva(causa.getTtr());
                }

            }
        } else if (causa.getTupleType().isDo()) {
            for (int t = 0; t < tbfs.size(); t++) {
                TBF tbf = tbfs.get(t);
                if (tbf.getTupleType().isDo()) {
                    boolean founded = false;
                    DoTBF doTbf = (DoTBF) tbfs.get(t);
                    // Same first-later-tuple search as for MP, but matching DO tuples and building
                    // a DoTBF from the cause's end date.
                    for (int i = 1; i < sys.getTuples().size(); i++) {
                        if (doTbf.ejecutar(sys).getTo() < sys.getTuples().get(i).getFrom() && sys.getTuples().get(
                                i).getTupleType().isDo()) {
                            DoTBF nuevo = new DoTBF(sys.getOPMTuples().get(i), causa.getToAsDate());
                            tbfs.remove(t);
                            tbfs.add(t, nuevo);
                            i = sys.getOPMTuples().size();
                            founded = true;
                        }
                    }
                    if (!founded) {
                        tbfs.remove(t);
                        t--;
                    }
                } else if (tbf.getTupleType().isMc()) {
                    // For DO causes, MC TBFs get the repair-time reserve without checking whether
                    // MC is allowed.
                    tbf.generarReserva(causa.getTtr());
                }
            }
        }
        EstocasticoLogger.log("Reseteando: " + tbfs, this.getClass().getName());
    }

    public OPMSystem getCompleto() {
        return this.ss;
    }

    @Override
    protected void setProgressMessage(String userMsg) {
        task.setMessage(userMsg);
    }

    public static Random getRandom() {
        return random;
    }

}
