/*
 * Holds the failure and maintenance statistics of one subsystem, taken from the tuples that a
 * shared repository stores under the subsystem's nickname. setRepository registers that nickname
 * with the repository. processTuples then recomputes counts, mean repair and intervention times,
 * mean cost and the historic MTBF. setDistribution fits a failure distribution for equipment and
 * uses its expectation as the probabilistic MTBF. persist and restore move these values through
 * ODB elements, and restore picks a reader from the stored version number.
 */
package cl.cgs.rmes.imported;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.cgs.rmes.imported.fitter.DistFitter;
import cl.cgs.rmes.imported.fitter.DistFitterMesData;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.ImportedUtilities;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;
import cl.garvonix.odb.binary.ODBBinaryElement;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Date;
import java.util.List;

public class StoredHistoricData implements IHistoricData {

    ////////////////////////////////
    // Data
    ////////////////////////////////

    static final long serialVersionUID = 1L;
    private static PluginLogger log = PluginServices.getLogger(StoredHistoricData.class);
    private Subsystem ss;
    private IRepository rep;
    private ARmesDistribution dist;
    private String message;
    protected int numberOfMCs = 0;
    protected int numberOfMPs = 0;
    protected int numberOfDO = 0;
    protected double totalOfMCs = 0;
    protected double totalOfMPs = 0;
    protected double totalDOs = 0;
    protected double mttrHist;
    protected double mttiHist;
    protected double cr;
    private double mtbfHist;
    private double mtbfProb;
    private int mtbfCount;
    /**
     * Starts true. restoreV0 sets it to true, and restoreV1 recomputes it through checkReload only
     * for equipment, leaving it unchanged otherwise.
     */
    private boolean mustReload = true; // precisa refrescar el distribution y recalcular?

    ////////////////////////////////
    // Metodos
    ////////////////////////////////

    public StoredHistoricData() {
    }

    /**
     * For equipment the default exponential has rate 1/defaultMtbf, so its expectation equals the
     * default MTBF: a default of 1000 h gives mu 0.001 and mtbfProb 1000. Other subsystems keep
     * mtbfProb at 0. The repository stays null until setRepository is called.
     */
    public StoredHistoricData(Subsystem ss) {

        this.ss = ss;
        this.rep = null;

        if ( ss.isEquipment() ) {
            double mu = 1.0/Configuration.getInstance().getDefaultMtbf();
            dist = new RmesExponential(mu); // un default
            message = DistFitter.NO_DATA_MESSAGE;
            mtbfProb = dist.getExpectation();
        }
        else {
            dist = null;
            message = "";
        }
    }

    @Override
    public List<Tuple> getTuples() {
        // Returns null rather than an empty list when there is no repository or the nickname is
        // null or empty, so callers must check for null.
        if ( rep != null ) {
            String nick = ss.getNickname();
            if ( nick != null && !nick.isEmpty() ) {
                return rep.getTuples(nick);
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    @Override
    public IRepository getRepository() {
        return rep;
    }

    @Override
    public void setRepository(IRepository repository) {

        // The nickname is read once, before the swap, so the old repository releases the same
        // nickname the new one registers. Passing null only detaches. ss must already be set.
        String nick = ss.getNickname();
        if ( rep != null ) {
            rep.removeNickInUse(nick);
        }
        rep = repository;  // referencia actual al repositorio
        if ( rep != null ) {
            rep.addNickInUse(nick);
        }
    }
    /**
     * Recalcula las estadisticas historicas a partir de las tuplas del repositorio
     */

    @Override
    public void processTuples() {

        // Every accumulator is reset so that repeated calls do not add up. On the early return
        // below, mttr and mtti stay 0 instead of taking the configured defaults.
        numberOfMCs = 0;
        numberOfMPs = 0;
        numberOfDO = 0;
        totalOfMCs = 0;
        totalOfMPs = 0;
        totalDOs = 0;
        mttrHist = 0;
        mttiHist = 0;
        cr = 0;
        mtbfHist = 0;
        mtbfCount = 0;

        List<Tuple> tupleList = getTuples();

        if ( tupleList == null
                || tupleList.isEmpty() ) { // sin tuplas no hay nada que procesar
            return;
        }

        Tuple beforeTuple = null;
        double horometer = 0; // Horas entre mantenciones correctivas
        // Example, times in hours: MP 0-1, MC 2-3, MP 5-6, MC 10-11. The first MP adds no gap. MC
        // 2-3 opens the window. MP 5-6 adds gap 5-3=2. MC 10-11 adds 10-6=4, giving horometer 6,
        // mtbfHist 6 and mtbfCount 1. A tuple that starts before the previous one ends adds a
        // negative gap.
        for ( Tuple tuple : tupleList ) {

            double durInHours = tuple.getDurInHours();

            // Gaps are counted only once the first corrective tuple has been seen. Each gap is
            // measured from the end of the previous tuple, before the current one is processed.
            if ( beforeTuple != null ) { // desde la primera mantencion correctiva
                horometer += DurationUtil.secsToHours(tuple.getFrom() - beforeTuple.getTo());
            }

            if ( tuple.getTupleType().isMc() ) {
                ++numberOfMCs;
                totalOfMCs += durInHours;

                // The first corrective tuple only opens the first interval, so nothing is added to
                // the MTBF sum.
                if ( beforeTuple == null ) { // primera mantencion
                    beforeTuple = tuple;
                    mtbfHist = 0; // primera mtbf
                    mtbfCount = 0;
                    horometer = 0;
                }
                else {
                    mtbfHist += horometer;
                    ++mtbfCount;
                    horometer = 0; // reset
                }
            }
            // This check is separate from the MC one, so a type that reports both is counted in
            // both. Tuples of neither type still add cost and gaps.
            if ( tuple.getTupleType().isMp() ) {
                ++numberOfMPs;
                totalOfMPs += durInHours;
            }
            cr += tuple.getCost();

            // Once the first corrective tuple has been seen, the current tuple becomes the
            // reference for the next gap.
            if ( beforeTuple != null ) {
                beforeTuple = tuple; // tupla anterior
            }
        }

        // With the durations 1 h and 1 h of the two MCs above, mttr = 2/2 = 1. Without any MC the
        // configured default is used.
        mttrHist = (numberOfMCs > 0) ? (totalOfMCs / numberOfMCs) : Configuration.getInstance().getDefaultMttr();
        // Averages over corrective and preventive tuples together: with four 1 h tuples, mtti =
        // 4/4 = 1.
        mttiHist = ((numberOfMCs + numberOfMPs) > 0) ? ((totalOfMCs + totalOfMPs) / (numberOfMCs + numberOfMPs)) : Configuration.getInstance().getDefaultMtti();
        // tupleList is non-empty here, so the summed cost is divided by the count of all tuples,
        // including those that are neither MC nor MP.
        cr = (tupleList.size() > 0) ? (cr / tupleList.size()) : 0;

        // With fewer than two corrective tuples no interval is closed, so the historic MTBF is 0.
        mtbfHist = mtbfCount > 0 ? (mtbfHist / mtbfCount) : 0;

    }

    /**
     * Ajusta la distribucion de fallas del equipo y actualiza el MTBF
     * probabilistico
     */
    @Override
    public void setDistribution() {

        // The distribution comes from DistFitter.fit for this subsystem, and mtbfProb becomes its
        // expectation.
        mtbfProb = 0;

        if ( ss.isEquipment() ) {

            DistFitterMesData dfData = DistFitter.fit(ss);
            dist = dfData.getSelectedDist();
            message = dfData.getMsg();
            mtbfProb = dist.getExpectation();
        }
        else { // no se puede aplicar fiabilidad
            dist = null;
            message = "";
            mtbfProb = 0;
        }
    }

    /**
     * Tiempo de operacion estimado a partir de un MTBF importado
     */
    public double getOperationTime(double importedMTBF) {
        // Half of the given MTBF, for example 1000 h gives 500 h.
        return importedMTBF / 2.;
    }

    @Override
    public Date[] getTuplesRange() {

        // Returns null when there are no tuples, instead of asking TupleListUtilities for the
        // range of an empty list.
        List<Tuple> tuplesList = getTuples();

        if ( tuplesList == null || tuplesList.isEmpty() ) {
            return null;
        }

        return TupleListUtilities.getTuplesRange(tuplesList);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public ARmesDistribution getDistribution() {
        return dist;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        StoredHistoricData retValue;
        // Object.clone copies field values, so the clone shares the same rep, ss and dist objects
        // with the original.
        retValue = (StoredHistoricData) super.clone(); // solo primitivos y objetos singleton se copiaran efectivamente
        return retValue;
    }

    @Override
    public double getOperationTime() {
        // Half of the probabilistic MTBF. Non-equipment subsystems throw, which is why checkReload
        // calls this only after its own isEquipment check.
        if ( ss.isEquipment() ) {
            return getMtbf() / 2.;
        }
        else {
            throw new RuntimeException("Este metodo no debe ser llamado a nivel de subsistema");
        }
    }

    @Override
    public double getMtbf() {
        return mtbfProb;
    }

    public double getHistoricFailFrecuency(Date from, Date to) {

        // Counts both corrective and preventive events per hour of the analysed window: 4 events
        // over 2000 h give 0.002. A zero-hour window returns 0 instead of dividing.
        double hoursToAnalize = ImportedUtilities.getHistHoursToAnalize(from, to);
        return (hoursToAnalize == 0) ? 0 : ((numberOfMCs + numberOfMPs) / hoursToAnalize);
    }

    @Override
    public double getCR() {
        return cr;
    }

    @Override
    public double getMttr() {
        // Returns the same historic value as getMttrHist. getMtti likewise matches getMttiHist.
        return mttrHist;
    }

    @Override
    public double getMtti() {
        return mttiHist;
    }

    @Override
    public double getMttrHist() {
        return mttrHist;
    }

    @Override
    public double getMttiHist() {
        return mttiHist;
    }

    @Override
    public double getMtbfHist() {
        return mtbfHist;
    }

    ////////////////////////////////
    // ODB Persistence
    ////////////////////////////////
    public ODBElement persist(ODBContext ctx) throws ODBException {

        // Version 1 and the references are always written, but the statistics only for binary
        // elements. For any other element, restoreV1 reads every statistic as 0, so
        // getOperationTime is 0 too and checkReload marks the data for reload.
        ODBElement element = ctx.createElement(getDescriptorName());

        element.setAttribute("version", 1);

        element.setReference("rep", rep, ctx);
        element.setReference("ss", ss, ctx);
        element.setReference("dist", dist, ctx);
        element.setAttribute("message", message);

        if ( element instanceof ODBBinaryElement ) {
            // Mode Binary
            element.setAttribute("numberOfMCs", numberOfMCs);
            element.setAttribute("numberOfMPs", numberOfMPs);
            element.setAttribute("numberOfDO", numberOfDO);
            element.setAttribute("totalOfMCs", totalOfMCs);
            element.setAttribute("totalOfMPs", totalOfMPs);
            element.setAttribute("totalDOs", totalDOs);
            // The keys "mttr" and "mtti" hold the historic fields and must match the names read in
            // restoreV1.
            element.setAttribute("mttr", mttrHist);
            element.setAttribute("mtti", mttiHist);
            element.setAttribute("mtbfHist", mtbfHist);
            element.setAttribute("mtbfProb", mtbfProb);
            element.setAttribute("cr", cr);
        }
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "StoredHistoricData";
    }

    @Override
    public void restore(ODBElement element, ODBContext ctx) throws ODBException {

        // An element with no version attribute reads as 0 and goes to restoreV0. Any version other
        // than 0 or 1 throws.
        int version = element.getAttributeAsInt("version", 0);
        if ( version == 0 ) {
            restoreV0(element, ctx);
        }
        else if ( version == 1 ) {
            restoreV1(element, ctx);
        }
        else {
            throw new RuntimeException(String.format("version no soportada: %s", version));
        }
    }

    public void restoreV0(ODBElement element, ODBContext ctx) throws ODBException {

        // Only references and message are read. The statistics keep their current values, and
        // mustReload tells the caller to recompute them.
        rep = (IRepository) element.getReference("rep", ctx);
        ss = (Subsystem) element.getReference("ss", ctx);
        dist = (ARmesDistribution) element.getReference("dist", ctx);
        message = element.getAttribute("message", "");
        mustReload = true;

        // Equipment saved without a distribution gets the same exponential default as the
        // constructor, with the LOAD_DEFAULT message.
        if ( ss.isEquipment() && dist == null ) {
            double mu = 1.0/Configuration.getInstance().getDefaultMtbf();
            dist = new RmesExponential(mu); // un default, calculado si no hay nada guardado
            message = DistFitter.LOAD_DEFAULT;
        }
    }

    /**
     * Relies on ss being restored and on the statistics already being read.
     */
    private void checkReload() {

        if ( ss.isEquipment() ) {
            double valueMtbf = getMtbf();
            double valueMtti = getMtti();
            double valueMttr = getMttr();
            double operationTime = getOperationTime();

            // A reload is asked for only when all four values are exactly 0. With mtbfProb 0 but
            // mttr 2, the result is false.
            mustReload = valueMtbf == 0 && valueMtti == 0 && valueMttr == 0 && operationTime == 0;
        }
    }

    public void restoreV1(ODBElement element, ODBContext ctx) throws ODBException {

        // ss is restored before checkReload runs, because checkReload calls ss.isEquipment.
        rep = (IRepository) element.getReference("rep", ctx);
        ss = (Subsystem) element.getReference("ss", ctx);
        dist = (ARmesDistribution) element.getReference("dist", ctx);
        message = element.getAttribute("message", "");
        numberOfMCs = element.getAttributeAsInt("numberOfMCs", 0);
        numberOfMPs = element.getAttributeAsInt("numberOfMPs", 0);
        numberOfDO = element.getAttributeAsInt("numberOfDO", 0);
        totalOfMCs = element.getAttributeAsDouble("totalOfMCs", 0);
        totalOfMPs = element.getAttributeAsDouble("totalOfMPs", 0);
        totalDOs = element.getAttributeAsDouble("totalDOs", 0);
        mttrHist = element.getAttributeAsDouble("mttr", 0);
        mttiHist = element.getAttributeAsDouble("mtti", 0);
        mtbfHist = element.getAttributeAsDouble("mtbfHist", 0);
        mtbfProb = element.getAttributeAsDouble("mtbfProb", 0);
        cr = element.getAttributeAsDouble("cr", 0);
        checkReload();
    }

    @Override
    public boolean isMustReload() {
        return mustReload;
    }
}
