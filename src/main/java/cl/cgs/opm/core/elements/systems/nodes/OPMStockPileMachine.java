/*
 * Wraps a stockpile machine subsystem for OPM planning. It copies the source node's repair and
 * DONP statistics, imported history, child tree and stockpile settings, then answers
 * maintenance-interval, reliability, cost and availability questions against that copy.
 * Constructors either reuse statistics from an existing OPM node or derive them from the source's
 * tuples through calcularMttr and DonpTbfProcessor. Children are built recursively through
 * OPMSystemGenerator and linked back with setParent. Structural queries such as root, leaf, impact
 * and minimum to work are delegated to the original node held in sys, and the interval and cost
 * methods share the pc field, which they refresh from the chain before counting expected failures.
 */
package cl.cgs.opm.core.elements.systems.nodes;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.tools.MathUtilities;
import cl.cgs.opm.core.elements.config.options.OPMConfigEquipo;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.factory.PCalculatorFactory;
import cl.cgs.opm.core.elements.systems.data.ClonedHistoricData;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.core.elements.systems.visitor.OPMSystemVisitor;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorScope;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.SsMetricCalculator;
import cl.cgs.rmes.historicCoreImpl.metric.ex.AllMetricCalculateException;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.reports.failure.FailureRate;
import cl.cgs.rmes.imported.StoredHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.distributions.RmesDoubleWeibull;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.cgs.lcc.data.proccess.DonpTbfProcessor;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.ProbabilisticException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * StockPileMachine personalizado para OPM
 *
 */
public class OPMStockPileMachine extends StockpileMachine implements OPMSystem {

    /**
     * Mean repair durations in seconds for corrective (MC), preventive (MP) and DONP tuples; each
     * keeps its one-hour default unless calcularMttr finds tuples of that kind.
     */
    private int mttrMC = 3600 * 1;
    private int mttrMP = 3600 * 1;
    private int mttrDonp = 3600 * 1;
    /**
     * Mean time between DONP events in seconds; defaults to 20000 hours and is replaced only when
     * DonpTbfProcessor returns a list.
     */
    private int mtbfDonp = 3600 * 20000;
    private double sdMttrDonp = 3600;
    /**
     * Standard deviation of time between DONP events, default 10000 hours, set alongside mtbfDonp.
     */
    private double sdMtbfDonp = 3600 * 10000;
    /**
     * Average cost per MP and MC tuple; stays 0.0 when the source has no tuple of that kind.
     */
    private double costoMp = 0.0;
    private double costoMc = 0.0;
    /**
     * Original subsystem this node was built from; reloading imported data and the delegated
     * structural queries read from it.
     */
    private Subsystem sys;
    private MesNodeType type;
    /**
     * Probabilistic calculator reassigned from the chain by tiempoOptimoMantenimiento,
     * calcularCostoTiempo and calcularConfiabilidadHoras; fallasEsperadas uses whichever value was
     * stored last.
     */
    private PCalculator pc;
    private IITDateComparator comparator;
    private double sdMttrMc = 3600 * 1; // por defecto, la desviacion estandar
                                        // para los secs en MC es 1 hora
    private boolean copy = true;
    private boolean doplan = false;
    private boolean mp = false;
    private OPMSystemType systemType;
    /**
     * Tells getSystemType whether to return systemType or fall back to the global configuration
     * type.
     */
    private boolean settedType = false;
    private OPMSystem master = null;
    private List<OPMSystem> slaves;

    /**
     * Builds the copy using date as a cutoff, so only tuples starting after it are copied. When
     * the source is already an OPMStockPileMachine its cached statistics are reused instead of
     * recomputed, and sys points at that node's original rather than at the intermediate copy.
     */
    OPMStockPileMachine(StockpileMachine system, boolean copy, Date date) {
        super(system.getName(), system.getNickname());
        this.copy = copy;
        if (system instanceof OPMStockPileMachine) {
            sys = ((OPMStockPileMachine) system).getOriginalSystem();
            mttrMC = ((OPMStockPileMachine) system).getMttrMCSecs();
            mttrMP = ((OPMStockPileMachine) system).getMttrMPSecs();
            sdMttrMc = ((OPMStockPileMachine) system).getSdMttrMCSecs();
            mttrDonp = ((OPMStockPileMachine) system).getMttrDonpSecs();
            mtbfDonp = ((OPMStockPileMachine) system).getMtbfDonpSecs();
            sdMttrDonp = ((OPMStockPileMachine) system).getSdMttrDonpSecs();
            sdMtbfDonp = ((OPMStockPileMachine) system).getSdMtbfDonpSecs();
            // getCostoMc returns the cost chosen by the configuration's cost source, so the copy
            // may store a SAP or manual cost here instead of the repository average.
            costoMc = ((OPMStockPileMachine) system).getCostoMc();
            costoMp = ((OPMStockPileMachine) system).getCostoMp();
            systemType = ((OPMStockPileMachine) system).getSystemType();
            settedType = ((OPMStockPileMachine) system).isSystemTypeSetted();
        } else {
            sys = system;

            // Must run before the DONP step; it fills the MC, MP and DONP means and then the
            // deviations that depend on them.
            calcularMttr();
            // Mean and deviation of the gaps between DONP events are taken from the original's
            // tuples; a null list keeps the defaults.
            List<Double> donps = DonpTbfProcessor.getTbfListDonp(sys.getTuples());
            if (donps != null) {
                mtbfDonp = (int) MathUtilities.mean(donps);
                sdMtbfDonp = Math.sqrt(MathUtilities.variance(donps));
            }
        }
        // This node gets its own ClonedHistoricData object built from the original's imported data
        // rather than sharing the original's object.
        importedData = new ClonedHistoricData(sys.getImportedData());

        // Tuples and children are added first; the stockpile parameters are copied from the source
        // afterwards.
        agregarHijos(system, date);

        copyStockPile(system);

    }

    public OPMStockPileMachine(StockpileMachine system) {
        this(system, true);
    }

    /**
     * The default cutoff is midnight of the first of January of OpmDataController.NEXT_YEAR, so
     * only tuples starting after that moment are copied.
     */
    public OPMStockPileMachine(StockpileMachine system, boolean copy) {
        this(system, copy, new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0).getTime());

    }
    
    public OPMStockPileMachine(OPMSystem ss) {
        this(ss, true);
    }

    /**
     * Repair statistics are copied only when the source is a leaf; non-leaf nodes keep the
     * defaults. The cast in copyStockPile requires ss to be a StockpileMachine.
     */
    public OPMStockPileMachine(OPMSystem ss, boolean copy) {
        super(ss.getOriginalSystem().getName(), ss.getOriginalSystem().getNickname());
        this.copy = copy;
        sys = ss.getOriginalSystem();
        if (ss.isLeaf()) {
            mttrMC = ss.getMttrMCSecs();
            mttrMP = ss.getMttrMPSecs();
            sdMttrMc = ss.getSdMttrMCSecs();
            mttrDonp = ss.getMttrDonpSecs();
            mtbfDonp = ss.getMtbfDonpSecs();
            sdMttrDonp = ss.getSdMttrDonpSecs();
            sdMtbfDonp = ss.getSdMtbfDonpSecs();
            costoMc = ss.getCostoMc();
            costoMp = ss.getCostoMp();
        }
        systemType = ss.getSystemType();
        settedType = ss.isSystemTypeSetted();
        importedData = new ClonedHistoricData(sys.getImportedData());
        copiar(ss);
        copyStockPile((StockpileMachine) ss);
    }

    /**
     * Walks the tuple list backwards from the last element and stops at the first tuple whose
     * start is not after time, so only the trailing run of later-starting tuples is copied. For
     * example, with starts at days 10, 400 and 500 and a cutoff at day 365, the tuples at 500 and
     * 400 are copied and the walk stops at 10.
     */
    private void agregarHijos(Subsystem ss, Date time) {

        if (copy) {
            List<Tuple> tuplas = ss.getTuples();
            if (tuplas != null && !tuplas.isEmpty()) {
                int t = tuplas.size() - 1;
                Date date = tuplas.get(t).getFromAsDate();
                while (date.after(time) && t >= 0) {
                    OPMTuplaFija tupla;
                    if (tuplas.get(t) instanceof OPMTuplaFija) {
                        ((OPMTuplaFija) tuplas.get(t)).getDiasHolgura();
                        // Fixed tuples are copied with their own settings; plain tuples are
                        // wrapped as fixed tuples with a holgura value of -1.
                        tupla = new OPMTuplaFija((OPMTuplaFija) tuplas.get(t));

                    } else {
                        tupla=new OPMTuplaFija(tuplas.get(t),ss,-1);
                    }

                    IITDateComparator comp = IITDateComparator.getInstance();

                    // OverlapFilter places the new tuple into this node's tuple list, ordered by
                    // the date comparator.
                    OverlapFilter.addTuple(tupla, getTuples(), comp);

                    
                    // Setting t to -1 after index 0 ends the loop without reading a negative
                    // index.
                    if (t > 0) {
                        t--;
                        date = tuplas.get(t).getFromAsDate();
                    } else {
                        t = -1;
                    }

                }

            }

        }

        // Children are rebuilt whatever the copy flag is, and they receive the same flag and
        // cutoff date.
        for (int i = 0; i < ss.getChildCount(); i++) {
            OPMSystem hijo = OPMSystemGenerator.getOPMSystem(ss.getChildAt(i), copy, time);
            addChild(hijo);
            hijo.setParent(this);
        }
    }

    @Override
    public Subsystem getOriginalSystem() {
        return sys;
    }

    @Override
    public double getMttrMP() {
        // Converts stored seconds to hours, e.g. 5400 seconds gives 1.5.
        return mttrMP / 3600.0;
    }

    @Override
    public double getMttrMC() {
        return mttrMC / 3600.0;
    }

    @Override
    public int getChildCount() {
        return super.getChildCount();
    }

    /**
     * Adds directly to the child list without setting the child's parent, unlike addChild callers
     * that also call setParent.
     */
    public void addSubsystem(Subsystem s) {
        getChilds().add(s);
    }

    public void deleteSubsystem(Subsystem s) {
        getChilds().remove(s);
    }

    @Override
    public boolean isRoot() {
        return sys.isRoot();
    }

    @Override
    public double getImpact() {
        return sys.getImpact();
    }

    @Override
    public int getMinToWork() {
        return sys.getMinToWork();
    }

    @Override
    public boolean isLeaf() {
        return sys.isLeaf();
    }

    /**
     * Returns the default of 10000 when there is no imported data, when the failure distribution
     * is exponential, or when a Weibull shape beta is at most 1, since a failure rate that does
     * not increase gives preventive maintenance no minimum to find. The cast requires the imported
     * data to be a StoredHistoricData.
     */
    @Override
    public int tiempoOptimoMantenimiento(Chain chain) {

        double costoAnterior = 0;
        int tiempoOptimoDef = 10000;
        try {
            pc = PCalculatorFactory.getPC(chain);
        } catch (ProbabilisticException ex) {

            ex.printStackTrace();
        }
        if (getOriginalSystem().getImportedData() == null) {
            return tiempoOptimoDef;
        }
        StoredHistoricData dataFalla = (StoredHistoricData) getOriginalSystem().getImportedData();
        if (dataFalla.getDistribution() instanceof RmesExponential) {
            return tiempoOptimoDef;
        } else if (dataFalla.getDistribution() instanceof RmesDoubleWeibull) {
            double beta = ((RmesDoubleWeibull) dataFalla.getDistribution()).getBeta();
            if (beta <= 1) {
                return tiempoOptimoDef;
            }
        }

        // Coarse scan from 50 in steps of 100; at the first rise in cost it refines from the
        // previous sample. For example, costs of 0.05, 0.04 and 0.045 at 50, 150 and 250 start
        // buscarTiempo at 150 with min 0.04. If no rise happens before 10000, that default is
        // returned.
        int i = 50;
        int tiempo = tiempoOptimoDef;

        while (i < tiempoOptimoDef) {
            double costo = calcularProporcion(i);
            // The first computed cost seeds the comparison, so the first sample can never count as
            // a rise.
            if (costoAnterior == 0) {
                costoAnterior = costo;
            }

            if (costo > costoAnterior) {
                tiempo = buscarTiempo(costoAnterior, i - 100, chain);
                return tiempo;
            }

            i += 100;

            costoAnterior = costo;
        }
        return tiempo;
    }

    /**
     * Fraction of a maintenance cycle lost to downtime, in hours: (MP + MC × expected failures) /
     * (t + MP + MC × expected failures). For example, MP 1 h, MC 2 h and 3 failures at t = 1000
     * give 7 / 1007 ≈ 0.00695.
     */
    private double calcularProporcion(int t) {
        double tmc = this.getMttrMC(), tmp = this.getMttrMP();
        double fallas = fallasEsperadas(t);
        double perd = (tmp + tmc * fallas);
        double ciclo = t + tmp + tmc * fallas;
        return perd / ciclo;
    }

    /**
     * Local descent from inf: it keeps stepping forward while the cost stays below the best seen,
     * and otherwise steps back and halves the step (10, 5, 2, 1, 0). It stops when the step
     * reaches zero and returns the t with the lowest cost found; min starts as the cost the caller
     * already measured at inf.
     */
    private int buscarTiempo(double min, int inf, Chain chain) {
        boolean bajando = true;
        int metrica = 10;
        int t = inf;
        int minT = t;
        while (bajando) {
            t += metrica;
            double costo = calcularProporcion(t);
            if (costo < min) {
                min = costo;
                minT = t;
            } else {
                t -= metrica;
                metrica /= 2;
                if (metrica == 0) {
                    bajando = false;
                }
            }
        }
        return minT;
    }

    @Override
    public double calcularCostoTiempo(int t, Chain chain) {

        FCCalculatorScope scope = new FCCalculatorScope(chain);
        IInterval interval
                = new Interval(new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0).getTime(),
                        new GregorianCalendar(OpmDataController.NEXT_YEAR + 1, 0, 1, 0, 0, 0).getTime());

        //TODO: revisar costo de la ineficiencia
        int costoIneficiencia = 500;
        try {
            //TODO: revisar el intervalo
            FCCalculatorInterface calculator = FCCalculatorFactory.create();
            Map<Subsystem, FCDataInterface> ssToFailCost = calculator.calculate(OpmDataController.getChain(), OpmDataController.interval);
            double fc = ssToFailCost.get(chain.getRootSubsystem()).getGlobal();
            costoIneficiencia = new Double(fc).intValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The calculator is refreshed here because fallasEsperadas reads pc.
            pc = PCalculatorFactory.getPC(chain);
        } catch (ProbabilisticException ex) {

            ex.printStackTrace();
        }
        double tiempoOptimo;
        // Fixed unit costs of 300 per corrective and 100 per preventive event feed the ratio
        // below, not the costoMc or costoMp fields.
        int costoMC = 300;
        int costoMP = 100;
        // Durations are converted to hours, as in calcularProporcion. The MC duration is floored
        // at 1 second.
        double duracionMC = mttrMC;
        duracionMC = Math.max(duracionMC, 1) / 3600.0;
        double duracionMP = mttrMP / 3600.0;

        tiempoOptimo = t;
        double fallas = fallasEsperadas((int) tiempoOptimo);

        int tp = t;

        double Fe = fallasEsperadas(tp);

        double Cp = costoMP;
        double Cc = costoMC;
        // Cost per unit time: (Cp + Cc × expected failures) / (t + MTTM + MTTR × expected
        // failures). For example, with Cp 100, Cc 300, 2 failures, t 1000, MP 1 h and MC 1 h,
        // this gives 700 / 1003 ≈ 0.698.
        double top = Cp + Cc * Fe;

        double MTTM = duracionMP;
        double MTTR = duracionMC;
        double bot = tp + MTTM + MTTR * Fe;

        return top / bot;
    }

    /**
     * Expected failures of the original subsystem over t, from the last calculator stored in pc.
     */
    private double fallasEsperadas(int t) {
        return FailureRate.getExpectedFailures(pc, sys, t);
    }

    /**
     * Finds the number of hours at which reliability falls to MIN_CONF. The first loop multiplies
     * sup by ten (10, 100, 1000 and so on) while reliability at sup stays at or above MIN_CONF,
     * returning early when it is within 0.01 above. The growth stops before sup could overflow.
     */
    @Override
    public int calcularHorasMinimas(double MIN_CONF, Chain chain) {

        int inf = 0;
        int sup = 10;
        double conf = calcularConfiabilidadHoras(sup, chain);
        while (conf >= MIN_CONF && sup <= Integer.MAX_VALUE / 10) {

            if (conf >= MIN_CONF) {
                if (conf - MIN_CONF < 0.01) {
                    return sup;
                }
            }


            inf = sup;
            sup *= 10;
            conf = calcularConfiabilidadHoras(sup, chain);
        }
        // Binary search between the last passing bound and the first failing one. For example,
        // with MIN_CONF 0.9, reliability 0.95 at 100 and 0.5 at 1000, it searches 100 to 1000. It
        // returns a midpoint that lies within 0.01 above MIN_CONF, or otherwise the failing
        // midpoint that came closest from below.
        int mejor = sup;
        double dif = conf - MIN_CONF;

        while (inf <= sup) {
            conf = calcularConfiabilidadHoras((sup + inf) / 2, chain);

            if (conf >= MIN_CONF) {
                if (conf - MIN_CONF < 0.01) {
                    return (sup + inf) / 2;
                }
            }


            // Reliability above the target means more hours are possible, so the lower bound moves
            // past the midpoint.
            if (conf > MIN_CONF) {
                inf = (sup + inf) / 2 + 1;
            } else {
                if (conf < MIN_CONF) {
                    // dif starts negative at the failing sup, so a less negative gap marks a
                    // failing midpoint closer to the target.
                    if (dif < conf - MIN_CONF) {
                        mejor = (sup + inf) / 2;
                        dif = conf - MIN_CONF;
                    }

                    sup = (sup + inf) / 2 - 1;
                }
            }

        }
        return mejor;
    }

    /**
     * Fixes MP tuples with a holgura of 0. Plain tuples are replaced by fixed tuples, with holgura
     * 0 for MP and -1 for others, and reinserted through OverlapFilter.
     */
    @Override
    public void fijarMPS() {
        comparator = IITDateComparator.getInstance();
        List<Tuple> tuplas = this.getTuples();
        for (int i = 0; i < tuplas.size(); i++) {

            if (tuplas.get(i) instanceof OPMTuplaFija) {
                if (tuplas.get(i).getTupleType().isMp()) {
                    ((OPMTuplaFija) tuplas.get(i)).setHolgura(0);
                }
            } else {
                if (tuplas.get(i).getTupleType().isMp()) {
                    OPMTuplaFija fija = new OPMTuplaFija(tuplas.get(i), this.getOriginalSystem(), 0);
                    tuplas.remove(i);
                    OverlapFilter.addTuple(fija, tuplas, comparator);
                } else {
                    OPMTuplaFija fija = new OPMTuplaFija(tuplas.get(i), this.getOriginalSystem(), -1);
                    tuplas.remove(i);
                    OverlapFilter.addTuple(fija, tuplas, comparator);
                }
            }
        }
    }

    /**
     * Two nodes count as equal when their nicknames match; no other field is compared.
     */
    @Override
    public boolean equals(Subsystem ss) {
        return ss.getNickname().equals(this.getNickname());
    }

    /**
     * Returns this node followed by each child's subtree in pre-order, so the list always contains
     * at least this node.
     */
    @Override
    public List<OPMSystem> getOPMChilds() {
        List<OPMSystem> childs = new ArrayList<OPMSystem>();
        childs.add(this);
        for (int i = 0; i < getChildCount(); i++) {
            OPMSystem child = (OPMSystem) getChildAt(i);
            childs.addAll(child.getOPMChilds());
        }

        return childs;
    }

    /**
     * Uses the half-open calendar year from the first of January of year to the first of January
     * of year + 1; returns null when any of the three checked exceptions is caught.
     */
    @Override
    public Map<Subsystem, ISsMetric> calcularDisponibilidad(int year) {

        Calendar from = new GregorianCalendar(year, 0, 1, 0, 0, 0);
        Calendar to = new GregorianCalendar(year + 1, 0, 1, 0, 0, 0);

        IInterval interval = IntervalFactory.create(from.getTime(), to.getTime());
        try {
            Map<Subsystem, ISsMetric> nodeToMetric = this.getSsToMetric(interval, this);
            return nodeToMetric;

        } catch (PropagationException ex) {
            ex.printStackTrace();
        } catch (AllMetricCalculateException ex) {
            ex.printStackTrace();
        } catch (PluginContextException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public Subsystem getAsSubsystem() {
        return this;
    }

    @Override
    public void addChild(OPMSystem ss) {
        this.getChilds().add((Subsystem) ss);
    }

    /**
     * Averages duration and cost per tuple kind. Integer division truncates the means to whole
     * seconds, e.g. MC durations of 100, 200 and 250 give 550 / 3 = 183. A tuple is counted under
     * the first of MP, MC or DONP that matches. Deviations are computed last because they need
     * these means.
     */
    private void calcularMttr() {

        int nMc = 0;
        int nMp = 0;
        int totalMP = 0;
        int totalMC = 0;
        int nDonp = 0;
        int totalDonp = 0;
        double costoMpTotal = 0;
        double costoMcTotal = 0;

        List<Tuple> tuplas = sys.getTuples();
        if (tuplas != null) {
            for (int m = 0; m < tuplas.size(); m++) {
                if (tuplas.get(m).getTupleType().isMp()) {
                    nMp++;
                    totalMP += tuplas.get(m).getDurInSecs();
                    costoMpTotal += tuplas.get(m).getCost();
                } else if (tuplas.get(m).getTupleType().isMc()) {
                    nMc++;
                    totalMC += tuplas.get(m).getDurInSecs();
                    costoMcTotal += tuplas.get(m).getCost();
                } else if (tuplas.get(m).getTupleType().isDonp()) {
                    nDonp++;
                    totalDonp += tuplas.get(m).getDurInSecs();
                }
            }
            if (nMp != 0) {
                mttrMP = totalMP / nMp;
                costoMp = costoMpTotal / nMp;
            }
            if (nMc != 0) {
                mttrMC = totalMC / nMc;
                costoMc = costoMcTotal / nMc;

            }
            if (nDonp != 0) {
                mttrDonp = totalDonp / nDonp;
            }
        }
        calcularSdMttr();
    }

    /**
     * Deviations are computed about the stored means and replaced only when at least one sample of
     * that kind exists.
     */
    private void calcularSdMttr() {

        List<Tuple> tuplas = sys.getTuples();
        int totalMc = 0;
        int totalDonp = 0;
        List<Double> vMc = new ArrayList<Double>();
        List<Double> vDonp = new ArrayList<Double>();
        if (tuplas != null) {
            for (int m = 0; m < tuplas.size(); m++) {
                if (tuplas.get(m).getTupleType().isMc()) {
                    totalMc++;
                    vMc.add(new Double(tuplas.get(m).getDurInSecs()));
                } else if (tuplas.get(m).getTupleType().isDonp()) {
                    totalDonp++;
                    vDonp.add(new Double(tuplas.get(m).getDurInSecs()));
                }
            }
        }

        if (totalMc != 0) {
            this.sdMttrMc = Math.sqrt(MathUtilities.variance(vMc, mttrMC));
        }
        if (totalDonp != 0) {
            this.sdMttrDonp = Math.sqrt(MathUtilities.variance(vDonp, mttrDonp));
        }
    }

    /**
     * A probabilistic failure yields reliability 0, which the search in calcularHorasMinimas
     * treats as below any positive MIN_CONF.
     */
    private double calcularConfiabilidadHoras(int horas, Chain chain) {

        try {
            pc = PCalculatorFactory.getPC(chain);
            return pc.getReliability(this.getOriginalSystem(), horas);
        } catch (ProbabilisticException ex) {
            System.out.println("Probabilistic exception");
            return 0;
        }
    }

    /**
     * Propagation errors are printed and swallowed, so the metrics are still computed over
     * whatever state the propagator reached.
     */
    private Map<Subsystem, ISsMetric> getSsToMetric(IInterval interval, Subsystem ssRoot)
            throws PropagationException, AllMetricCalculateException, PluginContextException {

        ISsPropagator hm = new DefaultSsPropagator();
        // Propagar el periodo.
        try {
            hm.propagate(ssRoot, interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Obtener calculador.
        SsMetricCalculator mc = SsMetricCalculator.getInstance();
        // Realizar calculos.

        return mc.getAllMetrics(hm, ssRoot, interval);
    }

    /**
     * mes is the zero-based Calendar month; when mes is 11, mes + 1 rolls over to January of the
     * next year because GregorianCalendar is lenient by default.
     */
    @Override
    public Map<Subsystem, ISsMetric> getDispMonth(int mes, int year) {
        Calendar from = new GregorianCalendar(year, mes, 1, 0, 0, 0);
        Calendar to = new GregorianCalendar(year, mes + 1, 1, 0, 0, 0);

        IInterval interval = IntervalFactory.create(from.getTime(), to.getTime());
        try {
            Map<Subsystem, ISsMetric> nodeToMetric = this.getSsToMetric(interval, this);
            return nodeToMetric;

        } catch (PropagationException ex) {
            ex.printStackTrace();
        } catch (AllMetricCalculateException ex) {
            ex.printStackTrace();
        } catch (PluginContextException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void setParent(OPMSystem ss) {
        super.setParent((Subsystem) ss);
    }

    @Override
    public String getNickName() {
        return sys.getNickname();
    }

    /**
     * Collects the subsystems gathered by an OPMSystemVisitor during a pre-order walk from this
     * node.
     */
    @Override
    public List<Subsystem> getEquipos() {
        OPMSystemVisitor visitor = new OPMSystemVisitor();
        preOrden(visitor);
        return visitor.getSubsystems();
    }

    @Override
    public OPMSystem getHijoAt(int h) {
        return (OPMSystem) this.getChildAt(h);
    }

    /**
     * Children are visited only when the original node is not a leaf, since isLeaf delegates to
     * sys.
     */
    @Override
    public void preOrden(IMesNodeVisitor visitor) {
        visitor.visit(this);
        if (!this.isLeaf()) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).preOrden(visitor);
            }
        }

    }

    /**
     * When copy is set, each OPM tuple of ss is added to this node's tuples as a new OPMTuplaFija
     * built from it. Children are rebuilt through OPMSystemGenerator without the copy flag or
     * cutoff date.
     */
    @Override
    public void copiar(OPMSystem ss) {

        if (copy) {
            List<Tuple> tuplas = this.getTuples();
            for (int i = 0; i < ss.getOPMTuples().size(); i++) {
                OPMTuplaFija tupla = new OPMTuplaFija(ss.getOPMTuples().get(i));
                tuplas.add(tupla);
            }
        }

        for (int i = 0; i < ss.getChildCount(); i++) {
            OPMSystem hijo = OPMSystemGenerator.getOPMSystem((Subsystem) ss.getHijoAt(i));

            addChild(hijo);
            hijo.setParent(this);
        }

    }

    /**
     * Copies the stockpile settings from the source: the upstream subsystem index, the three
     * quantity levels, and the in and out streams.
     */
    private void copyStockPile(StockpileMachine system) {
        setUpSubsystemIndex(system.getUpSubsystemIndex());
        setQInst(system.getQInst());
        setQ0(system.getQ0());
        setQMax(system.getQMax());
        this.setInStream(system.getInStream());
        this.setOutStream(system.getOutStream());
    }

    @Override
    public double costoFalta(Chain chain) {

        int costoIneficiencia = 500;
        try {
            //TODO: revisar el intervalo
            FCCalculatorInterface calculator = FCCalculatorFactory.create();
            Map<Subsystem, FCDataInterface> ssToFailCost = calculator.calculate(OpmDataController.getChain(), OpmDataController.interval);
            double fc = ssToFailCost.get(chain.getRootSubsystem()).getGlobal();
            costoIneficiencia = new Double(fc).intValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 500;


    }

    /**
     * The cast relies on importedData being a ClonedHistoricData, which every constructor and
     * cleanTuples assign.
     */
    @Override
    public List<OPMTuplaFija> getOPMTuples() {
        return ((ClonedHistoricData) importedData).getTuplesOPM();
    }

    @Override
    public void preOrden(IOPMVisitor visitor) {
        visitor.visit(this);
        if (!this.isLeaf()) {
            for (int i = 0; i < getChildCount(); i++) {
                ((OPMSystem) getChildAt(i)).preOrden(visitor);
            }
        }
    }

    @Override
    public OPMSystem getOPMParent() {
        return (OPMSystem) super.getParent();
    }

    /**
     * Visits this node and then each ancestor in turn, ending at the node with no OPM parent.
     */
    @Override
    public void bottomUpOrden(IOPMVisitor visitor) {
        visitor.visit(this);
        if (getOPMParent() != null) {
            this.getOPMParent().bottomUpOrden(visitor);
        }

    }

    @Override
    public double getSdMttrMCSecs() {
        return sdMttrMc;
    }

    @Override
    public int getMttrMCSecs() {
        return mttrMC;
    }

    @Override
    public int getMttrMPSecs() {
        return this.mttrMP;
    }

    @Override
    public int getMtbfDonpSecs() {
        return this.mtbfDonp;
    }

    @Override
    public int getMttrDonpSecs() {
        return this.mttrDonp;
    }

    @Override
    public double getSdMttrDonpSecs() {
        return this.sdMttrDonp;
    }

    @Override
    public double getSdMtbfDonpSecs() {
        return this.sdMtbfDonp;
    }

    /**
     * Rebuilds the imported data from the original, dropping tuples added to this node since then.
     */
    @Override
    public void cleanTuples() {
        importedData = new ClonedHistoricData(sys.getImportedData());
    }

    @Override
    public List<String> getAlias() {
        return getOriginalSystem().getAlias();
    }

    /**
     * An explicitly set type takes precedence; otherwise the type comes from the global
     * configuration on every call.
     */
    @Override
    public OPMSystemType getSystemType() {
        if (settedType) {
            return systemType;
        } else {
            return OpmDataController.getConfiguration().getType();
        }
    }

    @Override
    public void setSystemType(OPMSystemType type) {
        systemType = type;
        settedType = true;
    }

    @Override
    public boolean hasDoPlan() {
        return doplan;
    }

    @Override
    public boolean hasMpPlan() {
        return mp;
    }

    @Override
    public void setDoPlan(boolean doplan) {
        this.doplan = doplan;
    }

    @Override
    public void setMpPlan(boolean mp) {
        this.mp = mp;
    }

    @Override
    public double getCostoMp() {
        return costoMp;
    }

    /**
     * The cost source from this node's configuration decides: repository returns the averaged
     * tuple cost, SAP returns the SAP cost, and any other source returns the manual cost.
     */
    @Override
    public double getCostoMc() {
        OPMConfigEquipo config = OpmDataController.getConfiguration().getConfigEquipo(this);
        OPMSource source = config.getFuenteCostos();
        if (source.isRepository()) {
            return costoMc;
        } else if (source.isSap()) {
            return config.getCostoSap();
        } else {
            return config.getCostoManual();
        }
    }

    @Override
    public void setTuples(List<? extends Tuple> tuples) {
        ((ClonedHistoricData) importedData).setTuples(tuples, this);
    }

    /**
     * Failure and repair distributions come from this node's configuration, under the MCM type
     * here and the DONP type further down.
     */
    @Override
    public IContinuousDistribution getDistribution() {
        return OpmDataController.getConfiguration().getConfigEquipo(this).getDist(TupleType.MCM);
    }

    @Override
    public IContinuousDistribution getDistributionTtr() {
        return OpmDataController.getConfiguration().getConfigEquipo(this).getDistTtr(TupleType.MCM);
    }

    @Override
    public boolean isSystemTypeSetted() {
        return settedType;
    }

    @Override
    public void setMtbfDonpSecs(int secs) {
        this.mtbfDonp = secs;
    }

    @Override
    public void setMttrDonpSecs(int secs) {
        this.mttrDonp = secs;
    }

    @Override
    public IContinuousDistribution getDistributionTtrDonp() {
        return OpmDataController.getConfiguration().getConfigEquipo(this).getDistTtr(TupleType.DONP);
    }

    @Override
    public IContinuousDistribution getDistributionDonp() {
        return OpmDataController.getConfiguration().getConfigEquipo(this).getDist(TupleType.DONP);
    }

    /**
     * The master and slaves links are stored and returned here without any further processing.
     */
    @Override
    public OPMSystem getMaster() {
        return master;
    }

    @Override
    public void setMaster(OPMSystem master) {
        this.master = master;
    }

    @Override
    public List<OPMSystem> getSlaves() {
        return slaves;
    }

    @Override
    public void setSlaves(List<OPMSystem> slaves) {
        this.slaves = slaves;
    }
}
