package cl.cgs.relpro.ui.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartCategoryPoint;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Composite object for pareto charts using subsystems
 * @see cl.cgs.relpro.ui.pareto.RelProParetoSystemicChartPanel
 *
 */
public class RelProParetoSystemicReportData implements Comparable<RelProParetoSystemicReportData>, RmesChartCategoryPoint {

    private Subsystem subsystem;
    //DATA
    private double totalHours;
    private Map<FailureType,Double> ftToHours; //BY FAILURE TYPE
    private Map<FailureModeRf, Double> fmToHours; //BY FAILURE MODE
    //GENERATED FOR TICKS
    private String name;
    //PERCENTAJES
    private double per, perAccum;

    /**
     * Accumulator for systemic chart
     * @param subsystem
     */
    public RelProParetoSystemicReportData(Subsystem subsystem) {
        this.subsystem = subsystem;
        totalHours = 0;
        ftToHours = new HashMap<FailureType,Double>();
        fmToHours = new HashMap<FailureModeRf, Double>();
        name = subsystem.getName();
        for(FailureType ft : FailureType.values()){
            ftToHours.put(ft,0d);
        }
    }

    /**
     * <p>Traveller method for subsystem</p>
     * @return subsystem viewport data
     */
    public Subsystem getSubsystem() {
        return subsystem;
    }

    /**
     * Gets the sum of all accumulated hours
     * @return sum of all accumulated hours
     */
    public double getTotalHours() {
        return totalHours;
    }

    /**
     * Adds time to one failure mode and failure type
     * @param ft Failure type
     * @param fm Failure mode, can be null in FailureType without fm
     * @param hours time in hours to accumulate
     */
    public void accumulate(FailureType ft, FailureModeRf fm, double hours){
        if (!ftToHours.containsKey(ft)){
            ftToHours.put(ft, 0d);
        }
        if(fm!=null && !fmToHours.containsKey(fm)){
            fmToHours.put(fm, 0d);
        }

        //INCREASE COUNTERS
        ftToHours.put(ft, ftToHours.get(ft)+hours);
        if(fm!=null){
            fmToHours.put(fm, fmToHours.get(fm)+hours);
        }
        totalHours += hours;
    }

    /**
     * Traveller for the hours vs failure type in subsystem
     * @return the map
     */
    public Map<FailureType, Double> getFtToHours() {
        return ftToHours;
    }

    /**
     * Percentage (as ratio) of this subsystem
     * @return that value
     */
    public double getPer() {
        return per;
    }

    /**
     * Percentage (as ratio) of this subsystem
     * @param per that value
     */
    public void setPer(double per) {
        this.per = per;
    }

    /**
     * Accumulated percentage (as ratio) up to this subsystem
     * @return that value
     */
    public double getPerAccum() {
        return perAccum;
    }

    /**
     * Accumulated percentage (as ratio) up to this subsystem
     * @param perAccum that value
     */
    public void setPerAccum(double perAccum) {
        this.perAccum = perAccum;
    }

    @Override
    public int compareTo(RelProParetoSystemicReportData o) {
        return subsystem.getName().compareTo(o.subsystem.getName());
    }

    /**
     * Used by the category axis for display labels
     *
     * @return subsystem name
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Sums the hours of all MC failure types
     * @return sum correspondent to the MC category
     */
    public double getMcHours(){
        double mc = 0d;
        for(FailureType ft : FailureType.values()){
            if(ft.isMc()){
                mc += ftToHours.get(ft);
            }
        }
        return mc;
    }

    /**
     * Hours accumulated for each failure mode
     * @return a map relating failure mode with hours
     */
    public Map<FailureModeRf, Double> getFmToHours() {
        return fmToHours;
    }

    /**
     * Alter the visualized subsystem names
     * @param lines value passed to RmesChartUtils.divide for splitting the label
     */
    public void divide(int lines) {
        name = RmesChartUtils.divide(subsystem.getName(), lines);
    }

}
