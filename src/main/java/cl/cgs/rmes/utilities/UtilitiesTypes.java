/*
 * Static helpers that build sets of type names from several sources: the MesTupleType constants
 * split by their MC flag, explicit names, and the numerator and denominator sets of a KPI's
 * equation held by the shared Configuration. Each call returns a new HashSet, so callers may
 * modify the result.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class UtilitiesTypes {
   
    public static Set<String> getMcTypes(){
        
        Set<String> set = new HashSet<String>();
        
        for(MesTupleType mtt : MesTupleType.values()){
            
            if(mtt.isMc()){
                set.add(mtt.name());
            }
        }
        
        return set;
    }
    
    public static Set<String> getNotMcTypes(){
        
        Set<String> set = new HashSet<String>();
        
        for(MesTupleType mtt : MesTupleType.values()){
            
            if(!mtt.isMc()){
                set.add(mtt.name());
            }
        }
        
        return set;
    }
    
    public static Set<String> getAllTypes(){
        
        Set<String> set = new HashSet<String>();
        
        for(MesTupleType mtt : MesTupleType.values()){
            set.add(mtt.name());
        }
        
        return set;
    }
    
    
    /**
     * Duplicate arguments appear once, and calling it with no arguments gives an empty set.
     */
    public static Set<String> getTypesSet(String ... types){
        
        Set<String> set = new HashSet<String>();
        set.addAll(Arrays.asList(types));
        
        return set;
    }
    
    
    /**
     * Every MC failure type collapses to the single label "MC"; other types keep their enum name.
     */
    public static String getTypeStr(FailureType type){
        
        String typeStr = "";
        
        if(type.isMc())
            typeStr = "MC";
        else
            typeStr = type.name();
        
        return typeStr;
    }
    
    /**
     * Joins the numerator and denominator names, then strips the "+T" and "+#" markers so variants
     * of one type merge; for example "A+T" and "A+#" both become "A" and appear once.
     */
    public static Set<String> getTypesForKpi(Kpi kpi){
        
        Configuration conf = Configuration.getInstance();
         
        Set<String> allTypes =  conf.getMetricSource().getEquation(kpi).getNumSet();
        allTypes.addAll( conf.getMetricSource().getEquation(kpi).getDenSet());
        
        
        ArrayList<String> types = new ArrayList<String>();
        
        for(String type : allTypes) {
            type = type.replace("+T", "");
            type = type.replace("+#", "");
            
            if(!types.contains(type))
                types.add(type);
        }
        
        return new HashSet<String>(types);
    }
}
