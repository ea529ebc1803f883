/*
 * Turns a failure mode id into its display name. It looks up the catalogue name for the subsystem
 * and builds that catalogue's id-to-name map, restricted to the modes listed for the tuple type.
 * It then looks the id up in that map. The map is rebuilt on each call.
 */
package cl.cgs.opm.budget.table.validate.match;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FailureModeConverter {
    
    
    public static String getFailureMode(String id,Subsystem ss,Chain chain, TupleType tt){
        // A null id or a subsystem without a catalogue name gives an empty string; an id outside
        // the filtered map gives null.
        if( id == null ) return "";
        String simocaname = chain.getSimocaManager().getCatalogNameForSs(ss);
        if( simocaname.equals("") || simocaname.isEmpty() ) return "";
        return getCatalogueFromSimoca( simocaname, chain.getSimocaManager(), tt ).get(id);
    }
    
    private static Map<String, String> getCatalogueFromSimoca( String simocaName,SimocaManagerNew simocaManager,TupleType tt){
        HashMap<String,String> simocaCatalogues = new HashMap<String,String>();
        // Entries are copied into a new map, so the removals below leave this map unchanged.
        Map<String, String> orSimocaCatalogues = simocaManager.getFailureModeStringFromSimoca(simocaName);
        List<FailureModeRf> failureModeList = simocaManager.getListFm(tt, simocaName);
        // Filtra los modos del catalogo segun el tipo de tupla.
        if( failureModeList != null ){
            // Reached only when the tuple type has a mode list; without one the result stays empty
            // and every lookup gives null.
            List<String> keysToRemove = new ArrayList<String>();
            Set<Map.Entry<String, String>> entrySet = orSimocaCatalogues.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
               while (iterator.hasNext()){
                Map.Entry<String, String> entry = iterator.next();
                String id = entry.getKey();
                String name = entry.getValue();
                simocaCatalogues.put(id, name);
                FailureModeRf fm = new FailureModeRf(id, name);
                // Membership uses FailureModeRf equality on a new object built from the id and
                // name.
                if( !failureModeList.contains(fm) ){
                    keysToRemove.add(id);
                }
                
            }   
            // Elimina los modos de falla no contenidos en la lista de tipo de tupla.
            Iterator<String> itList = keysToRemove.listIterator();
            while( itList.hasNext()){
                String id =itList.next();
                simocaCatalogues.remove(id);
            }
        }
        return simocaCatalogues;
    }
}
