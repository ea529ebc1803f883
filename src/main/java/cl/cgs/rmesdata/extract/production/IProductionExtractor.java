package cl.cgs.rmesdata.extract.production;

import cl.cgs.rmesdata.transform.core.data.RMDProduction;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Reads the production variables of the plant from a data source for a period, by machine.
 */
public interface IProductionExtractor {

    /**
     * Must run before getData. Any failure of the source is thrown as a plain Exception.
     */
    void extractData(Date start, Date end) throws Exception;

    /**
     * The records read by extractData, keyed by machine.
     */
    Map<String, List<RMDProduction>> getData();
}
