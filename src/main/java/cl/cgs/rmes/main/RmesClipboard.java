/*
 * Keeps an in-application clipboard with two independent slots: plain references to copied
 * subsystems, and structure snapshots that record only the subsystem tree. Pasting from the
 * reference slot clones each stored subsystem, while pasting from the structure slot builds fresh
 * subsystems from the snapshot. Either way, every pasted tree is then walked by a visitor that
 * checks nicknames against the target workspace's chain, renames clashes to a numbered copy form,
 * and records each one. The stored data stays after pasting, so the same content can be pasted
 * repeatedly.
 */
package cl.cgs.rmes.main;

import cl.cgs.rmes.actions.SubsystemStructure;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Clipboard de la aplicación, no es exactamente el clipboard del escritorio
 * si no que un clipboard interno y personalizado para facilitar las funciones
 * y el trabajo.
 * 
 *
 */
public class RmesClipboard {
    private static final Logger LOG = Logger.getLogger(RmesClipboard.class);
    /**
     * The list is new, but the subsystems are shared with their originals, so edits made to them
     * before pasting are carried into the clones.
     */
    private List<Subsystem> references = null;
    /**
     * Filled only by copyStructure and kept apart from references, so each paste method sees only
     * its own slot.
     */
    private List<SubsystemStructure> structures = null;
    
    public RmesClipboard() {
    }

    public void copy(List<Subsystem> ssList) {
        references = new ArrayList(ssList);
    }
    
    /**
     * Throws when no workspace is given and returns null when the reference slot is empty.
     * Otherwise it returns new clones whose names have been adjusted against that workspace's
     * chain.
     */
    public List<Subsystem> paste(Workspace ws) throws RmesClipboardException {
        if (ws == null) {
            throw new RmesClipboardException(Keys.Sin_espacio_de_trabajo);
        }
        
        if (!gotData()) {
            return null;
        }
        
        List<Subsystem> clons = createClones(references);
        
        Map<String, Subsystem> nicksMap = ChainHelper.getInstance().getNickMap(ws.getChain());

        for (Subsystem ss : clons) {
            ss.postOrden(new FixPastedObjectsNamesVisitor(nicksMap));
        }
        
        return clons;
    }
    
    private List<Subsystem> createClones(List<Subsystem> references) throws RmesClipboardException {
        if (references == null || references.isEmpty()) {
            return null;
        }

        List<Subsystem> clons = new ArrayList<Subsystem>(references.size());

        for (Subsystem ss : references) {
            try {
                // A subsystem that does not support cloning aborts the whole paste with a
                // clipboard exception naming it, and the clones made so far are dropped.
                clons.add((Subsystem)ss.clone());
            } catch (CloneNotSupportedException ex) {
                LOG.error(ex);
                throw new RmesClipboardException(Keys.get2("Error al clonar subsistema") + ": " + ss.getName(), ex);
            }
        }

        return clons;
    }

    public boolean gotData() {
        return (references != null && !references.isEmpty());
    }

    /**
     * Takes a subsystem out of the reference slot so that later pastes no longer include it.
     */
    public void remove(Subsystem ss) {
        if (references != null) {
            references.remove(ss);
        }
    }

    public void copyStructure(List<Subsystem> ssList) {
        // Each call replaces the previous snapshot set.
        structures = new ArrayList<SubsystemStructure>();

        for (Subsystem ss : ssList) {
            SubsystemStructure sss = new SubsystemStructure(ss);

            recursiveCopy(ss, sss);

            structures.add(sss);
        }
    }

    /**
     * A depth-first walk that mirrors every child into a SubsystemStructure placed under the
     * matching parent node.
     */
    private void recursiveCopy(Subsystem ss, SubsystemStructure sssParent) {
        for (Subsystem ssChild : ss.getChilds()) {
            SubsystemStructure sssChild = new SubsystemStructure(ssChild);

            sssParent.addChild(sssChild);

            recursiveCopy(ssChild, sssChild);
        }
    }

    public List<Subsystem> pasteStructure(Workspace ws) throws RmesClipboardException {
        if (ws == null) {
            throw new RmesClipboardException(Keys.Sin_espacio_de_trabajo);
        }

        if (!gotDataStructure()) {
            return null;
        }

        List<Subsystem> clons = new ArrayList<Subsystem>();

        for (SubsystemStructure sss : structures) {
            Subsystem ss = sss.toSubsystem();

            recursivePaste(ss, sss);

            clons.add(ss);
        }
        
        Map<String, Subsystem> nicksMap = ChainHelper.getInstance().getNickMap(ws.getChain());

        for (Subsystem ss : clons) {
            ss.postOrden(new FixPastedObjectsNamesVisitor(nicksMap));
        }

        return clons;
    }

    /**
     * Rebuilds the tree from the snapshot, creating a new subsystem for each node and attaching it
     * to its rebuilt parent.
     */
    private void recursivePaste(Subsystem ssParent, SubsystemStructure sss) {
        for (SubsystemStructure sssChild : sss.getChilds()) {
            Subsystem ssChild = sssChild.toSubsystem();

            ssParent.addSubsystem(ssChild);

            recursivePaste(ssChild, sssChild);
        }
    }

    public boolean gotDataStructure() {
        return (structures != null && !structures.isEmpty());
    }
    
    private class FixPastedObjectsNamesVisitor implements ISubsystemVisitor {
        /**
         * Matches the localized copy prefix: the word for copy, a space, one or more digits, a
         * space, the word for of, and a space.
         */
        private final String regularExpression = Utilities.getString("Copia") + " \\d+ " + Utilities.getString("de") + " ";
        private Map<String, Subsystem> nicksMap;
        
        public FixPastedObjectsNamesVisitor(Map<String, Subsystem> nicksMap) {
            this.nicksMap = nicksMap;
        }
        
        @Override
        public void visit(Subsystem ss) {
            // Si no existe el nickname con el nombre tal cual, entonces no es
            // necesario alterar el nombre.
            
           if (nicksMap.containsKey(ss.getNickname())) {
                // Only nicknames already in the map are renamed, and copyNumber seeds the search
                // for a free number.
                int copyNumber = 0;

                String nick = ss.getNickname();
                String name = ss.getName();

                Pattern pattern = Pattern.compile(regularExpression);
                Matcher makeMatch = pattern.matcher(nick);

                // When the nickname already carries the prefix, its number seeds the counter and
                // the prefix is stripped. For a prefix holding 2 in front of Pump, copyNumber
                // becomes 2 and nick becomes Pump.
                if (makeMatch.find()) {
                    String subNick = makeMatch.group();

                    pattern = Pattern.compile("\\d+");
                    makeMatch = pattern.matcher(subNick);
                    makeMatch.find();

                    copyNumber = Integer.parseInt(makeMatch.group());

                    // Para extraer el nombre del subsistema sin el agregado "Copia x de"
                    // se parte la cadena por la expresión regular.
                    nick = nick.split(regularExpression)[1];
                }
                
                pattern = Pattern.compile(regularExpression);
                makeMatch = pattern.matcher(name);

                // The name is stripped of the prefix in the same way, but its number does not
                // change copyNumber.
                if (makeMatch.find()) {
                    String subName = makeMatch.group();

                    pattern = Pattern.compile("\\d+");
                    makeMatch = pattern.matcher(subName);
                    makeMatch.find();

                    // Para extraer el nombre del subsistema sin el agregado "Copia x de"
                    // se parte la cadena por la expresión regular.
                    name = name.split(regularExpression)[1];
                }
               
                // Counts upward until the nickname is free; starting from 2 it tries 3, then 4 if
                // 3 is taken. The name and the nickname receive the same number.
                do {
                    copyNumber++;
                    ss.setName(Utilities.getString("Copia") + " " + copyNumber + " " + Utilities.getString("de") + " " + name);
                    ss.setNickname(Utilities.getString("Copia") + " " + copyNumber + " " + Utilities.getString("de") + " " + nick);
                } while(nicksMap.containsKey(ss.getNickname()));
            }
            
            // Every visited subsystem is recorded, renamed or not, so later subsystems in the same
            // paste see it as taken and get a different number.
            nicksMap.put(ss.getNickname(), ss);
        }
    }
}
