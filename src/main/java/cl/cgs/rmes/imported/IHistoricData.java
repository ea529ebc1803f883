package cl.cgs.rmes.imported;

import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Datos historicos de un subsistema: sus tuplas (tomadas de un repositorio), la distribucion
 * ajustada a ellas y los tiempos medios que se derivan.
 */
public interface IHistoricData extends ODBPersistent, Cloneable, Serializable {

    /**
     * StoredHistoricData returns null when there is no repository or no nickname.
     */
    List<Tuple> getTuples();

    IRepository getRepository();

    void setRepository(IRepository repository);

    /** Recomputes the derived values from the current tuples. */
    void processTuples();

    /** Fits the distribution to the current tuples. */
    void setDistribution();

    ARmesDistribution getDistribution();

    /** First and last date of the tuples. */
    Date[] getTuplesRange();

    String getMessage();

    Object clone() throws CloneNotSupportedException;

    double getOperationTime();

    /**
     * In StoredHistoricData this is the fitted distribution's expectation, while getMtbfHist comes
     * from the tuples.
     */
    double getMtbf();

    double getCR();

    double getMttr();

    double getMtti();

    double getMttrHist();

    double getMttiHist();

    double getMtbfHist();

    /**
     * True when the derived values must be recomputed from the tuples, for example after loading a
     * store without statistics.
     */
    boolean isMustReload();
}
