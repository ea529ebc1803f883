/*
 * Wraps an existing Subsystem tree in a parallel tree of OPMSubsystem nodes that hold repair-time,
 * failure-interval and cost statistics plus their own copies of planned tuples. When constructed,
 * a node either copies its statistics from another OPMSubsystem or derives them from the wrapped
 * system's tuples through calcularMttr and the DONP time-between-failure list. It then clones
 * tuples dated after a cutoff and wraps each child recursively through OPMSystemGenerator. The
 * planning queries share the PCalculator in pc, which calcularConfiabilidadHoras or
 * tiempoOptimoMantenimiento must set before fallasEsperadas reads it. getSubsystemTree and
 * getSystemChilds write the planned tuples back into the wrapped systems, and availability metrics
 * come from propagating over a year or month interval.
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
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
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
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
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
import java.util.logging.Level;
import java.util.logging.Logger;

public class OPMSubsystem extends Subsystem implements OPMSystem {

    /**
     * The wrapped system. Leaf and root status, impact, minimum-to-work and imported data are read
     * from it, and planned tuples are written back into its tuple list.
     */
    private Subsystem sys;
    private MesNodeType type;
    private IITDateComparator comparator;
    /**
     * Shared probability calculator. It is replaced on each call to calcularConfiabilidadHoras and
     * tiempoOptimoMantenimiento, and fallasEsperadas uses whatever it holds at that moment.
     */
    private PCalculator pc;
    /**
     * Default repair times in seconds, kept when there are no tuples of the matching type; 3600
     * seconds reads back as 1.0 hour from getMttrMC and getMttrMP.
     */
    private int mttrMC = 3600;
    private int mttrMP = 3600;
    private int mttrDonp = 3600;
    /**
     * Mean time between DONP events in seconds, overwritten from the history whenever
     * DonpTbfProcessor returns a list.
     */
    private int mtbfDonp = 72000000;
    private double sdMttrDonp = 36000000;
    private double sdMtbfDonp = 3600;
    private double sdMttrMc = 3600.0;
    private double costoMp = 0;
    private double costoMc = 0;
    double confiabilidadMinima = 0.25;
    /**
     * When false, construction and copiar clone no tuples and only build the child structure.
     */
    private boolean copy = true;
    private OPMSystemType systemType;
    /**
     * While false, getSystemType ignores systemType and falls back to the global configuration
     * type.
     */
    private boolean settedType = false;
    private boolean doPlan = false;
    private boolean mp = false;
    private OPMSystem master = null;
    private List<OPMSystem> slaves;

    /**
     * Given another OPMSubsystem, copies its statistics and its original system, so a rewrap keeps
     * edited values and does not nest wrappers; given any other system, derives the statistics
     * from that system's tuples. In both cases, tuples starting after date are cloned into this
     * node and every child is wrapped.
     */
    public OPMSubsystem(Subsystem system, boolean copy, Date date) {
        super(system.getName(), system.getNickname());
        this.copy = copy;
        if (system instanceof OPMSubsystem) {
            this.sys = ((OPMSubsystem) system).getOriginalSystem();
            mttrMC = ((OPMSubsystem) system).getMttrMCSecs();
            mttrMP = ((OPMSubsystem) system).getMttrMPSecs();
            sdMttrMc = ((OPMSubsystem) system).getSdMttrMCSecs();
            mttrDonp = ((OPMSubsystem) system).getMttrDonpSecs();
            mtbfDonp = ((OPMSubsystem) system).getMtbfDonpSecs();
            sdMttrDonp = ((OPMSubsystem) system).getSdMttrDonpSecs();
            sdMtbfDonp = ((OPMSubsystem) system).getSdMtbfDonpSecs();
            this.costoMc = ((OPMSubsystem) system).getCostoMc();
            this.costoMp = ((OPMSubsystem) system).getCostoMp();
            systemType = ((OPMSubsystem) system).getSystemType();
            settedType = ((OPMSubsystem) system).isSystemTypeSetted();
        } else {
            this.sys = system;
            // Must run after sys is assigned, because calcularMttr and calcularSdMttr read sys
            // tuples.
            calcularMttr();
            List<Double> donps = DonpTbfProcessor.getTbfListDonp(sys.getTuples());
            if (donps != null) {
                // The int cast truncates the mean to whole seconds, e.g. gaps of 100.0 and 101.0
                // average 100.5 and store 100.
                mtbfDonp = (int) MathUtilities.mean(donps);
                sdMtbfDonp = Math.sqrt(MathUtilities.variance(donps));
            }
        }
        this.type = system.getMesNodeType();
        // getOPMTuples and setTuples cast importedData to ClonedHistoricData, so every constructor
        // sets it to that type.
        importedData = new ClonedHistoricData(this.sys.getImportedData());
        // Passes system rather than sys, so the tuples and children come from the argument itself
        // even when it is an OPMSubsystem holding planned tuples.
        agregarHijos(system, date);
    }

    public OPMSubsystem(Subsystem system, boolean copy) {
        // The cutoff is midnight, January 1 of OpmDataController.NEXT_YEAR, so only tuples
        // starting after that moment are cloned.
        this(system, copy, new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0).getTime());
    }

    public OPMSubsystem(Subsystem ss) {
        this(ss, true);
    }

    /**
     * Copy from any OPMSystem. Statistics are taken only from leaves, so inner nodes keep the
     * field defaults, and tuples and children are copied by copiar with no date filter.
     */
    OPMSubsystem(OPMSystem ss, boolean copy) {
        super(ss.getOriginalSystem().getName(), ss.getOriginalSystem().getNickname());
        sys = ss.getOriginalSystem();
        this.copy = copy;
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

        this.type = ss.getOriginalSystem().getMesNodeType();
        systemType = ss.getSystemType();
        settedType = ss.isSystemTypeSetted();
        importedData = new ClonedHistoricData(sys.getImportedData());
        copiar(ss);
    }

    public OPMSubsystem(OPMSystem ss) {
        this(ss, true);
    }

    @Override
    public Subsystem getChildAt(int childIndex) {
        return this.getChilds().get(childIndex);
    }

    @Override
    public Subsystem getOriginalSystem() {
        return sys;
    }

    @Override
    public int getChildCount() {
        return super.getChildCount();
    }

    /**
     * Adds to the child list without calling setParent, unlike agregarHijos and copiar, which set
     * both directions.
     */
    public void addSubsystem(Subsystem s) {
        this.getChilds().add(s);
    }

    public void deleteSubsystem(Subsystem s) {
        this.getChilds().remove(s);
    }

    /**
     * Root, leaf, impact and minimum-to-work answers all come from the wrapped system, not from
     * this node's own child list.
     */
    @Override
    public boolean isRoot() {
        return this.sys.isRoot();
    }

    @Override
    public MesNodeType getMesNodeType() {
        return type;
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

    @Override
    public List<OPMSystem> getOPMChilds() {
        // Pre-order flattening that starts with this node. For root A with children B and C, where
        // B has child D, the result is A, B, D, C. Every child must be an OPMSystem or the cast
        // fails.
        List<OPMSystem> childs = new ArrayList<OPMSystem>();
        childs.add(this);
        for (int i = 0; i < getChildCount(); i++) {
            OPMSystem child = (OPMSystem) getChildAt(i);
            childs.addAll(child.getOPMChilds());
        }
        return childs;
    }

    /**
     * Trims the wrapped system's trailing tuples, appends this node's planned tuples, and repeats
     * the step for every child before returning the wrapped root.
     */
    public Subsystem getSubsystemTree() {
        Date date = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0).getTime();
        // Pops from the end while the last tuple starts before the cutoff and stops at the first
        // tail tuple that does not. If the list empties, t becomes -1 and the t >= 0 test
        // short-circuits before get is called.
        if (!sys.getTuples().isEmpty()) {
            for (int t = sys.getTuples().size() - 1; t >= 0 && sys.getTuples().get(t).getFromAsDate().before(date);
                    t = sys.getTuples().size() - 1) {
                sys.getTuples().remove(t);
            }
        }
        // Appends after the trim, so the planned tuples end up behind whatever older tuples
        // remain.
        sys.getTuples().addAll(getTuples());
        for (int i = 0; i < getChildCount(); i++) {
            // Each child must be an OPMSubsystem for the cast on the next line.
            Subsystem child = getChildAt(i);
            ((OPMSubsystem) child).getSubsystemTree();
        }
        return sys;
    }

    /**
     * Performs the same trim-and-append write-back as getSubsystemTree, but returns every wrapped
     * system in pre-order instead of only the root.
     */
    public List<Subsystem> getSystemChilds() {
        List<Subsystem> childs = new ArrayList<Subsystem>();
        Date date = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0).getTime();

        if (!sys.getTuples().isEmpty()) {
            for (int t = sys.getTuples().size() - 1; t >= 0 && sys.getTuples().get(t).getFromAsDate().before(date);
                    t = sys.getTuples().size() - 1) {
                sys.getTuples().remove(t);
            }
        }
        sys.getTuples().addAll(getTuples());

        childs.add(sys);
        for (int i = 0; i < getChildCount(); i++) {
            Subsystem child = getChildAt(i);
            childs.addAll(((OPMSubsystem) child).getSystemChilds());
        }
        return childs;
    }

    /**
     * Walks tuples from the newest end backward and clones each one that starts after time,
     * stopping at the first that does not. Every later tuple is captured only when the list is
     * ordered by start date. After that, each child is wrapped with the same copy flag and cutoff.
     */
    private void agregarHijos(Subsystem ss, Date time) {
        if (copy) {
            List<Tuple> tuplas = ss.getTuples();
            if (tuplas != null && !tuplas.isEmpty()) {
                int t = tuplas.size() - 1;
                Date date = tuplas.get(t).getFromAsDate();
                // When every tuple is after time, t is set to -1 without reading a new date, and
                // the t >= 0 test then ends the loop.
                while (date.after(time) && t >= 0) {
                    OPMTuplaFija tupla;

                    if (tuplas.get(t) instanceof OPMTuplaFija) {
                        ((OPMTuplaFija) tuplas.get(t)).getDiasHolgura();
                        // OPMTuplaFija instances are copied through their copy constructor. Other
                        // tuples become OPMTuplaFija bound to ss, with -1 as the third argument,
                        // the same value fijarMPS gives non-MP tuples.
                        tupla = new OPMTuplaFija((OPMTuplaFija) tuplas.get(t));
                    } else {
                        tupla = new OPMTuplaFija(tuplas.get(t), ss, -1);
                    }

                    IITDateComparator comp = IITDateComparator.getInstance();
                    // Inserted through OverlapFilter with the date comparator, not appended,
                    // unlike copiar, which adds in source order.
                    OverlapFilter.addTuple(tupla, this.getTuples(), comp);
                    if (t > 0) {
                        t--;
                        date = tuplas.get(t).getFromAsDate();
                    } else {
                        t = -1;
                    }
                }
            }
        }

        for (int i = 0; i < ss.getChildCount(); i++) {
            // Passing copy and time down applies the same date filter at every depth of the tree.
            OPMSystem hijo = OPMSystemGenerator.getOPMSystem(ss.getChildAt(i), copy, time);
            this.addChild(hijo);
            hijo.setParent(this);
        }
    }

    @Override
    public void copiar(OPMSystem ss) {
        // Clones every tuple of ss with no date filter and appends them in source order to
        // whatever this node already holds.
        if (copy) {
            List<Tuple> tuplas = this.getTuples();

            for (int i = 0; i < ss.getTuples().size(); i++) {
                OPMTuplaFija tupla;

                if (ss.getTuples().get(i) instanceof OPMTuplaFija) {
                    tupla = new OPMTuplaFija((OPMTuplaFija) ss.getTuples().get(i));
                } else {
                    tupla = new OPMTuplaFija(ss.getTuples().get(i), this.getOriginalSystem(), -1);
                }

                tuplas.add(tupla);
            }
        }

        for (int i = 0; i < ss.getChildCount(); i++) {
            // Children go through the single-argument generator, so this node's copy flag is not
            // passed to them as an argument.
            OPMSystem hijo = OPMSystemGenerator.getOPMSystem((Subsystem) ss.getHijoAt(i));
            this.addChild(hijo);
            hijo.setParent(this);
        }
    }

    /**
     * Averages duration and cost per tuple type over the wrapped system's history, in integer
     * seconds. For MP durations 3000 and 4001, the total 7001 divided by 2 gives mttrMP 3500, with
     * the remainder dropped. Types with no tuples keep their current values, and DONP tuples add
     * no cost. Totals are int, so summed durations must stay below Integer.MAX_VALUE seconds.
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
        List<Tuple> tuplas = this.sys.getTuples();
        if (tuplas != null) {
            for (int m = 0; m < tuplas.size(); m++) {
                // Each tuple counts toward at most one type, tested in the order MP, MC, DONP.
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
        // Runs after the means are set, because the deviations are measured around mttrMC and
        // mttrDonp.
        calcularSdMttr();
    }

    /**
     * Collects MC and DONP durations and sets each standard deviation to the square root of
     * MathUtilities.variance around the mean already computed. MP durations get no deviation.
     */
    private void calcularSdMttr() {
        List<Tuple> tuplas = this.sys.getTuples();
        int totalMc = 0;
        int totalDonp = 0;
        List<Double> vMc = new ArrayList<Double>();
        List<Double> vDonp = new ArrayList<Double>();

        if (tuplas != null) {
            for (int m = 0; m < tuplas.size(); m++) {
                if (tuplas.get(m).getTupleType().isMc()) {
                    totalMc++;
                    vMc.add((double) tuplas.get(m).getDurInSecs());
                } else if (tuplas.get(m).getTupleType().isDonp()) {
                    totalDonp++;
                    vDonp.add((double) tuplas.get(m).getDurInSecs());
                }
            }
        }


        // With no MC tuples, sdMttrMc keeps its prior value; the same holds for DONP below.
        if (totalMc != 0) {
            sdMttrMc = Math.sqrt(MathUtilities.variance(vMc, mttrMC));
        }

        if (totalDonp != 0) {
            sdMttrDonp = Math.sqrt(MathUtilities.variance(vDonp, mttrDonp));
        }
    }

    /**
     * Finds an hour count where reliability meets MIN_CONF. It first multiplies sup by 10 until
     * reliability falls below the target, then bisects between the last passing and first failing
     * value, accepting anything within 0.01 above MIN_CONF. Example with MIN_CONF 0.25:
     * conf(100)=0.6 and conf(1000)=0.1 give inf 100 and sup 1000; mid 550 with 0.3 moves inf to
     * 551; mid 775 with 0.2 beats the starting dif of -0.15, so mejor becomes 775.
     */
    @Override
    public int calcularHorasMinimas(double MIN_CONF, Chain chain) {
        int inf = 0;
        int sup = 10;
        double conf = calcularConfiabilidadHoras(sup, chain);
        // Stopping once sup exceeds Integer.MAX_VALUE / 10 keeps sup * 10 within int range. It
        // also keeps (sup + inf) below overflow, since sup tops out at 1,000,000,000.
        while (conf >= MIN_CONF && sup <= Integer.MAX_VALUE / 10) {
            if (conf >= MIN_CONF && (conf - MIN_CONF) < 0.01) {
                return sup;
            }
            inf = sup;
            sup *= 10;
            conf = calcularConfiabilidadHoras(sup, chain);
        }
        int mejor = sup;
        double dif = conf - MIN_CONF;
        while (inf <= sup) {
            conf = calcularConfiabilidadHoras((sup + inf) / 2, chain);
            if (conf >= MIN_CONF && (conf - MIN_CONF) < 0.01) {
                return ((sup + inf) / 2);
            } else if (conf > MIN_CONF) {
                inf = ((sup + inf) / 2) + 1;
            } else if (conf < MIN_CONF) {
                // When no value lands in the 0.01 band, mejor keeps the failing hour count whose
                // reliability came closest to MIN_CONF from below.
                if (dif < (conf - MIN_CONF)) {
                    mejor = (sup + inf) / 2;
                    dif = conf - MIN_CONF;
                }
                sup = ((sup + inf) / 2) - 1;
            }
        }
        return mejor;
    }

    /**
     * Replaces pc with the chain's calculator on each call and asks it for the original system's
     * reliability at horas. On ProbabilisticException it returns 0.0, which the search treats as
     * below any positive target.
     */
    private double calcularConfiabilidadHoras(int horas, Chain chain) {
        try {
            pc = PCalculatorFactory.getPC(chain);
            return pc.getReliability(getOriginalSystem(), horas);
        } catch (ProbabilisticException ex) {
            System.out.println("Probabilistic exception");
        }
        return 0.0;
    }

    /**
     * Returns the default 10000 without searching when there is no imported data, or when the
     * fitted failure distribution is exponential or a Weibull with beta at most 1, i.e. a failure
     * rate that does not rise with age. Otherwise it scans every t from 1 to 9999 and returns the
     * one with the lowest calcularCostoTiempo, keeping the first on ties.
     */
    @Override
    public int tiempoOptimoMantenimiento(Chain chain) {

        int optimoDef = 10000;

        double costoAnterior = 0;

        try {
            // This assignment is what later lets calcularCostoTiempo reach a calculator through
            // fallasEsperadas during the scan.
            pc = PCalculatorFactory.getPC(chain);
        } catch (ProbabilisticException ex) {
            Logger.getLogger(OPMSubsystem.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (getOriginalSystem().getImportedData() == null) {
            return optimoDef;
        } else {
            StoredHistoricData dataFalla = (StoredHistoricData) getOriginalSystem().getImportedData();

            if ((Object) dataFalla.getDistribution() instanceof RmesExponential) {
                return optimoDef;
            }

            if ((Object) dataFalla.getDistribution() instanceof RmesDoubleWeibull) {
                double beta = ((RmesDoubleWeibull) (Object) dataFalla.getDistribution()).getBeta();
                if (beta <= 1) {
                    return optimoDef;
                }
            }

            if ((Object) dataFalla.getDistribution() instanceof RmesWeibull3P) {
                double beta = ((RmesWeibull3P) (Object) dataFalla.getDistribution()).getBeta();
                if (beta <= 1) {
                    return optimoDef;
                }
            }
        }

        int tiempo = optimoDef;
        // Starting at Integer.MAX_VALUE lets any ordinary cost at t = 1 replace it, so tiempo ends
        // up as a scanned value.
        double mejor = Integer.MAX_VALUE;

        for (int i = 1; i < optimoDef; i++) {
            double costo = calcularCostoTiempo(i, chain);
            if (costo < mejor) {
                mejor = costo;
                tiempo = i;
            }
        }
        return tiempo;
    }

    /**
     * Fraction of a cycle lost to maintenance: expected failures times MC hours plus one MP
     * duration, divided by t plus that loss. For example, 2 expected failures, 1.5 h MC and 1 h MP
     * at t = 96 give a loss of 4 and a ratio of 4/100 = 0.04.
     */
    private double calcularProporcion(int t) {
        double tmc = getMttrMC();
        double tmp = getMttrMP();
        double fallas = fallasEsperadas(t);
        double perd = fallas * tmc + tmp;
        double ciclo = (double) t + perd;
        return perd / ciclo;
    }

    /**
     * Step search from inf for the t that minimizes calcularProporcion. It moves forward by the
     * step while the proportion keeps beating min, and on a miss it steps back and halves the step
     * through 10, 5, 2, 1, ending at 0. If nothing beats the min passed in, it returns inf.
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

    /**
     * Cost rate of preventive maintenance every t: (MP cost + MC cost × expected failures) / (t +
     * MP hours + MC hours × expected failures), using the fixed costs 100 and 300 set here rather
     * than the costoMp or costoMc fields. Example: t 100, 0.5 expected failures, 1 h MP and 2 h MC
     * give 250 / 102 ≈ 2.45.
     */
    @Override
    public double calcularCostoTiempo(int t, Chain chain) {
        int costoMC = 300;
        int costoMP = 100;
        double duracionMC = getMttrMC();
        // Floors the MC duration at 1 hour, so every expected failure adds at least an hour of
        // downtime to the denominator.
        duracionMC = Math.max(duracionMC, 1);
        double duracionMP = getMttrMP();
        int tiempoOptimo = t;
        int tp = t;

        double Fe = fallasEsperadas(tp);
        double Cp = costoMP;
        double Cc = costoMC;
        double top = Cp + Cc * Fe;
        double MTTM = duracionMP;
        double MTTR = duracionMC;
        double bot = tp + MTTM + (MTTR * Fe);
        return top / bot;
    }

    /**
     * Uses whatever calculator pc holds, so calcularConfiabilidadHoras or
     * tiempoOptimoMantenimiento must have run first.
     */
    private double fallasEsperadas(int tiempo) {
        return FailureRate.getExpectedFailures(pc, sys, tiempo);
    }

    @Override
    public boolean equals(Object obj) {
        // Null and non-Subsystem objects give false. Any Subsystem, wrapped or not, matches on
        // name, so a wrapper equals its original system.
        if (!(obj instanceof Subsystem) && !(obj instanceof OPMSubsystem)) {
            return false;
        }
        Subsystem another = (Subsystem) obj;
        String aNickname = another.getName();
        return this.getName().equals(aNickname);
    }

    @Override
    public Map<Subsystem, ISsMetric> calcularDisponibilidad(int year) {
        // Computes metrics for every node over the half-open year from January 1 of year to
        // January 1 of year + 1. Each of the three exceptions is logged, and null is returned, so
        // callers must handle null.
        Calendar from = new GregorianCalendar(year, 0, 1, 0, 0, 0);
        Calendar to = new GregorianCalendar(year + 1, 0, 1, 0, 0, 0);

        IInterval interval = IntervalFactory.create(from.getTime(), to.getTime());

        try {
            Map<Subsystem, ISsMetric> nodeToMetric = getSsToMetric(interval, this);
            return nodeToMetric;
        } catch (PropagationException ex) {
            ex.printStackTrace();
        } catch (AllMetricCalculateException ex) {
            Logger.getLogger(OPMSubsystem.class.getName()).log(Level.SEVERE, null, ex);
        } catch (PluginContextException ex) {
            Logger.getLogger(OPMSubsystem.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public Map<Subsystem, ISsMetric> getDispMonth(int mes, int year) {
        // mes is a zero-based Calendar month. For mes 11, the end month 12 rolls over to January
        // of year + 1 through GregorianCalendar's lenient fields.
        Calendar from = new GregorianCalendar(year, mes, 1, 0, 0, 0);
        Calendar to = new GregorianCalendar(year, mes + 1, 1, 0, 0, 0);

        IInterval interval = IntervalFactory.create(from.getTime(), to.getTime());

        try {
            Map<Subsystem, ISsMetric> nodeToMetric = getSsToMetric(interval, this);
            return nodeToMetric;
        } catch (PropagationException ex) {
            System.out.println("error de progacion");
            ex.printStackTrace();
        } catch (AllMetricCalculateException ex) {
            System.out.println("All Metric");
        } catch (PluginContextException ex) {
            System.out.println("plugin context");
        }
        return null;
    }

    @Override
    public void fijarMPS() {
        comparator = IITDateComparator.getInstance();

        List<Tuple> tuplas = this.getTuples();
        for (int i = 0; i < tuplas.size(); i++) {
            if (tuplas.get(i) instanceof OPMTuplaFija
                    && tuplas.get(i).getTupleType().isMp()) {
                ((OPMTuplaFija) tuplas.get(i)).setHolgura(0);
            } else if (tuplas.get(i).getTupleType().isMp()) {
                OPMTuplaFija fija = new OPMTuplaFija(tuplas.get(i), getOriginalSystem(), 0);
                tuplas.remove(i);
                OverlapFilter.addTuple(fija, tuplas, comparator);
            } else if (!(tuplas.get(i) instanceof OPMTuplaFija)) {
                OPMTuplaFija fija = new OPMTuplaFija(tuplas.get(i), getOriginalSystem(), -1);
                tuplas.remove(i);
                OverlapFilter.addTuple(fija, tuplas, comparator);
            }
        }
    }

    @Override
    public double getMttrMC() {
        // Converts stored seconds to hours, e.g. 5400 seconds gives 1.5.
        return mttrMC / 3600.0;
    }

    @Override
    public double getMttrMP() {
        return mttrMP / 3600.0;
    }

    /**
     * Propagates over the interval first and then reads all metrics from the same propagator. A
     * propagation error caught here is printed, and metric calculation still runs afterward.
     */
    private Map<Subsystem, ISsMetric> getSsToMetric(IInterval interval, Subsystem ssRoot)
            throws PropagationException, AllMetricCalculateException, PluginContextException {
        ISsPropagator hm = new DefaultSsPropagator();

        try {
            hm.propagate(ssRoot, interval);
        } catch (PropagationException e) {
            System.err.println(e.getMessage());
            e.printStackTrace();
        }

        SsMetricCalculator mc = SsMetricCalculator.getInstance();

        return mc.getAllMetrics(hm, ssRoot, interval);
    }

    @Override
    public boolean equals(Subsystem ss) {
        return ss.getNickname().equals(this.getNickname());
    }

    @Override
    public Subsystem getAsSubsystem() {
        return this;
    }

    @Override
    public void addChild(OPMSystem ss) {
        // The cast requires the OPMSystem argument to be a Subsystem.
        this.getChilds().add((Subsystem) ss);
    }

    @Override
    public void setParent(OPMSystem ss) {
        super.setParent((Subsystem) ss);
    }

    @Override
    public String getNickName() {
        return this.sys.getNickname();
    }

    @Override
    public List<Subsystem> getEquipos() {
        // Collects nodes through a pre-order walk; OPMSystemVisitor decides which nodes end up in
        // the list.
        OPMSystemVisitor visitor = new OPMSystemVisitor();
        preOrden(visitor);
        return visitor.getSubsystems();
    }

    @Override
    public OPMSystem getHijoAt(int h) {
        return (OPMSystem) this.getChildAt(h);
    }

    @Override
    public void preOrden(IMesNodeVisitor visitor) {
        visitor.visit(this);
        if (!this.isLeaf()) {
            for (int i = 0; i < this.getChildCount(); i++) {
                this.getChildAt(i).preOrden(visitor);
            }
        }
    }

    @Override
    public double costoFalta(Chain chain) {
        try {
            FCCalculatorInterface calculator = FCCalculatorFactory.create();
            Map<Subsystem, FCDataInterface> ssToFailCost = calculator.calculate(OpmDataController.getChain(), OpmDataController.interval);
            double fc = ssToFailCost.get(chain.getRootSubsystem()).getGlobal();
            new Double(fc).intValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 500;
    }

    @Override
    public List<OPMTuplaFija> getOPMTuples() {
        return ((ClonedHistoricData) importedData).getTuplesOPM();
    }

    @Override
    public void preOrden(IOPMVisitor visitor) {
        visitor.visit(this);
        if (!this.isLeaf()) {
            for (int i = 0; i < this.getChildCount(); i++) {
                ((OPMSystem) this.getChildAt(i)).preOrden(visitor);
            }
        }
    }

    @Override
    public OPMSystem getOPMParent() {
        return (OPMSystem) super.getParent();
    }

    @Override
    public void bottomUpOrden(IOPMVisitor visitor) {
        visitor.visit(this);
        if (this.getOPMParent() != null) {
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
        return mttrMP;
    }

    @Override
    public int getMtbfDonpSecs() {
        return mtbfDonp;
    }

    @Override
    public int getMttrDonpSecs() {
        return mttrDonp;
    }

    @Override
    public void setMtbfDonpSecs(int secs) {
        mtbfDonp = secs;
    }

    @Override
    public void setMttrDonpSecs(int secs) {
        mttrDonp = secs;
    }

    @Override
    public double getSdMttrDonpSecs() {
        return sdMttrDonp;
    }

    @Override
    public double getSdMtbfDonpSecs() {
        return sdMtbfDonp;

    }

    @Override
    public void cleanTuples() {
        importedData = new ClonedHistoricData(sys.getImportedData());
    }

    @Override
    public List<String> getAlias() {
        return getOriginalSystem().getAlias();
    }

    @Override
    public OPMSystemType getSystemType() {
        if (settedType) {
            return systemType;
        }
        return OpmDataController.getConfiguration().getType();
    }

    @Override
    public void setSystemType(OPMSystemType type) {
        systemType = type;
        settedType = true;
    }

    @Override
    public boolean hasDoPlan() {
        return doPlan;
    }

    @Override
    public boolean hasMpPlan() {
        return mp;
    }

    @Override
    public void setDoPlan(boolean doplan) {
        this.doPlan = doplan;
    }

    @Override
    public void setMpPlan(boolean mp) {
        this.mp = mp;
    }

    @Override
    public double getCostoMp() {
        return costoMp;
    }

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
    public IContinuousDistribution getDistributionTtrDonp() {
        return OpmDataController.getConfiguration().getConfigEquipo(this).getDistTtr(TupleType.DONP);
    }

    @Override
    public IContinuousDistribution getDistributionDonp() {
        return OpmDataController.getConfiguration().getConfigEquipo(this).getDist(TupleType.DONP);
    }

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
