package cl.cgs.opm.core.elements.systems.nodes;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;
import java.util.Map;

/**
 * OPM view of a subsystem: tree navigation, failure and repair statistics, master/slave links and
 * maintenance plan flags.
 */
public interface OPMSystem extends IMesNode {

    /**
     * Gets the Distribution of the TTR of the Subsystem
     *
     * @return The Distribution of the TTR of the Subsystem
     */
    IContinuousDistribution getDistributionTtr();

    /**
     * Gets the Distribution of the TBF of the Subsystem
     *
     * @return The Distribution of the TBF of the Subsystem
     */
    IContinuousDistribution getDistribution();

    /**
     * Gets the Distribution of the DONP-TTR
     *
     * @return The Distribution of the DONP-TTR
     */
    IContinuousDistribution getDistributionTtrDonp();

    /**
     * Gets the Distribution of the DONP-TBF
     *
     * @return The Distribution of the DONP-TBF
     */
    IContinuousDistribution getDistributionDonp();

    /**
     * Gets the list of tuples for this system.
     *
     * @return The list of tuples for this system.
     */
    List<Tuple> getTuples();

    /**
     * Gets the Subsystem used to calculate the OPMSystem.
     *
     * @return The original Subsystem
     */
    Subsystem getOriginalSystem();

    /**
     * Gets the MP MTTR of the Subsystem
     *
     * @return The MP MTTR of the subsystem
     */
    double getMttrMP();

    /**
     * Gets the MTTR of the Subsystem
     *
     * @return The MTTR of the subsystem
     */
    double getMttrMC();

    /**
     * Gets the MTTR of the Subsystem in seconds
     *
     * @return The MTTR of the subsystem in seconds
     */
    int getMttrMCSecs();

    /**
     * Gets the MTBF-DONP or EM(FA) of a subsystem
     */
    int getMtbfDonpSecs();

    /**
     * Gets the MTTR-DONP or EM(RFA) of a subsystem
     */
    int getMttrDonpSecs();

    /**
     * Gets the standard deviation of the MTTR-DONP of a subsystem
     */
    double getSdMttrDonpSecs();

    /**
     * Gets the standard deviation of the MTBF-DONP of a subsystem
     */
    double getSdMtbfDonpSecs();

    /**
     * Gets the MP MTTR of the Subsystem in seconds
     *
     * @return The MP MTTR of the subsystem in seconds
     */
    int getMttrMPSecs();


    /**
     * Sets the MTBF-DONP or EM(FA) of a subsystem, given in seconds
     */
    void setMtbfDonpSecs(int MtbfDonpSecs);

    /**
     * Sets the MTTR-DONP or EM(RFA) of a subsystem, given in seconds
     */
    void setMttrDonpSecs(int mttrDonpSecs);

    /**
     * Returns true is this is a leaf.
     *
     * @return true is this is a leaf.
     */
    boolean isLeaf();

    /**
     * Calculates the optimal maintainance time of the Subsystem.
     *
     * @return The optimal maintainance time of the Subsystem.
     */
    int tiempoOptimoMantenimiento(Chain chain);

    /**
     * Calculates Hlmin for the Subsystem.
     *
     * @return The Hlmin for the Subsystem.
     */
    int calcularHorasMinimas(double beta, Chain chain);

    /**
     * Given this box as unique stand by box, calculate its MPS
     */
    void fijarMPS();

    /**
     * Overloads Object.equals with a Subsystem parameter instead of overriding it, so collections
     * comparing by Object will not call this version.
     */
    boolean equals(Subsystem ss);

    List<OPMSystem> getOPMChilds();

    /**
     * Returns a metric for each subsystem, keyed by the subsystem, over the given number of
     * months.
     */
    Map<Subsystem, ISsMetric> calcularDisponibilidad(int meses);

    Subsystem getAsSubsystem();

    void addChild(OPMSystem child);

    Map<Subsystem, ISsMetric> getDispMonth(int month, int numberOfTimes);

    void setParent(OPMSystem parent);

    int getChildCount();

    String getNickName();

    List<Subsystem> getEquipos();

    OPMSystem getHijoAt(int indexOf);

    void copiar(OPMSystem original);

    /**
     * Two pre-order walks exist, one for generic node visitors and one for OPM visitors; which one
     * runs depends on the visitor's static type.
     */
    void preOrden(IMesNodeVisitor opmMchVisitor);

    void preOrden(IOPMVisitor opmMchVisitor);

    String getName();

    double calcularCostoTiempo(int horas, Chain chain);

    double costoFalta(Chain chain);

    double getImpact();

    List<OPMTuplaFija> getOPMTuples();

    /**
     * Sits alongside getNickName with different capitalization; both names are part of the
     * contract, so an implementer must provide both.
     */
    String getNickname();

    OPMSystem getOPMParent();

    MesNodeType getMesNodeType();

    void bottomUpOrden(IOPMVisitor visitor);

    double getSdMttrMCSecs();

    void cleanTuples();

    List<String> getAlias();

    int getMinToWork();

    OPMSystemType getSystemType();

    void setSystemType(OPMSystemType opmSystemType);

    boolean hasDoPlan();

    boolean hasMpPlan();

    void setDoPlan(boolean hasPlan);

    void setMpPlan(boolean hasPlan);

    double getCostoMp();

    double getCostoMc();
    /**
     * Sets the tuples to the system.
     *
     * @param tuples
     */
    void setTuples(List<? extends Tuple> tuples);

    /**
     * Reports whether a system type was assigned explicitly, so callers can tell the case apart
     * from a default value.
     */
    boolean isSystemTypeSetted();

    /**
     * @return master OPMSystem
     */
    OPMSystem getMaster();

    /**
     * The master link and the slave list are set separately, so nothing here keeps the two sides
     * consistent.
     */
    void setMaster(OPMSystem master);

    List<OPMSystem> getSlaves();

    void setSlaves(List<OPMSystem> slaves);
}
