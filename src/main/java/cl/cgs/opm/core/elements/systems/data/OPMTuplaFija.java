package cl.cgs.opm.core.elements.systems.data;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.criterios.FractionStop;
import cl.cgs.opm.core.elements.systems.criterios.RedundantStop;
import cl.cgs.opm.core.elements.systems.criterios.StandByParStop;
import cl.cgs.opm.core.elements.systems.criterios.StockpileStop;
import cl.cgs.opm.core.elements.systems.data.exception.CantMoveException;
import cl.cgs.opm.core.elements.systems.data.exception.RepeatActivitiesException;
import cl.cgs.opm.core.elements.systems.data.exception.ResourcesException;
import cl.cgs.opm.core.elements.systems.data.processor.OPMTuplasAlineadas;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceTotal;
import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.task.alignment.AlignmentHC;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Tupla Alineable.
 * cada tupla es posible mover a otra tupla con find times.
 * En la tupla original tiene los tiempos originales seteados para dejar en su
 * origen.
 *
 * minTime: menos holgura contando desde el inicio original
 * maxTime: mas holgura contando desde el inicio original
 */
public class OPMTuplaFija extends Tuple
{
    /**
     * Days of slack; -1 marks a free tuple (any start allowed) and 0 a fixed one.
     */
    private int diasHolgura;
    private Tuple tupla;
    private Subsystem sys;
    private List<OPMCriterioActivity> act = new ArrayList<OPMCriterioActivity>();
    private List<OPMTuplaFija> alineadas = new ArrayList<OPMTuplaFija>();
    private final SimpleDateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    private OPMResourceActivity recursos = new OPMResourceActivity();
    /**
     * Start and end as first built, restored by reset(); setFrom and merges never change them.
     */
    private int originalFrom;
    private int originalTo;
    /**
     * Bounds in seconds for the start, checked inclusively by canMoveTo; unless set by setHolgura,
     * a merge or the setters, they allow any non-negative start.
     */
    private int minTime = 0;
    private int maxTime = Integer.MAX_VALUE;
    private double costo = 0;

    /**
     * Retorna la tupla original.
     *
     * @return tupla
     */
    public Tuple getTupla()
    {
        return this.tupla;
    }

    /**
     * Cambia los dias de holgura y modifica el tiempo disponible
     * para mover.
     *
     * @param holgura
     */
    public final void setHolgura(int holgura)
    {
        diasHolgura = holgura;
        if (holgura > 0) {
            // The window is centred on the current start, not the original one. With holgura 2 it
            // spans 2 * 86400 = 172800 seconds either way.
            minTime = this.getFrom() - (24 * 3600 * holgura);
            maxTime = this.getFrom() + (24 * 3600 * holgura);
        } else if (holgura == 0) {
            minTime = this.getFrom();
            maxTime = this.getFrom();
        }
    }

    public OPMTuplaFija(Tuple tupla, Subsystem equipo, int holgura)
    {
        // Only start and duration go to the base tuple; impact, failure mode, type and detention
        // keep coming from the wrapped tuple.
        super(tupla.getFrom(), tupla.getDurInSecs());
        this.tupla = tupla;
        this.sys = equipo;
        setNickTuple(equipo.getNickname());
        originalFrom = tupla.getFrom();
        originalTo = tupla.getTo();
        setHolgura(holgura);
        costo = tupla.getCost();
    }

    /**
     * Copies keep the same activity list and resource object as the source, so later merges on
     * either one are seen by both.
     */
    public OPMTuplaFija(OPMTuplaFija tupla)
    {
        this((Tuple) tupla, tupla.getSys(), tupla.getDiasHolgura());
        this.act = tupla.getActivities();
        this.recursos = tupla.getRecursos();
    }

    /**
     * Takes the times of the given tuple but the slack, activities and resources of fija; the
     * activity list and resources are the same objects as in fija.
     */
    public OPMTuplaFija(OPMTuplaFija fija, Tuple tuple)
    {
        this(tuple, fija.getSys(), fija.getDiasHolgura());
        this.act = fija.getActivities();
        this.recursos = fija.getRecursos();
    }

    @Override
    public MesTupleType getMesTupleType()
    {
        return tupla.getMesTupleType();
    }

    /**
     * Constructor con opcion de colocar una actividad opm a la tupla.
     *
     * @param tupla
     * @param equipo
     * @param act
     */
    public OPMTuplaFija(Tuple tupla, Subsystem equipo, OPMCriterioActivity act)
    {
        // The slack comes from the activity, cut to whole days, and the activity's resources are
        // merged into this tuple.
        this(tupla, equipo, (int) act.getHolgura());
        this.addActivity(act);
    }

    /**
     * Retornar el subsistema equipo.
     * @return Subsystem
     */
    public Subsystem getSys()
    {
        return sys;
    }

    /**
     * Indica si la tupla es fija.
     *
     * @return isFija
     */
    public boolean isFija()
    {
        return diasHolgura == 0;
    }

    /**
     * Indica si la tupla es libre.
     *
     * @return isLibre
     */
    public boolean isLibre()
    {
        return diasHolgura == -1;
    }

    @Override
    public double getImpact()
    {
        return tupla.getImpact();
    }

    @Override
    public double getCost()
    {
        // Starts as the wrapped tuple's cost and grows with each merge, so it can differ from the
        // wrapped tuple.
        return costo;
    }

    @Override
    public String getFailureModeId()
    {
        return tupla.getFailureModeId();
    }

    @Override
    public boolean getSystemDetention()
    {
        return tupla.getSystemDetention();
    }

    @Override
    public TupleType getTupleType()
    {
        return tupla.getTupleType();
    }

    /**
     * Retona los dias de holgura, o -1 para libre, 0 para fija.
     *
     * @return holgura
     */
    public int getDiasHolgura()
    {
        return diasHolgura;
    }

    /**
     * El tiempo que se puede mover respecto al inicio, si puede moverse mas
     * atras del inicio.
     *
     * @param segundos de la tupla en segundos.
     * @return se puede mover esta cantidad de segundos
     */
    private boolean canMove(int segundos)
    {
        segundos = Math.abs(segundos);
        //tupla libre
        if (this.getDiasHolgura() == -1) {
            return true;
        }

        // Strict comparison: a move of exactly the full slack is refused here, while canMoveTo
        // accepts the window edges.
        if (this.getDiasHolgura() * 3600 * 24 > segundos) {
            return true;
        }
        return false;
    }

    /**
     * El tiempo que se puede mover respecto del inicio original.
     *
     * @param from inicio de la tupla en segundos.
     * @return se puede mover al tiempo.
     */
    public boolean canMoveTo(int from)
    {
        //tupla libre
        if (this.getDiasHolgura() == -1) {
            return true;
        }

        // Both window edges are allowed; a fixed tuple can only stay at the start it had when its
        // slack was last set.
        return (from >= minTime && from <= maxTime);
    }

    /**
     * Deja la tupla a como estaba al inicio, con su tiempo original y sin
     * alineaciones.
     */
    public void reset()
    {
        setFrom(originalFrom);
        setTo(originalTo);
        // Only times and alignments go back; minTime, maxTime, activities, resources and cost keep
        // their present values.
        alineadas = new ArrayList<OPMTuplaFija>();
    }

    /**
     * Les horas que se puede mover, si puede moverse mas
     * atras del inicio.
     *
     * @param horas horas que se quiere mover.
     * @return horas que se puede mover
     */
    public int horasHolgura(int horas)
    {
        horas = Math.abs(horas);
        //tupla libre
        if (this.getDiasHolgura() == -1) {
            return horas;
        }

        // Capped at the slack in hours, e.g. 2 days of slack and 60 requested hours give 48.
        return Math.min(this.getDiasHolgura() * 24, horas);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof Tuple) {
            // Equality is by text, so it covers start and end to the second, slack, system name,
            // type and resources; contains() and remove() on these lists depend on it.
            return this.toString().equals(obj.toString());
        }
        return false;
    }

    @Override
    public String toString()
    {
        return "|" + df.format(this.getFromAsDate()) + " " + df.format(getToAsDate()) + " Holgura: " + this.getDiasHolgura() + " : " + this.getSys().getName() + " " + getTupleType() + "|" + this.getRecursos();
    }

    private void addActivity(OPMCriterioActivity activity)
    {
        // An activity already present is skipped, so its resources are never counted twice.
        if (!act.contains(activity)) {
            this.act.add(activity);
            if (activity.getRecursos() != null)
                this.recursos.mergeResources(activity.getRecursos());
        }
    }

    private void removeActivity(OPMActivity activity)
    {
        if (act.contains(activity)) {
            act.remove(activity);
        }
    }

    public boolean hasActivity(OPMCriterioActivity activity)
    {
        return act.contains(activity);
    }

    /**
     * Actividades de mantenimiento de la tupla.
     *
     * @return actividades
     */
    public List<OPMCriterioActivity> getActivities()
    {
        return act;
    }

    private void mergeActivies(OPMTuplaFija fija)
    {
        // Only the activities are taken; merge adds fija's resources as a whole, which already
        // hold those of its activities and may hold more (a repeated case adds its own).
        for (OPMCriterioActivity activity : fija.getActivities()) {
            if (!act.contains(activity)) {
                this.act.add(activity);
            }
        }
    }

    /**
     * Indica si es posible alinear las tuplas.
     *
     * @param fija a alinear
     * @return se pueden alinear la tupla.
     */
    public boolean canAlign(OPMTuplaFija fija)
    {
        /*Tratar las de Mantencion. stop stock pile detectada*/
        OPMStockPileTuple spTuple = StockpileStop.stopStockPile(this, fija);
        if (spTuple == null) {
            /*Tratar resto de tuplas*/
            try {
                // Three checks: no shared activity (a shared one throws, caught below as false),
                // resources within limits, and every aligned tuple can take fija's start.
                if (!repeteadActivities(fija) && this.checkResourceUsage(fija) && this.canMoveAll(fija.getFrom())) {
                        return true;
                }
            } catch (RepeatActivitiesException e) {
                return false;
            }
        } else {
            // Four stockpile options are tried: up ending where down ends, down ending where up
            // ends, down starting just after up, or up ending just before down. comienzo is down's
            // start minus up's duration, so the -1 below ends up one second ahead of down.
            int comienzo = spTuple.getDown().getFrom() - spTuple.getUp().getDurInSecs();
            int fechaAlignDownEnd = spTuple.getDown().getTo() - spTuple.getUp().getDurInSecs();
            int fechaAlignUpEnd = spTuple.getUp().getTo() - spTuple.getDown().getDurInSecs();
            boolean endDown = spTuple.getUp().canMoveAll(fechaAlignDownEnd);
            boolean endUp = spTuple.getDown().canMoveAll(fechaAlignUpEnd);
            boolean down = spTuple.getDown().canMoveAll(spTuple.getUp().getTo() + 1);
            boolean up = spTuple.getUp().canMoveAll(comienzo - 1);
            // Any single feasible option is enough; align picks which one to apply.
            boolean canMove = down || up || endUp || endDown;
            return canMove;
        }

        return false;
    }

    /**
     * Aliena las tuplas si es posible.
     *
     * @param fija
     * @TODO Cuando las tuplas son iguales debe tomar en cuenta holgura
     * de las tuplas
     */
    public void align(OPMTuplaFija fija)
    {
        // Cases are tried in order stockpile, fraction, stand-by pair, then the rest; a pair
        // caught by an earlier case never reaches a later one.
        if (this.canAlign(fija)) {
            /*Tratar las de Mantencion. stop stock pile detectada*/
            OPMStockPileTuple spTuple = StockpileStop.stopStockPile(this, fija);
            if (spTuple != null) {
                spTuple.getStock();
                int fechaAlignDownEnd = spTuple.getDown().getTo() - spTuple.getUp().getDurInSecs();
                int fechaAlignUpEnd = spTuple.getUp().getTo() - spTuple.getDown().getDurInSecs();

                /* Determinar cual tupla es primero la Down o la Up*/
                if (spTuple.getUp().canMoveAll(spTuple.getDown().getFrom()) &&
                    spTuple.getUp().checkResourceUsage(spTuple.getDown())) {
                    spTuple.getUp().mergeSPUpJoin(spTuple.getDown());
                } else if (spTuple.getUp().canMoveAll(fechaAlignDownEnd) &&
                        spTuple.getUp().checkResourceUsage(spTuple.getDown())) {
                    spTuple.getUp().mergeSPUpJoin(spTuple.getDown(), fechaAlignDownEnd);
                } else if (spTuple.getDown().canMoveAll(spTuple.getUp().getFrom()) &&
                        spTuple.getUp().checkResourceUsage(spTuple.getDown())) {
                    spTuple.getDown().mergeSPDownJoin(spTuple.getUp());
                } else if (spTuple.getDown().canMoveAll(fechaAlignUpEnd) &&
                        spTuple.getUp().checkResourceUsage(spTuple.getDown())) {
                    spTuple.getDown().mergeSPDownJoin(spTuple.getUp(), fechaAlignUpEnd);
                }
            } else {
                /*Tratar las fraccionadas*/
                OPMFractionTuple fractionTuple = FractionStop.stopFraction(this, fija);
                if (fractionTuple != null) {
                    // Fractions are put one after the other, with a one-second gap, never
                    // overlapped; a tuple already aligned with others is not moved.
                    if (fractionTuple.getT1().canMoveAll(fractionTuple.getT2().getTo() + 1) &&
                            (fractionTuple.getT1().getAlineadas().isEmpty() &&
                            fractionTuple.getT1().checkResourceUsage(fractionTuple.getT2()))) {
                        fractionTuple.getT1().setFrom(fractionTuple.getT2().getTo() + 1);
                    } else if (fractionTuple.getT2().canMoveAll(fractionTuple.getT1().getTo() + 1) &&
                            (fractionTuple.getT2().getAlineadas().isEmpty() &&
                            fractionTuple.getT2().checkResourceUsage(fractionTuple.getT1()))) {
                        fractionTuple.getT2().setFrom(fractionTuple.getT1().getTo() + 1);
                    }
                } else {
                    /*Tratar las de StandByPar */
                    OPMStandByParTuple standByParTuple = StandByParStop.stopStandByPar(this, fija);
                    if (standByParTuple != null) {
                        // Start that makes T1 end one second before T2 begins, e.g. T2 from 10000
                        // with T1 lasting 3600 gives 6399.
                        int endToStartT1 = standByParTuple.getT2().getFrom() - standByParTuple.getT1().getDurInSecs() - 1;
                        int endToStartT2 = standByParTuple.getT1().getFrom() - standByParTuple.getT2().getDurInSecs() - 1;

                        // First try placing each tuple right after the other, then right before
                        // it; the first option inside the window wins and the rest are skipped.
                        if (standByParTuple.getT1().canMoveAll(standByParTuple.getT2().getTo() + 1)) {
                            standByParTuple.getT1().setFrom(standByParTuple.getT2().getTo() + 1);
                        } else if (standByParTuple.getT2().canMoveAll(standByParTuple.getT1().getTo() + 1)) {
                            standByParTuple.getT2().setFrom(standByParTuple.getT1().getTo() + 1);
                        } else if (standByParTuple.getT1().canMoveAll(endToStartT1)) {
                            standByParTuple.getT1().setFrom(endToStartT1);
                        } else if (standByParTuple.getT2().canMoveAll(endToStartT2)) {
                            standByParTuple.getT2().setFrom(endToStartT2);
                        }
                    } else {
                        /*Tratar las del resto */
                        if (OpmDataController.getRestrictions().isAllowed(this.getRecursosTotales())) {
                            // The tuple with more activities keeps its start; on a tie this one
                            // stays and fija moves.
                            if (this.getActivities().size() >= fija.getActivities().size()) {
                                if (fija.canMoveTo(this.getFrom())) {
                                    fija.alignTo(this);
                                } else {
                                    //nueva fecha, confiar HC
                                    this.setFrom(fija.getFrom());
                                    this.alignTo(fija);
                                }
                            } else {
                                if (this.canMoveTo(fija.getFrom())) {
                                    this.setFrom(fija.getFrom());
                                    this.alignTo(fija);
                                } else {
                                    fija.alignTo(this);
                                }
                            }

                        } else {
                            /*No puede se puede hacer HC y agregar a las otra tuplas del HC alineaciones*/
                            List<OPMTuplaFija> alinear = this.getAlineadasTotales(alineadas, fija.getAlineadas());
                            alinear = this.getAlineadasTotales(alinear, Arrays.asList(this, fija));
                            AlignmentHC alignmentHC = new AlignmentHC(alinear);

                            // Originals are looked up by system nickname; two tuples of the same
                            // system would overwrite each other here.
                            HashMap<String, OPMTuplaFija> originales = new HashMap<String, OPMTuplaFija>();

                            for (OPMTuplaFija tupla : alinear) {
                                originales.put(tupla.getSys().getNickname(), tupla);
                            }

                            List<OPMTuplaFija> nuevas = alignmentHC.iterar(alinear);

                            for (OPMTuplaFija nueva : nuevas) {
                                OPMTuplaFija vieja = originales.get(nueva.getSys().getNickname());
                                /* se alinea la tupla con el resto de las tuplas */
                                vieja.reset();
                                vieja.setFrom(nueva.getFrom());
                                OPMTuplasAlineadas.alineadas(vieja, nuevas);
                            }

                        }
                    }
                }
            }
        }

    }

    /**
     * Aliena las tuplas si es posible, considerando equipos redundantes.
     *
     * 1. Si la suma de recursos es menor al limite, alinear a la tupla con
     * mas actividades.
     * 2. Si la suma de recursos es mayor al limite, se alinea con HC.
     *
     * @param fija
     * @param equipos
     */
    public void alignRedundant(OPMTuplaFija fija, List<OPMSystem> equipos)
    {
        if (this.canAlign(fija)) {
            /*Tratar las Redundantes*/
            OPMRedundantTuple redundantTuple = RedundantStop.stopRedundant(this, fija, equipos);
            if (redundantTuple != null) {
                // Same placement options as the stand-by case, but each also has to pass the
                // redundancy probe.
                int endToStartT1 = redundantTuple.getT2().getFrom() - redundantTuple.getT1().getDurInSecs() - 1;
                int endToStartT2 = redundantTuple.getT1().getFrom() - redundantTuple.getT2().getDurInSecs() - 1;

                if (redundantTuple.getT1().canMoveAll(redundantTuple.getT2().getTo() + 1) &&
                        probe(redundantTuple.getT1(), redundantTuple.getT2().getTo() + 1, equipos)) {
                    redundantTuple.getT1().setFrom(redundantTuple.getT2().getTo() + 1);
                } else if (redundantTuple.getT2().canMoveAll(redundantTuple.getT1().getTo() + 1) &&
                        probe(redundantTuple.getT2(), redundantTuple.getT1().getTo() + 1, equipos)) {
                    redundantTuple.getT2().setFrom(redundantTuple.getT1().getTo() + 1);
                } else if (redundantTuple.getT1().canMoveAll(endToStartT1) &&
                        probe(redundantTuple.getT1(), endToStartT1, equipos)) {
                    redundantTuple.getT1().setFrom(endToStartT1);
                } else if (redundantTuple.getT2().canMoveAll(endToStartT2) &&
                        probe(redundantTuple.getT2(), endToStartT2, equipos)) {
                    redundantTuple.getT2().setFrom(endToStartT2);
                }
            } else {
                /*Tratar el resto de las tuplas */
                if (OpmDataController.getRestrictions().isAllowed(this.getRecursosTotales())) {
                    if (this.getActivities().size() >= fija.getActivities().size()) {
                        if (fija.canMoveTo(this.getFrom())) {
                            fija.alignTo(this);
                        } else {
                            //nueva fecha, confiar HC
                            this.setFrom(fija.getFrom());
                            this.alignTo(fija);
                        }
                    } else {
                        if (this.canMoveTo(fija.getFrom())) {
                            this.setFrom(fija.getFrom());
                            this.alignTo(fija);
                        } else {
                            fija.alignTo(this);
                        }
                    }

                } else {
                    /*No puede se puede hacer HC y agregar a las otra tuplas del HC alineaciones*/
                    List<OPMTuplaFija> alinear = this.getAlineadasTotales(alineadas, fija.getAlineadas());
                    alinear = this.getAlineadasTotales(alinear, Arrays.asList(this, fija));
                    AlignmentHC alignmentHC = new AlignmentHC(alinear);

                    HashMap<String, OPMTuplaFija> originales = new HashMap<String, OPMTuplaFija>();

                    for (OPMTuplaFija tupla : alinear) {
                        originales.put(tupla.getSys().getNickname(), tupla);
                    }

                    List<OPMTuplaFija> nuevas = alignmentHC.iterar(alinear);

                    for (OPMTuplaFija nueva : nuevas) {
                        OPMTuplaFija vieja = originales.get(nueva.getSys().getNickname());
                        /* se alinea la tupla con el resto de las tuplas */
                        vieja.reset();
                        vieja.setFrom(nueva.getFrom());
                        OPMTuplasAlineadas.alineadas(vieja, nuevas);
                    }

                }
            }
        }
    }

    /**
     * Retorna si es posible mover esta tupla (probe) al targetDate
     * considerando la probabilidad de que se puede perder el sistema
     * redundante.
     * 1. Encontrar si sistema tiene padre redundante
     *   1.1 Si tiene padre redundante.
     *      1.1.1. encontrar todos los nodos con el mismo padre y contar las detenciones en targetdate + probe
     *      1.1.2 Si es posible detener el sistema en ese momento.
     *   1.2 si no tiene padre redundante. No es posible mover.
     *
     * @param probe, tupla a validar
     * @param targetDateStart, fecha a que se quiere mover la tupla.
     * @return es posible detener el equipo en este intervalo de tiempo.
     */
    private boolean probe(OPMTuplaFija probe, int targetDateStart, List<OPMSystem> equipos)
    {
        // The stop would cover from targetDateStart to targetDateStart plus the duration.
        int targetDateEnd = targetDateStart + probe.getDurInSecs();
        Subsystem parent = probe.getSys().getParent();
        int stopCount = 0;
        /*Verificar que el padre sea redundante */
        if (parent != null && parent.getMesNodeType().isRedundant()) {
            RedundantMachine redundant = (RedundantMachine) parent;

            /* encontrar todos los nodos con el mismo padre y contar las detenciones en targetdate*/
            for (Subsystem ss : redundant.getChilds()) {
                for (int i = 0; i < equipos.size(); i++) {
                    if (equipos.get(i).getAsSubsystem().equals(ss)) {
                        for (OPMTuplaFija tuplaFija : equipos.get(i).getOPMTuples()) {
                            // A sibling stop counts once for each of its tuples that starts or
                            // ends inside the window, or spans it.
                            if ((tuplaFija.getFrom() >= targetDateStart && tuplaFija.getFrom() <= targetDateEnd) ||
                                    (tuplaFija.getTo() >= targetDateStart && tuplaFija.getTo() <= targetDateEnd) ||
                                    (tuplaFija.getFrom() <= targetDateStart && tuplaFija.getTo() >= targetDateEnd)) {
                                stopCount++;
                            }
                        }
                    }
                }
            }

            // Strictly more than the minimum must remain running, e.g. 4 children, 1 stop and
            // minimum 2 gives 3 > 2, true.
            if ((redundant.getChilds().size() - stopCount) > redundant.getMinToWork()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Retorna si es posible mover esta tupla (probe) al targetDate
     * considerando la probabilidad de recursos comprometidos.
     * 1. Encontrar tuplas solapadas en tiempo
     *   1.1 contar la suma.
     *   1.2 Si la suma es mayor al limite retornar false.
     * 2. Si todas las tuplas solapadas pueden asignar recursos
     *   retorna true.
     *
     * @param targetDateStart, fecha a que se quiere mover la tupla.
     * @return es posible asignar recursos en este intervalo de tiempo.
     */
    public boolean resourceProbe(int targetDateStart, List<OPMSystem> equipos)
    {
        int targetDateEnd = targetDateStart + this.getDurInSecs();

        /* encontrar todos las tuplas y validar que se puedan asignar los
         * recursos
         * @TODO se puede hacer mas eficiente usando solo las tuplas que
         * se solapen en periodos de tiempo segun find times.
         */
        for (int i = 0; i < equipos.size(); i++) {
            // Tuples of this tuple's own system are not compared for resources.
            if (!equipos.get(i).getAsSubsystem().equals(this.sys)) {
                for (OPMTuplaFija tuplaFija : equipos.get(i).getOPMTuples()) {
                    if ((tuplaFija.getFrom() >= targetDateStart && tuplaFija.getFrom() <= targetDateEnd) ||
                            (tuplaFija.getTo() >= targetDateStart && tuplaFija.getTo() <= targetDateEnd) ||
                            (tuplaFija.getFrom() <= targetDateStart && tuplaFija.getTo() >= targetDateEnd)) {
                        if (!this.checkResourceUsage(tuplaFija)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    private void alignTo(OPMTuplaFija fija)
    {
        // Moves only this tuple; the aligned tuples of this one are not moved here.
        this.setFrom(fija.getFrom());
        this.addAlineo(fija);
    }

    /**
     * Se intenta aleniar la tupla con fija.
     * No deberian existir actividades repetidas.
     * @param fija
     */
    public void merge(OPMTuplaFija fija) throws CantMoveException, RepeatActivitiesException, ResourcesException
    {
        try {
            // Throws on the first shared activity, so no merge happens with repeated activities.
            this.repeteadActivities(fija);
            OpmDataController.getRestrictions().isAllowed(recursos, fija.getRecursos());
            // The merged tuple starts at the earlier start and lasts the longer duration, e.g.
            // starts 100 and 400 with durations 3600 and 1800 give start 100 and 3600 seconds;
            // both must be able to start there.
            int comienzo = Math.min(this.getFrom(), fija.getFrom());
            if (this.canMoveAll(comienzo) && fija.canMoveAll(comienzo)) {
                int dur = Math.max(this.getDurInSecs(), fija.getDurInSecs());
                this.setFrom(comienzo);
                this.setDurInSecs(dur);
                this.mergeActivies(fija);
                // The window becomes the overlap of both windows.
                this.calcularNuevaHolgura(fija);
                costo = costo + fija.getCost();
                this.recursos.mergeResources(fija.getRecursos());
            } else {
                throw new CantMoveException();
            }
        } catch (ResourcesException ex) {
            throw ex;
        }
    }

    public void mergeSPDown(OPMTuplaFija up, StockpileMachine sp)
    {
        // QMax over the outflow gives hours to empty the stockpile, times 3600 for seconds, e.g.
        // 100 / 50 = 2 h = 7200 s.
        int tvaciado = (int) (new Double(sp.getQMax() / sp.getOutStream()) * 3600);
        int duracion = up.getDurInSecs();
        // Down starts one second after up's start plus the smaller of emptying time and up's
        // duration; aligned tuples follow without a window check.
        this.setFrom(up.getFrom() + Math.min(tvaciado, duracion) + 1);
        for (OPMTuplaFija alineada : this.getAlineadas()) {
            alineada.setFrom(up.getFrom() + Math.min(tvaciado, duracion) + 1);
        }
    }

    public void mergeSPUp(OPMTuplaFija down, StockpileMachine sp)
    {
        int tvaciado = (int) (new Double(sp.getQMax() / sp.getOutStream()) * 3600);
        // Up starts the emptying time plus one second before down, so the stockpile is still
        // feeding down when up stops.
        int comienzo = down.getFrom() - tvaciado - 1;
        this.setFrom(comienzo);
        for (OPMTuplaFija alineada : this.getAlineadas()) {
            alineada.setFrom(comienzo);
        }
    }

    /*Merge de Bloqueo de Stockpile*/
    public void mergeSPUpJoin(OPMTuplaFija down)
    {
        // Start is set without checking the window; callers check canMoveAll first.
        int comienzo = down.getFrom();
        this.setFrom(comienzo);
        for (OPMTuplaFija alineada : this.getAlineadas()) {
            alineada.setFrom(comienzo);
        }
    }

    public void mergeSPUpJoin(OPMTuplaFija down, int start)
    {
        this.setFrom(start);
        for (OPMTuplaFija alineada : this.getAlineadas()) {
            alineada.setFrom(start);
        }
    }

    /*Merge de Bloqueo de Stockpile*/
    public void mergeSPDownJoin(OPMTuplaFija up)
    {
        int comienzo = up.getFrom();
        this.setFrom(comienzo);
        for (OPMTuplaFija alineada : this.getAlineadas()) {
            alineada.setFrom(comienzo);
        }
    }

    public void mergeSPDownJoin(OPMTuplaFija up, int start)
    {
        this.setFrom(start);
        for (OPMTuplaFija alineada : this.getAlineadas()) {
            alineada.setFrom(start);
        }
    }

    private void calcularNuevaHolgura(OPMTuplaFija fija)
    {
        // Narrowing only: the result can be an empty window if the two do not overlap.
        this.minTime = Math.max(this.getMinTime(), fija.getMinTime());
        this.maxTime = Math.min(this.getMaxTime(), fija.getMaxTime());
    }

    public void setMinTime(int minTime)
    {
        this.minTime = minTime;
    }

    public void setMaxTime(int maxTime)
    {
        this.maxTime = maxTime;
    }

    private boolean repeteadActivities(List<OPMCriterioActivity> activities) throws RepeatActivitiesException
    {
        boolean repetead = false;
        for (OPMCriterioActivity activity : activities) {
            // Once true it stays true, so the loop throws at the first activity also held by this
            // tuple and otherwise returns false.
            repetead = repetead || this.hasActivity(activity);
            if (repetead) {
                throw new RepeatActivitiesException(activity);
            }
        }
        return repetead;
    }

    public boolean repeteadActivities(OPMTuplaFija fij) throws RepeatActivitiesException
    {
        return repeteadActivities(fij.getActivities());
    }

    /**
     * recursos de la tupla.
     *
     * @return OPMResourceActivity
     */
    public OPMResourceActivity getRecursos()
    {
        return recursos;
    }

    /**
     * Tuplas alineadas con esta tupla.
     *
     * @return alineadas
     */
    public List<OPMTuplaFija> getAlineadas()
    {
        return alineadas;
    }

    /**
     * Valida si puede mover la tupla y la lista de tuplas asignadas
     *
     * @param from
     * @return se pueden mover todas
     */
    public boolean canMoveAll(int from)
    {
        // True only if this tuple and every aligned one can start at from.
        boolean can = this.canMoveTo(from);
        for (OPMTuplaFija tuple : this.getAlineadas()) {
            can = can && tuple.canMoveTo(from);
        }
        return can;
    }

    /**
     * Desalinea todas las tuplas alineadas y las deja en sus find times.
     */
    public void desalinear()
    {
        // Aligned tuples go back to their original times; this tuple keeps its current start.
        for (OPMTuplaFija fija : alineadas) {
            fija.reset();
        }
        alineadas = new ArrayList<OPMTuplaFija>();
    }

    /**
     * Alinea las tuplas en caso que no esten alineadas.
     * @param fija
     */
    public void addAlineo(OPMTuplaFija fija)
    {
        if (!this.getAlineadas().contains(fija)) {
            // Keeps the group fully linked both ways: every member lists every other, so joining
            // fija links it to the whole group.
            for (OPMTuplaFija t : this.getAlineadas()) {
                if (!t.getAlineadas().contains(fija)) {
                    t.getAlineadas().add(fija);
                }
                if (!fija.getAlineadas().contains(t)) {
                    fija.getAlineadas().add(t);
                }
            }

            fija.getAlineadas().add(this);
            this.getAlineadas().add(fija);
        }

    }

    /**
     * Convierte la tupla a fija
     */
    public void fijar()
    {
        this.setHolgura(0);
    }

    /**
     * Retorna una tupla con los recursos acumulados de la tupla
     * y las alineadas.
     *
     * @return recursos
     */
    public OPMResourceTotal getRecursosTotales()
    {

        // The sum covers this tuple plus every aligned one.
        int recursosAlineados = 0;
        ArrayList<OPMResourceActivity> list = new ArrayList<OPMResourceActivity>();
        list.add(this.recursos);
        for (OPMTuplaFija fija : alineadas) {
            list.add(fija.getRecursos());
        }
        return new OPMResourceTotal(list);
    }

    public int getMinTime()
    {
        return minTime;
    }

    public Date getMinDateAsDate()
    {
        return RmesDateManager.toDate(minTime);
    }

    public int getMaxTime()
    {
        return maxTime;
    }

    public Date getMaxDateAsDate()
    {
        return RmesDateManager.toDate(maxTime);
    }

    public String getDescription()
    {
        String des = sys.getName() + " \nInicio: " + df.format(getFromAsDate()) + " \nTérmino: " + df.format(getToAsDate()) + "\nDuración: " + RmesNumberFormat.format(2, getDurInHours()) + "(H)";
        for (OPMCriterioActivity activity : getActivities()) {
            des = des + "\nActividad: " + activity.getDescripcion() + ", Frecuencia: " + activity.getFrecuencia() + "(H)";
        }
        des = des + "\nRecursos: " + getRecursos();
        return des;
    }

    public String getResumen()
    {
        if (getActivities() == null || getActivities().isEmpty()) {
            return getTupleType().getFullName() + " " + sys.getName();
        }
        return getActivities().toString();
    }

    public String getTooltip()
    {
        String tool = "<Html><b>" + getSys().getName() + "</b><br> ";
        tool += " Inicio: <b>" + df.format(getFromAsDate()) + "</b><br>";
        tool += " Término: <b>" + df.format(getToAsDate()) + "</b><br>";
        tool += " Duración: <b>" + RmesNumberFormat.format(2, getDurInHours()) + "(H)</b><br>";
        for (OPMCriterioActivity activity : getActivities()) {
            tool += "Actividad: <b>" + activity.getDescripcion() + "</b>, Frecuencia: " + activity.getFrecuencia() + "(H)<br>";
        }
        tool += "Recursos: <b>" + getRecursos() + "</b>";
        return tool + "</Html>";
    }

    public void correrTupla(int seconds)
    {
        // Shifts start and window together by the same seconds, earlier when positive, so the
        // slack stays the same.
        setFrom(getFrom() - seconds);
        minTime = minTime - seconds;
        maxTime = maxTime - seconds;
    }

    private List<OPMTuplaFija> getAlineadasTotales(List<OPMTuplaFija> tuples1, List<OPMTuplaFija> tuples2)
    {
        List<OPMTuplaFija> total = new ArrayList<OPMTuplaFija>();
        total.addAll(tuples1);
        for (OPMTuplaFija tuple : tuples2) {
            if (!total.contains(tuple)) {
                total.add(tuple);
            }
        }
        return total;
    }

    /**
     * Holgura real considerarando los find times.
     * @return holgura en segundos
     */
    public int getHolguraRealSecs()
    {
        // Smallest room left before the window start or after the window end, e.g. from 1000, to
        // 5000, min 0, max 6000 gives 1000.
        return Math.min(this.getFrom() - minTime, this.maxTime - this.getTo());
    }

    /**
     * Holgura real de inicio.
     * @return holgura en segundos
     */
    public int getHolguraRealInicioSecs()
    {
        return this.getFrom() - minTime;
    }

    /**
     * Holgura real de final.
     * @return holgura en segundos
     */
    public int getHolguraFinalInicioSecs()
    {
        return this.maxTime - this.getTo();
    }

    /**
     * Verifica si la tupla puede tomar los recursos disponibles
     * comparando si la suma de los recursos es menor a los
     * recursos disponibles.
     * 
     * @param fija evalua recursos si no se solapan en tiempo
     * @return se pueden usar los recursos
     */
    public boolean checkResourceUsage(OPMTuplaFija fija)
    {
        // Only this tuple's own resources are compared with fija's group total; resource codes
        // missing from either side are not checked.
        List<OPMResource> baseResList = this.getRecursos().cloneResources();
        List<OPMResource> targetResList = fija.getRecursosTotales().cloneResources();
        boolean available = true;

        //Verificar si hay conflicto con disponibilidad de recurso.
        for (OPMResource baseRes : baseResList) {
            for (OPMResource targetRes : targetResList) {
                if (baseRes.getCodigo().equals(targetRes.getCodigo())) {
                    OPMResource limitRes = OpmDataController.getRestrictions().getResource(baseRes.getCodigo());
                    // Fails when the sum for a shared code goes over the allowed amount; equal to
                    // the limit still passes.
                    if ((baseRes.getUsed() + targetRes.getUsed()) > limitRes.getUsed()) {
                        available = false;
                    }
                }
            }
        }
        return available;
    }

    public void moveAll(int from)
    {
        // Moves the group without checking windows; callers use canMoveAll first.
        this.setFrom(from);
        for (OPMTuplaFija fija : alineadas) {
            fija.setFrom(from);
        }

    }
}
