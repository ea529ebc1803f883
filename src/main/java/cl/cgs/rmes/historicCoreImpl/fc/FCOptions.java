/*
 * Holds the failure-type names that a calculation treats as excluded from possible time and those
 * that count against operative time, together with a deprecated map of per-subsystem goals. The
 * base set comes from the configuration's metric source for Kpi.TPOS. The operative set defaults
 * to the Kpi.TDISP types minus the base ones, and the setters apply the same exclusion. The
 * FCAvailType constructors replace the default with MC, adding MP for AVAIL_MC_MP. duplicate and
 * save copy the mutable sets and maps between instances.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FCOptions implements ConfigurationConstants{

    private Configuration conf;
    private final Set<String> possibleTimeTypes;
    private Set<String> operativeTypes;
    @Deprecated
    private Map<Subsystem, Double> ssToOperativityGoal;

    public FCOptions() {
        this(Configuration.getInstance());
    }
    
    public FCOptions(FCAvailType type) {
        this(type, Configuration.getInstance());
    }
    
    /**
     * Here the defaults are replaced outright, and MC and MP are added without checking them
     * against the base types.
     */
    public FCOptions(FCAvailType type, Configuration conf) {
        this(conf);
        operativeTypes.clear();
        operativeTypes.add("MC");
        if (type == FCAvailType.AVAIL_MC_MP)
            operativeTypes.add("MP");
    }

    public FCOptions(Configuration conf) {
        this.conf = conf;
        MetricSource metricSource = conf.getMetricSource();
        // Fixed once the instance is built; every setter filters against it.
        this.possibleTimeTypes = metricSource.getTypes(Kpi.TPOS);
        loadDefaultOperativityTypes(metricSource);
        loadDefaultOpertivityGoals();
    }

    public Set<String> getBaseTypes() {
        return possibleTimeTypes;
    }

    public Set<String> getOperativeTypes() {
        return operativeTypes;
    }

    /**
     * Types that are already base types are dropped, so a name never counts in both sets; for
     * example, base {A} and input {A, B} leave {B}. This overload installs a new set, while the
     * List and varargs overloads clear the current set in place.
     */
    public void setOpertiveTypes(Set<String> types) {
        operativeTypes = new HashSet<String>();
        for (String type : types) {
            if (!possibleTimeTypes.contains(type)) {
                operativeTypes.add(type);
            }
        }
    }

    public void setOpertiveTypes(List<String> types) {
        operativeTypes.clear();
        for (String type : types) {
            if (!possibleTimeTypes.contains(type)) {
                operativeTypes.add(type);
            }
        }
    }

    public void setOpertiveTypes(String... types) {
        operativeTypes.clear();
        for (String type : types) {
            if (!possibleTimeTypes.contains(type)) {
                operativeTypes.add(type);
            }
        }
    }
    
    @Deprecated
    public double getOperativeGoal(Subsystem ss) {
       // Subsystems without a goal get 1.
       return ssToOperativityGoal.containsKey(ss) ? ssToOperativityGoal.get(ss) : 1;
    }
    
    @Deprecated
    public void setOperativeGoal(Subsystem ss, double goal) {
        ssToOperativityGoal.put(ss, goal);
    }

    @Deprecated
    public Map<Subsystem, Double> getOperativeGoals() {
        return ssToOperativityGoal;
    }

    @Deprecated
    public void setOperativeGoals(Map<Subsystem, Double> goals) {
        ssToOperativityGoal = goals;
    }
    
    public void loadDefaultOperativityTypes(MetricSource metricSource) {
        Set<String> flavorAvailTypes = metricSource.getTypes(Kpi.TDISP);
        operativeTypes = new HashSet<String>();
        for (String type: flavorAvailTypes)
            if (!possibleTimeTypes.contains(type))
                operativeTypes.add(type);
    }
    
    public void loadDefaultOpertivityGoals() {
        ssToOperativityGoal = new HashMap<Subsystem, Double>();
    }
    
    /**
     * The copy is built on Configuration.getInstance(), so its base types come from there;
     * operative types and goals are copied as new collections.
     */
    public FCOptions duplicate() {
        FCOptions opt = new FCOptions();
        opt.operativeTypes = new HashSet<String>(operativeTypes);
        opt.ssToOperativityGoal = new HashMap<Subsystem, Double>(ssToOperativityGoal);
        return opt;
    }

    /**
     * Copies the buffer's collections into new ones, so later changes to the buffer don't reach
     * this instance.
     */
    public void save(FCOptions buffer) {
        operativeTypes = new HashSet<String>(buffer.operativeTypes);
        ssToOperativityGoal = new HashMap<Subsystem, Double>(buffer.ssToOperativityGoal);
    }

    public Configuration getConfiguration() {
        return conf;
    }

}
