/*
 * Picks and orders subsystems from a plugin result map keyed by subsystem and then indicator.
 * filterData keeps, for each selected indicator, the subsystems whose count for that indicator is
 * positive, then merges the groups in a fixed indicator order with duplicates removed. sortByAvail
 * orders subsystems by their AVAIL value in ascending order and delegates to sortByComparator.
 * sortByComparator sorts map entries by value and returns them in a LinkedHashMap, so iteration
 * follows the sorted order.
 */
package cl.cgs.mixmaintenance.ide.gui;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.calculators.mixmaint.ui.MixInputData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class MixUtils {
    // Keeps the subsystems with a positive count for at least one selected indicator, grouped by indicator type
	public static List<Subsystem> filterData(PluginCalculatorSimpleData pluginData, List<Subsystem> ssList, MixInputData mid) {
	    List<Subsystem> returnList  = new ArrayList<>();

	    List<Subsystem> mcSsList  = new ArrayList<>();
	    List<Subsystem> mpSsList  = new ArrayList<>();
	    List<Subsystem> mpoSsList = new ArrayList<>();
	    List<Subsystem> miSsList  = new ArrayList<>();
	    List<Subsystem> mpcSsList = new ArrayList<>();
	    List<Subsystem> moSsList  = new ArrayList<>();
	    List<Subsystem> mgpSsList = new ArrayList<>();
	    List<Subsystem> mcaSsList = new ArrayList<>();
	    
	    // Every subsystem in ssList needs an entry here holding all eight count indicators; a
	    // missing one fails on the lookup or unboxing below.
	    Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();	

	    for (Subsystem ss : ssList) {
	        Map<PluginIndicator, Double> data = map.get(ss);
	        
	        double count_mp  = data.get(MixMainIndicators.COUNT_MP ).doubleValue();
	        double count_mc  = data.get(MixMainIndicators.COUNT_MC ).doubleValue();
	        
	        double count_mpo = data.get(MixMainIndicators.COUNT_MPO).doubleValue();
	        double count_mi  = data.get(MixMainIndicators.COUNT_MI ).doubleValue();
	        double count_mpc = data.get(MixMainIndicators.COUNT_MPC).doubleValue();
	        double count_mo  = data.get(MixMainIndicators.COUNT_MO ).doubleValue();
	        double count_mgp = data.get(MixMainIndicators.COUNT_MGP).doubleValue();
	        double count_mca = data.get(MixMainIndicators.COUNT_MCA).doubleValue();
	
	        // A subsystem can enter several groups; a selected indicator with a count of zero or
	        // less contributes nothing.
	        if (mid.isMcSelected() && (count_mc > 0)) {
	            mcSsList.add(ss);    
	        }
	        
	        if (mid.isMpSelected() && (count_mp > 0)) {
	            mpSsList.add(ss);
	        }

	        if (mid.isMpoSelected() && (count_mpo > 0)) {
	            mpoSsList.add(ss);
	        }

	        if (mid.isMiSelected() && (count_mi > 0)) {
	            miSsList.add(ss);
	        }

	        if (mid.isMpcSelected() && (count_mpc > 0)) {
	            mpcSsList.add(ss);
	        }

	        if (mid.isMoSelected() && (count_mo > 0)) {
	            moSsList.add(ss);
	        }

	        if (mid.isMgpSelected() && (count_mgp > 0)) {
	            mgpSsList.add(ss);
	        }

	        if (mid.isMcaSelected() && (count_mca > 0)) {
	            mcaSsList.add(ss);
	        }

	        // Subsystems with no positive count at all are logged to standard output and land in
	        // no group. Subsystems whose positive counts are only for unselected indicators are
	        // also dropped, without a log line.
	        if ((count_mp <= 0.0) && (count_mc <= 0) && (count_mpo <= 0) && (count_mi <= 0) && (count_mpc <= 0) && (count_mo <= 0) && (count_mgp <= 0) && (count_mca <= 0)) {
		    System.out.println("Filtrado : " + ss.getName());
		    System.out.println("Count MC : " + count_mc + 
				       " Count MP : " + count_mp + 
				       " Count MPO : " + count_mpo + 
				       " Count MI : " + count_mi + 
				       " Count MPC : " + count_mpc + 
				       " Count MO : " + count_mo + 
				       " Count MGP : " + count_mgp + 
				       " Count MCA : " + count_mca);
	        }
	    }
	    
	    //ordered
	    Set<Subsystem> mcAndMp = new LinkedHashSet<>();
	    //Order subsystem equipment types
	    Set<Subsystem> finalSet = new LinkedHashSet<>();
	    
	    // LinkedHashSet keeps each subsystem at its first insertion, so MC members come first,
	    // then MP-only members, then the other groups in this order. Example with MC, MP and MPO
	    // selected and input [B, A], where A has MC 2 and MPO 1 and B has MP 3: the groups MC [A],
	    // MP [B] and MPO [A] give the result [A, B].
	    mcAndMp.addAll(mcSsList);
	    mcAndMp.addAll(mpSsList);
	    
	    finalSet.addAll(mcAndMp);
	    finalSet.addAll(mpoSsList);
	    finalSet.addAll(miSsList);
	    finalSet.addAll(mpcSsList);
	    finalSet.addAll(moSsList);
	    finalSet.addAll(mgpSsList);
	    finalSet.addAll(mcaSsList);
	       
	    // Copies the ordered set into a list; an empty input, or no match, gives an empty list.
	    for (Subsystem subSystem : finalSet) {
	        returnList.add(subSystem);
	    }

	    return returnList;
	}

	/**
	 * Each subsystem needs an AVAIL value in the plugin data; the HashMap also collapses duplicate
	 * subsystems in ssList into one entry.
	 */
	private static List<Subsystem> sortByAvail(PluginCalculatorSimpleData pluginData, List<Subsystem> ssList) {
	    List<Subsystem> sortedSSList = new ArrayList<>();
	    HashMap<Subsystem, Double> availMap = new HashMap<>();
	    Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();
	    
	    for (Subsystem ss : ssList) {
	        Map<PluginIndicator, Double> data = map.get(ss);
	        double avail = data.get(MixMainIndicators.AVAIL).doubleValue();
	        availMap.put(ss, avail);
	    }
	    
	    // Ascending, so the lowest availability comes first: AVAIL values A 0.9, B 0.5 and C 0.7
	    // give [B, C, A].
	    boolean ASC = true;
	    Map<Subsystem, Double> newMap = MixUtils.sortByComparator(availMap, ASC);
	    
	    for (Map.Entry<Subsystem, Double> entrySet : newMap.entrySet()) {
	        Subsystem key = entrySet.getKey();
	        sortedSSList.add(key);
	    }
	
	    return sortedSSList;
	}

	/**
	 * An order of true sorts values ascending and false sorts them descending; a null value throws
	 * inside compareTo.
	 */
	private static Map<Subsystem, Double> sortByComparator(Map<Subsystem, Double> availMap, boolean order) {
	    
	    // Collections.sort is stable, so equal values keep the input map's iteration order, which
	    // a HashMap does not specify.
	    List<Map.Entry<Subsystem, Double>> list = new LinkedList<>(availMap.entrySet());
	    
	    // Sorting the list based on values
	    Collections.sort(list, new Comparator<Map.Entry<Subsystem, Double>>() {
		public int compare(Map.Entry<Subsystem, Double> o1, Map.Entry<Subsystem, Double> o2) {
		    if (order) {
			return o1.getValue().compareTo(o2.getValue());
		    } else {
			return o2.getValue().compareTo(o1.getValue());
		    }
		    
		}
	    });
	
	    // Maintaining insertion order with the help of LinkedHashMap
	    Map<Subsystem, Double> sortedMap = new LinkedHashMap<>();
	    // Re-inserting into a LinkedHashMap keeps the sorted order for callers that iterate the
	    // result.
	    for (Map.Entry<Subsystem, Double> entry : list) {
	        sortedMap.put(entry.getKey(), entry.getValue());
	    }
	
	    return sortedMap;
	}
}
