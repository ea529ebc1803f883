/*
 * Computes the hours elapsed since the last accepted maintenance failure, with later failure
 * downtime removed. A caller sets the date and the failure list, then calls calculate. calculate
 * walks the list from its end and stops at the first non-composite, MP-type failure whose impact
 * reaches the threshold taken from the configuration.
 */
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

public final class MpHorometerCalculator {
    private Date date= new Date();
    /**
     * Must be filled through either setFailList overload before calculate; a null or empty list
     * makes calculate throw with code 1.
     */
    private List<IFailure> failList= null;
    private Configuration conf;

    public MpHorometerCalculator() {
	this.conf = Configuration.getInstance();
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

    public void setFailList(ISsPropagator propagator, Subsystem ss) {
	failList = propagator.getPropagationDataRate(ss).getFailures();	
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

    public double calculate() throws MpHorometerCalculatorException {
	if(failList == null || failList.isEmpty())
	    throw new MpHorometerCalculatorException(1);

	int today = RmesDateManager.toDateInt(date);
	// se recorre la lista desde el último elemento hacia atrás
	ListIterator<IFailure> listIterator= failList.listIterator(failList.size());
	// Reads the threshold from the conf field, so a value given to setConf reaches this calculation.
	double impactThreshold= getImpactThreshold(conf);
	// Hours of downtime from failures that reach the threshold and sit after the accepted one in
	// list order.
	double failTime= 0;

	while(listIterator.hasPrevious()) {
	    IFailure fail= listIterator.previous();
	    
	    // Example: 10 calendar hours minus 3 hours of downtime returns 7. A negative result throws
	    // code 0 instead.
	    if(accept(fail, impactThreshold)){
		int mpTo= fail.getTo();
		double calendar= DurationUtil.secsToHours(today - mpTo);
		double horometer= calendar - failTime;
		if(horometer>=0) return horometer;
		throw new MpHorometerCalculatorException(0);
	    }
	    // Failures that reach the threshold but are not accepted add their from-to duration.
	    if(fail.getImpact()>=impactThreshold)
		failTime += RmesDateManager.durInHours(fail.getFrom(), fail.getTo());
	}
	// Reached only when no failure in the list passes accept.
	throw new MpHorometerCalculatorException(1);
    }

    private boolean accept(IFailure fail, double lowerImpact) {
	return !fail.isComposite() && fail.getType().isMp() && fail.getImpact()>= lowerImpact;
    }

    private double getImpactThreshold(Configuration conf) {
	double threshold= conf.getConfigurationMetric().getThreshold();
	// A configured threshold of exactly 1 becomes 0.9998; any other value is used as-is.
	return (threshold== 1)? 0.9998: threshold;
    }

}
