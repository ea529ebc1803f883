/*
 * Fits TBF and TTR distributions for one estimator key and packages each result with a fit
 * statistic and an upper time limit. Each create method fits only when the manager includes the
 * key's name. Otherwise it returns data with a null distribution, a limit of 0 and the "Estimacion
 * desactivada" message. Both methods derive the limit with estimateTf, which walks a curve between
 * two bounds.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.InverseProbabilityFunction;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.gof.GofData;
import cl.cgs.math.gof.KSGof;
import cl.cgs.math.tools.IFunction;
import cl.cgs.rmes.calculators.reliability.HRSubsystemData;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataTtr;
import cl.cgs.rmes.calculators.reliability.ReliabilityFunction;
import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.estimation.RmesEstimator;
import cl.cgs.rmes.estimation.RmesTbfEstimatorWeibull;
import cl.cgs.rmes.ide.reports.failure.FailureRateUtils;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;

import java.util.List;

public class HRProcessUtils {
    
    public static HRSubsystemData createDataTbf(HREstimatorKeyTbf key, HREstimatorManager manager,List<TbfData> sortedData, ThreadMonitor monitor){
        ARmesDistribution dist=null;
        double tf=0.0;
        String msg=Keys.get2("Estimacion desactivada");
        String lifeCicle="";
        double estadistico=0.0;
        // For an included key, the key's Weibull estimator is fitted and R² is stored as the
        // statistic, with its square root set as the distribution's R. The life-cycle text comes
        // from the stage FailureRateUtils reports for the fitted distribution.
        if(manager.isInclude(key.name())){
            RmesTbfEstimatorWeibull rmesEstimator=key.getEstimator();
            rmesEstimator.setMonitor(monitor);//set monitor
            rmesEstimator.fit(sortedData);//estimate distribution
            dist=(ARmesDistribution)rmesEstimator.getDistribution();
            double[] data=new double[sortedData.size()];
            int i=0;
            for(TbfData o:sortedData)data[i++]=o.getTbf();
            estadistico=rmesEstimator.getR2();
            dist.setR(Math.sqrt(estadistico));
            int stage=FailureRateUtils.getStage(dist,0);
            lifeCicle=FailureRateUtils.getStageString(stage);
            //get threeshold
            double max=dist.getTf();
            // The search starts at the 3-parameter Weibull's gamma when the fit has one, otherwise
            // at Double.MIN_VALUE, the smallest positive double. It ends at the distribution's
            // getTf value.
            double min=Double.MIN_VALUE;
            if(dist instanceof RmesWeibull3P){
                RmesWeibull3P w3p=(RmesWeibull3P)dist;
                min=w3p.getGamma();
            }
            tf=estimateTf(min,max,new ReliabilityFunction(dist));
            msg=Keys.get2("Estimacion realizada correctamente");
        }
        
        //put data
        HRSubsystemData data=new HRSubsystemData();
        data.setDistribution(dist);
        data.setDistributionUpperLimit(tf);
        data.setMessage(msg);
        data.setLifeCycle(lifeCicle);
        data.setEstadistico(estadistico);
        return data;
    }
    
    
    public static HRSubsystemDataTtr createDataTtr(HREstimatorKeyTtr key, HREstimatorManager manager,List<TtrData> dataList, ThreadMonitor monitor){
        IContinuousDistribution dist=null;
        double tf=0.0;
        double pvalue=0.0;
        String msg=Keys.get2("Estimacion desactivada");
        if(manager.isInclude(key.name())){
            RmesEstimator rmesEstimator=key.getEstimator();
            rmesEstimator.setMonitor(monitor);//set monitor
            rmesEstimator.fit(dataList);//estimate distribution
            dist=rmesEstimator.getDistribution();
            double[] data=new double[dataList.size()];
            int i=0;
            for(TtrData o:dataList)data[i++]=o.getTtr();
            // The fitted distribution is tested against the raw TTR values with KSGof, and only
            // the p-value is kept.
            GofData test=KSGof.test(dist,data);
            pvalue=test.getPValue();
            //get threeshold
            double min=dist.getLowerBound();
            double max=dist.getUpperBound();
            // A distribution named "Normal" takes its upper bound directly as the limit; any other
            // is searched with estimateTf over its bounds through InverseProbabilityFunction.
            if(dist.getName().equals("Normal"))tf=max;
            else tf=estimateTf(min,max,new InverseProbabilityFunction(dist));
            msg=Keys.get2("Estimacion realizada correctamente");
        }
        //put data
        HRSubsystemDataTtr data=new HRSubsystemDataTtr();
        data.setDistribution(dist);
        data.setDistributionUpperLimit(tf);
        data.setPvalue(pvalue);
        data.setMessage(msg);
        return data;
    }
    
    
    
    
    
    /**
     * Samples the function at 51 evenly spaced points from min to max. From the second point on,
     * once a value falls below 0.05, it takes the slope back to the previous point, and the first
     * slope under 0.001 ends the search at that x; otherwise max is returned. The slope divides by
     * a negative step, so a falling curve always stops at its first value under 0.05. For example,
     * min 0 and max 100 give a step of 2, and a previous value of 0.06 followed by 0.04 gives
     * 0.02/-2 = -0.01, which stops there.
     */
    private static double estimateTf(double min,double max, IFunction function){
        int steps=50;
        double rate=(max-min)/steps;
        double[] xs=new double[steps+1];
        double[] ys=new double[steps+1];
        double epsilon=0.001;
        double xAux=0,yAux=Double.MAX_VALUE;
        double xTop=max;
        for(int i=0;i<=steps;i++){
            xs[i]=i*rate+min;
            ys[i]=function.getValueAt(xs[i]);
            if(ys[i]<0.05&&i>=1){
                double slope=(yAux-ys[i])/(xAux-xs[i]);
                if(slope<epsilon){
                    xTop=xs[i];
                    break;
                }
            }
            //save i-1 value
            xAux=xs[i];
            yAux=ys[i];
        }
        return xTop;
    }
}
