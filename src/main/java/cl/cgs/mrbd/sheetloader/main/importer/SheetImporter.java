/*
 * Matches imported machines against a chain's equipments by nickname and writes them into a
 * workspace. createData runs first and splits the rows into those that update an existing
 * equipment and those that need a new one. importData consumes that split: it renames the matched
 * equipments, passes every row through each import indicator, and adds the new equipments under
 * the root subsystem. findDuplicate reports repeated nicknames separately.
 */
package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.mrbd.sheetloader.main.indicator.IImportIndicator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SheetImporter {

    private static SheetImporter instance;

    private SheetImporter() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static SheetImporter getInstance() {
        instance = instance == null ? new SheetImporter() : instance;
        return instance;
    }

    /**
     * For each row, it searches later rows for the same nickname (case-sensitive) and records the
     * nickname once if a match is found. For example, nicknames A, B, A, A give [A, A]: row 0
     * matches row 2, and row 2 matches row 3. An empty or one-element list gives an empty result.
     */
    public List<String> findDuplicate(List<ImportedSheet> isList) {
        List<String> duplicate = new ArrayList<String>();
        boolean found = false;

        for (int i = 0; i < isList.size() - 1; i++) {
            ImportedSheet prev = isList.get(i);
            found=false;

            for (int j = i+1; j < isList.size() && !found; j++) {
                ImportedSheet next = isList.get(j);

                if (prev.getNickname().compareTo(next.getNickname()) == 0) {
                    duplicate.add(prev.getNickname());
                    found=true;
                }
            }
        }
        return duplicate;
    }

    /**
     * Separa las máquinas importadas entre las que actualizan un equipo
     * existente de la cadena (mismo nickname) y las que deben crearse.
     * 
     * @param isList máquinas importadas
     * @param chain cadena con los equipos existentes
     */
    public SheetImporterData createData(List<ImportedSheet> isList, final Chain chain) {
        Map<ImportedSheet, Equipment> toUpdateMap = new HashMap<ImportedSheet, Equipment>();
        List<ImportedSheet> toCreateList = new ArrayList<ImportedSheet>();
        final List<Equipment> eqList = new ArrayList<Equipment>();
        
        Subsystem ssRoot = chain.getRootSubsystem();
        
        // Collects every equipment in the chain's tree, in post-order, as the candidates for
        // matching.
        ssRoot.postOrden(new IMesNodeVisitor<Subsystem>() {

           @Override
           public void visit(Subsystem ss) {
               if (ss.isEquipment()) {
                   eqList.add((Equipment)ss);
               }
           }
        });
        
        boolean found = false;
        
        // Each existing equipment can be claimed by only one row, because a match is removed from
        // eqList. For example, rows A, A against one equipment A give one update and one creation.
        // ImportedSheet does not override equals or hashCode, so toUpdateMap is keyed by object
        // identity.
        for (ImportedSheet is : isList) {
            Iterator<Equipment> iterator = eqList.iterator();
            found = false;
            
            while (iterator.hasNext() && !found) {
                Equipment eq = iterator.next();
                
                if (is.getNickname().compareTo(eq.getNickname()) == 0) {
                    toUpdateMap.put(is, eq);
                    iterator.remove();
                    found = true;
                }
            }
            
            if (!found) {
                toCreateList.add(is);
            }
        }

        return new SheetImporterData(toUpdateMap, toCreateList);
    }
    
    public void importData(Workspace ws, SheetImporterData data, List<IImportIndicator> indicators) {
        Map<ImportedSheet, Equipment> toUpdateMap = data.getToUpdateMap();
        Set<Map.Entry<ImportedSheet, Equipment>> entrySet = toUpdateMap.entrySet();
        
        for (Map.Entry<ImportedSheet, Equipment> e : entrySet) {
            ImportedSheet is = e.getKey();
            Equipment eq = e.getValue();
            
            // A matched equipment keeps its nickname but takes the imported name before the
            // indicators run.
            eq.setName(is.getName());
            updateEquipment(eq, is, indicators);
        }

        Subsystem ssRoot = ws.getChain().getRootSubsystem();
        
        List<ImportedSheet> toCreateList = data.getToCreateList();
        
        // New equipments are built from name and nickname, filled by the indicators, and only then
        // added, each one directly under the root subsystem.
        for (ImportedSheet is : toCreateList) {
            Equipment eq = new Equipment(is.getName(), is.getNickname());
            updateEquipment(eq, is, indicators);
            ws.addEquipment(ssRoot, eq);
        }
    }
    
    /**
     * Indicators run in list order, so a later one can overwrite what an earlier one set on the
     * same equipment.
     */
    private void updateEquipment(Equipment eq, ImportedSheet is, List<IImportIndicator> indicators) {
        for (IImportIndicator ind : indicators) {
            ind.update(eq, is);
        }
    }
}
