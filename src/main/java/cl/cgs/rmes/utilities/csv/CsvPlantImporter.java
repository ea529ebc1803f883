/*
 * Rebuilds a plant from the semicolon-separated format that CsvPlantExporter writes, and puts it
 * into a workspace's chain. Each line is checked and turned into a subsystem, while two maps
 * record subsystems by id and child ids by parent id. After reading, the tree is linked from the
 * root, checked for redundancy and configured. The chain root's old children are then replaced by
 * the imported ones, the root takes the imported name and nickname, and the layout is realigned.
 * Any failure reaches the caller as an ImportFromCsvException.
 */
package cl.cgs.rmes.utilities.csv;

import cl.cgs.rmes.actions.AlignAction;
import cl.cgs.rmes.actions.ImportFromCsvException;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.ParallelMachine;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.StandbyMachine;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CsvPlantImporter {

    /**
     * Allows word characters, dots, spaces, underscores and hyphens; matches() requires the whole
     * nickname to fit.
     */
    private static final Pattern PATTERN_NICK = Pattern.compile("[\\w. _-]+");
    private boolean reload = false;
    /**
     * Parses both impact and minToWork, so the file must use the default locale's decimal
     * separator, as the exporter does.
     */
    private DecimalFormat df = new DecimalFormat("0.0000");
    
    /**
     * Both maps are recreated at the start of each import, so nothing carries over between files.
     */
    private Map<Integer, Subsystem> idToSs = new HashMap<>();
    private Map<Integer, List<Integer>> idParentToChilds = new HashMap<>();
    
    public void importPlant(File file, Workspace ws) throws ImportFromCsvException {
        idToSs = new HashMap<>();
        idParentToChilds = new HashMap<>();
        
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            
            String line = "";
            int idRoot = -1;
            Subsystem csvRoot = null;
            while ((line = br.readLine()) != null) {
                // split drops trailing empty fields, so an empty line, or one whose last field is
                // empty, has fewer than 7 parts and is rejected.
                String[] split = line.split(";");
                if (split.length != 7) {
                    throw new Exception("Archivo con formato erroneo");
                }
                int id = Integer.parseInt(split[0]);
                int idParent = Integer.parseInt(split[1]);
                String name = split[2];
                String nick = split[3];
                String type = split[4];
                double impact = df.parse(split[5]).doubleValue();
                // minToWork goes through the same format and is truncated, so "2.7" gives 2.
                int minToWork = df.parse(split[6]).intValue();
                
                // check
                if (id < 0) {
                    throw new ImportFromCsvException("Subsistema con id negativo: [" + id + "]");
                }
                // Empty middle fields survive the split, for example "1;0;;nick;...", and are
                // caught here.
                if (name == null || name.isEmpty()) {
                    throw new ImportFromCsvException("Subsistema sin nombre: [" + id + "]");
                }
                if (nick == null || nick.isEmpty()) {
                    throw new ImportFromCsvException("Subsistema sin nickname: [" + id + "]");
                }
                
                Matcher matcher = PATTERN_NICK.matcher(nick);
                if (!matcher.matches()) {
                    throw new ImportFromCsvException(Keys.get("Nickname_solo_debe_contener_numeros_letras_puntos_guiones_y_espacios"));
                }
                
                // Both ends are allowed, so 0 and 1 pass while 1.0001 fails.
                if (impact < 0 || impact > 1) {
                    throw new ImportFromCsvException("Subsistema con impacto fuera de rango [0, 1]: [" + id + ", " + name + ", " + nick + "]");
                }
                if (minToWork < 0) {
                    throw new ImportFromCsvException("Subsistema con minToWork negativo: [" + id + ", " + name + ", " + nick + "]");
                }
                
                // The type text picks the concrete subsystem class.
                Subsystem ss = create(id, name, nick, type);
                ss.setImpact(impact);
                // minToWork is applied only to redundant machines; other types ignore the value
                // even though it was checked.
                if (ss instanceof RedundantMachine) {
                    RedundantMachine rm = (RedundantMachine) ss;
                    rm.setMinToWork(minToWork);
                }
                
                // The first line with parent -1 becomes the root, and any later line with parent
                // -1 aborts the import.
                if (idRoot == -1) {
                    if (idParent == -1) {
                        idRoot = id;
                        csvRoot = ss;
                    }
                } else {
                    if (idParent == -1) {
                        throw new Exception("Solo puede existir un nodo raiz");
                    }
                }
                
                idToSs.put(id, ss);
                
                // Child ids are grouped per parent in file order, which becomes the order in which
                // children are attached.
                List<Integer> childs = idParentToChilds.get(idParent);
                if (childs == null) {
                    childs = new ArrayList<>();
                    idParentToChilds.put(idParent, childs);
                }
                childs.add(id);
            }
            
            // Links every subsystem that can be reached from the root by parent ids; lines whose
            // parent is never reached are not attached.
            recursiveRestore(idRoot, csvRoot);
            
            // revisar redundancia
            RedundantCondition.check(csvRoot);
            
            recursiveConfigure(csvRoot, ws);
                        
            // chain
            Subsystem ssRoot = ws.getChain().getRootSubsystem();
            // All children of the existing root are deleted before the imported children
            // are attached.
            for (Subsystem oldChild : new ArrayList<>(ssRoot.getChilds())) {
                // The loop runs over a copy, in case deleteMachine changes the root's child list.
                ws.deleteMachine(ssRoot, oldChild);
            }

            // change name and nick of root
            ssRoot.setName(csvRoot.getName());
            ssRoot.setNickname(csvRoot.getNickname());

            // move all machine to chain's root
            List<Subsystem> csvChilds = csvRoot.getChilds();
            for (Subsystem csvChild : csvChilds) {
                // The imported root itself is not attached; the chain keeps its own root object
                // and adopts only the children.
                ssRoot.addSubsystem(csvChild);
            }
            
            // update height
            AlignAction action = new AlignAction(null, true, false);
            action.realocateRecursive(ssRoot);
        } catch (Exception ex) {
            // Every exception, including the ImportFromCsvException thrown above, is wrapped again
            // with the message "Error".
            throw new ImportFromCsvException("Error", ex);
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Type names must match exactly in upper case, for example "LINEAR"; any other text fails with
     * the subsystem's name in the message.
     */
    private Subsystem create(int id, String name, String nick, String type) throws Exception {
        if (type == null || type.isEmpty()) {
            throw new ImportFromCsvException("Subsistema sin tipo: [" + id + ", " + name + ", " + nick + "]");
        }
        if (type.equals("EQUIPMENT")) {
            return new Equipment(name, nick);
        }
        if (type.equals("FRACTION")) {
            return new FractionMachine(name, nick);
        }
        if (type.equals("LINEAR")) {
            return new LinearMachine(name, nick);
        }
        if (type.equals("PARALLEL")) {
            return new ParallelMachine(name, nick);
        }
        if (type.equals("REDUNDANT")) {
            return new RedundantMachine(name, nick);
        }
        if (type.equals("STANDBY")) {
            return new StandbyMachine(name, nick);
        }
        if (type.equals("STOCKPILE")) {
            return new StockpileMachine(name, nick);
        }
        throw new ImportFromCsvException("Tipo no soportado: " + name);
    }

    /**
     * Attaches children depth-first and requires any subsystem without children to be equipment.
     * For a redundant machine, minToWork is capped at its child count, so 5 with 3 children
     * becomes 3.
     */
    private void recursiveRestore(int idParent, Subsystem parent) throws ImportFromCsvException {
        List<Integer> childIds = idParentToChilds.get(idParent);
        if (childIds != null) {
            for (Integer childId : childIds) {
                Subsystem child = idToSs.get(childId);
                parent.addSubsystem(child);
                recursiveRestore(childId, child);
            }
            if (parent instanceof RedundantMachine) {
                RedundantMachine rm = (RedundantMachine) parent;
                int minToWork = rm.getMinToWork();
                if (minToWork > rm.getChildCount()) {
                    rm.setMinToWork(rm.getChildCount());
                }
            }
        } else {
            if (!parent.isEquipment()) {
                throw new ImportFromCsvException("Configuracion sin hijos: [" + idParent + ", " + parent.getName() + ", " + parent.getNickname() + "]");
            }
        }
    }
    
    /**
     * Gives each node default display data and passes down to its children a standby operation
     * time. That time is the workspace's value for a MultipleMachine parent and 0 for any other
     * parent.
     */
    private void recursiveConfigure(Subsystem parent, Workspace ws) {
        double ot = 0; // tiempo por defecto para los standby
        if (parent instanceof MultipleMachine) {
            MultipleMachine mm = (MultipleMachine) parent;
            ot = ws.getOperationTimeForStandby(mm);
        }
        
        parent.setDisplayData(Utilities.defaultDisplayData(parent));

        // set childs
        List<Subsystem> childs = parent.getChilds();
        for (Subsystem child : childs) {
            ws.updateOperationTimeForStandby(child, ot);
            
            recursiveConfigure(child, ws);
        }
    }
}
