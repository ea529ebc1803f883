package cl.cgs.rmes.ide.reports.failure;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * Calculates horometer lect for given equipment and date in internal units.
 */
public final class MpHorometerCalculator {
    private Date date = new Date();
    private List<IFailure> failList = null;
    private Configuration conf = Configuration.getInstance();
    
    public MpHorometerCalculator() {
        
    }
    
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<IFailure> getFailList() {
        return failList;
    }
    
    /**
     * Sets failure lis from ISsPropagator and according Subsystem.
     * <br>
     * ISsPropagator is responsible for simulation propagation query.
     * 
     * @param propagator storage for simulation propagation data
     * @param ss system or equipment obtained from model instance
     */
    public void setFailList(ISsPropagator propagator, Subsystem ss) {
        this.failList = propagator.getPropagationDataRate(ss).getFailures();
    }

    public void setFailList(List<IFailure> failList) {
        this.failList = failList;
    }

    public Configuration getConf() {
        return conf;
    }

    public void setConf(Configuration conf) {
        this.conf = conf;
    }



    /**
     * Calculates horometer info for current equipment and date.
     * 
     * @return valid double horometer lect
     * 
     * @throws MpHorometerCalculatorException if fail list is not lodaded
     * or fail list cannot produce valid last horometer clean view
     * of equipment's last time reset (last clean view).
     */
    public double calculate() throws MpHorometerCalculatorException {
        if (failList == null || failList.isEmpty()) {
            throw new MpHorometerCalculatorException(1);
        }
        // today is in the integer date form of RmesDateManager, and getTo() is compared in the
        // same units before conversion to hours.
        int today = RmesDateManager.toDateInt(date);
        // Iteration starts after the last element, so the newest failure is examined first.
        ListIterator<IFailure> listIterator = failList.listIterator(failList.size());
        // The threshold comes from the conf field, so a configuration given to setConf is used.
        double impactThreshold = getImpactThreshold(conf);
        double failTime = 0d;
        while (listIterator.hasPrevious()) {
            IFailure fail = listIterator.previous(); 
            if (accept(fail, impactThreshold)) {
                int mpTo = fail.getTo();
                double calendar = DurationUtil.secsToHours(today - mpTo);
                // Hours of qualifying downtime after the last accepted maintenance are subtracted,
                // giving operating time since that maintenance rather than calendar time.
                double horometer = calendar - failTime;
                if (horometer >= 0) {
                    return horometer;
                } else {
                    // A negative result means downtime exceeds the elapsed calendar time, and this
                    // is reported as code 0.
                    throw new MpHorometerCalculatorException(0);
                }
                                
            }
            // Downtime is accumulated only from failures after the accepted maintenance, walking
            // backwards, and only if they meet the same impact threshold.
            if (fail.getImpact() >= impactThreshold) {
                failTime += RmesDateManager.durInHours(fail.getFrom(), fail.getTo());   
            }            
        }
       throw new MpHorometerCalculatorException(1);
       
    }
    
    /**
     * Answers whether the current fail can be consideredd for calculation.
     * 
     * @param fail current fail to be considered
     * 
     * @param lowerImpact fail component's lower bound
     * 
     * @return true whenever fail impact is over the given impact, paternity is 
     * preventive maintenance downtime and be not composite fail (application 
     * for line, cell or clain fail windows)
     */
    private boolean accept(IFailure fail, double lowerImpact) {
        return !fail.isComposite() && fail.getType().isMp() && fail.getImpact() >= lowerImpact;
    }

    /**
     * Extract impact threshold from configuration parameter..
     * 
     * @param conf component of current model configuration
     * 
     * @return valid impact threshold
     */
    private double getImpactThreshold(Configuration conf) {
        double threshold = conf.getConfigurationMetric().getConfigurationMetricOperation().getThreshold();
        // A configured threshold of exactly 1 is relaxed to 0.9998, so impacts stored slightly
        // under 1 still count as full.
        if (threshold == 1) {
            return 99.98 / 100;
        } else {
            return threshold;
        }
    }
}
