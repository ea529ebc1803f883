/*
 * Rebuilds a plant's subsystem tree from a JSON array of node objects and installs it, with its
 * detention history, into a workspace. importPlant first reads every node, creating and validating
 * each subsystem and collecting parent links and tuples by nickname. Parents are connected only
 * after the loop, so nodes may appear in any order. The tree is checked for the redundancy
 * condition and configured, then grafted under the workspace's own root once that root's old
 * children are removed. Finally all tuples go into one repository that every subsystem in the tree
 * reads through its imported data.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.actions.AlignAction;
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
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.historicCore.util.RedundantConditionException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.StoredHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.resources.Utilities;

import java.io.File;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonPlantImporter {

    /**
     * Working state for one import, recreated at the start of each importPlant(File, Workspace)
     * call and shared between the reading loop and the linking step.
     */
    private Map<String, Subsystem> nickToSs;
    private List<String[]> parenthood;
    private Map<String, List<Tuple>> nickToTuples;

    public Workspace importPlant(File jfile) throws RmesException {
        // Uses "ws" as the workspace name when none is given.
        return importPlant(jfile, "ws");
    }

    public Workspace importPlant(File jfile, String wsName) throws RmesException {
        Workspace ws = new Workspace(wsName);
        importPlant(jfile, ws);
        return ws;
    }

    public void importPlant(File jfile, Workspace ws) throws RmesException {
        nickToSs = new HashMap<>();
        parenthood = new ArrayList<>();
        nickToTuples = new HashMap<>();

        JSONArray jnodes = Utilities.readJsonArray(jfile);

        int n = jnodes.length();
        Subsystem root = null;
        for (int i = 0; i < n; i++) {
            JSONObject jnode = jnodes.getJSONObject(i);
            String name = jnode.getString("name");
            String nick = jnode.getString("nick");
            String type = jnode.getString("type");
            double impact = jnode.getDouble("impact");
            int minToWork = jnode.getInt("mtw");
            String parentNick = jnode.getString("parentNick");
            double spIn = jnode.getDouble("spIn");
            double spOut = jnode.getDouble("spOut");
            double spQ0 = jnode.getDouble("spQ0");
            double spQMax = jnode.getDouble("spQMax");
            // Every key is read unconditionally, so each object must carry all of them, including
            // the stockpile keys for non-stockpile nodes.
            int spUpIndex = jnode.getInt("spUpIndex");

            // VALIDACIONES
            if (name == null || name.isEmpty()) {
                throw new RmesException("Subsistema sin nombre: index=" + i + "]");
            } else if (nick == null || nick.isEmpty()) {
                throw new RmesException("Subsistema sin nickname: index=" + i + "]");
            } else if (impact < 0 || impact > 1) {
                throw new RmesException("Subsistema con impacto fuera de rango [0, 1]: [" + i + ", " + name + ", " + nick + "]");
            } else if (minToWork < 0) {
                throw new RmesException("Subsistema con minToWork negativo: [" + i + ", " + name + ", " + nick + "]");
            }

            // create throws for an empty or unknown type before any other setting is applied.
            Subsystem ss = create(i, name, nick, type);
            ss.setImpact(impact);
            // minToWork is applied only to redundant machines and the stockpile values only to
            // stockpile machines; for any other type they are read and ignored.
            if (ss instanceof RedundantMachine) {
                RedundantMachine rm = (RedundantMachine) ss;
                rm.setMinToWork(minToWork);
            } else if (ss instanceof StockpileMachine) {
                StockpileMachine sp = (StockpileMachine) ss;
                sp.setInStream(spIn);
                sp.setOutStream(spOut);
                sp.setQ0(spQ0);
                sp.setQMax(spQMax);
                sp.setUpSubsystemIndex(spUpIndex);
            }
                  
            // The first node with an empty parentNick becomes the root and any later one fails.
            // Nodes with a parent that appear before the root don't affect this check.
            if (root == null) {
                if (parentNick == null || parentNick.isEmpty()) {
                    root = ss;
                }
            } else {
                if (parentNick == null || parentNick.isEmpty()) {
                    throw new RmesException("Solo puede existir un nodo raiz");
                }
            }

            // With duplicate nicknames, the later node replaces the earlier one here, so links
            // naming that nick resolve to the later node.
            nickToSs.put(nick, ss);
            if (parentNick != null && !parentNick.isEmpty()) {
                // Links are stored as {parent, child} nick pairs and resolved after every node
                // exists.
                parenthood.add(new String[]{parentNick, nick});
            }

            // Load TUPLES ------------------------------------------------------- //
            List<Tuple> tuples = loadTuples(jnode.getJSONArray("detentions"));
            // Only nodes with at least one detention get an entry.
            if (!tuples.isEmpty()) {
                nickToTuples.put(nick, tuples);
            }
        }

        // Resolving links here lets a child appear before its parent in the file; every parentNick
        // must name some node's nick, or the lookup returns null.
        for (String[] relation : parenthood) {
            String sparent = relation[0];
            String schild = relation[1];
            Subsystem ssParent = nickToSs.get(sparent);
            Subsystem ssChild = nickToSs.get(schild);
            ssParent.addSubsystem(ssChild);
        }

        try {
            // The check runs on the complete detached tree; no call on ws has been made yet if it
            // fails.
            RedundantCondition.check(root);
        } catch (RedundantConditionException ex) {
            throw new RmesException("La planta no cumple con condicion de redundancia", ex);
        }

        // Configuration runs while the tree is still detached; ws supplies and records the standby
        // operation times.
        recursiveConfigure(root, ws);
        Subsystem ssRoot = ws.getChain().getRootSubsystem();

        // Drops all of the workspace's existing children before grafting the imported subtree
        // under the workspace's own root.
        for (Subsystem oldChild : new ArrayList<>(ssRoot.getChilds())) {
            ws.deleteMachine(ssRoot, oldChild);
        }
        // The imported root itself is not inserted. Only its name and nickname are copied onto the
        // workspace root, its impact and other settings are not carried over, and its children are
        // moved under the workspace root.
        ssRoot.setName(root.getName());
        ssRoot.setNickname(root.getNickname());
        List<Subsystem> csvChilds = root.getChilds();
        for (Subsystem csvChild : csvChilds) {
            ssRoot.addSubsystem(csvChild);
        }
        AlignAction action = new AlignAction(null, true, false);
        // Runs after grafting, so it covers the whole new tree under the workspace root.
        action.realocateRecursive(ssRoot);

        // STORAGE REPO -------------------------------------------------------- //
        IRepository repo = new Repository("repo");
        for (String nick : nickToTuples.keySet()) {
            List<Tuple> tuples = nickToTuples.get(nick);
            for (Tuple tuple : tuples) {
                // Each tuple is tagged with its owner's nick before being stored under that same
                // key.
                tuple.setNickTuple(nick);
            }
            repo.put(nick, tuples);
        }
        ws.getChain().getRepositoryManager().addRepository(repo);
        // Every node in the grafted tree gets a StoredHistoricData backed by the shared
        // repository, including nodes that had no detentions.
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                StoredHistoricData shd = new StoredHistoricData(node);
                shd.setRepository(repo);
                node.setImportedData(shd);
            }
        });
    }

    /**
     * Converts each detention object into a Tuple in file order. "from" must include an offset, or
     * ZonedDateTime.parse throws an unchecked DateTimeParseException; secs is passed through
     * without a range check.
     */
    private List<Tuple> loadTuples(JSONArray jtuples) {
        List<Tuple> list = new ArrayList<>();
        int n = jtuples.length();
        for (int i = 0; i < n; i++) {
            JSONObject jtuple = jtuples.getJSONObject(i);
            String fromISO = jtuple.getString("from");
            int secs = jtuple.getInt("secs");
            String type = jtuple.getString("type");
            String mode = jtuple.getString("mode");
            boolean sysDet = jtuple.getBoolean("sysDet");

            ZonedDateTime zfrom = ZonedDateTime.parse(fromISO, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            Date dfrom = Date.from(zfrom.toInstant());
            // The offset is honored when converting to an instant, so text written in any zone
            // maps to the same moment before RmesDateManager turns it into its int form.
            int ifrom = RmesDateManager.toDateInt(dfrom);
            Tuple tuple = new Tuple(ifrom, secs);
            tuple.setTupleType(TupleType.parse(type));
            tuple.setFailureModeId(mode);
            tuple.setSystemDetention(sysDet);

            list.add(tuple);
        }
        return list;
    }

    /**
     * Maps a type string to a subsystem class; "PLANT" builds a LinearMachine just as "LINEAR"
     * does, and an empty or unknown type throws with the node's index, name and nick.
     */
    private Subsystem create(int index, String name, String nick, String type) throws RmesException {
        Subsystem ss;
        if (type == null || type.isEmpty()) {
            throw new RmesException("Subsistema sin tipo: [" + index + ", " + name + ", " + nick + "]");
        } else if (type.equals("EQUIPMENT")) {
            ss = new Equipment(name, nick);
        } else if (type.equals("FRACTION")) {
            ss = new FractionMachine(name, nick);
        } else if (type.equals("LINEAR")) {
            ss = new LinearMachine(name, nick);
        } else if (type.equals("PARALLEL")) {
            ss = new ParallelMachine(name, nick);
        } else if (type.equals("REDUNDANT")) {
            ss = new RedundantMachine(name, nick);
        } else if (type.equals("STANDBY")) {
            ss = new StandbyMachine(name, nick);
        } else if (type.equals("STOCKPILE")) {
            ss = new StockpileMachine(name, nick);
        } else if (type.equals("PLANT")) {
            ss = new LinearMachine(name, nick);
        } else {
            throw new RmesException("Tipo no soportado: " + type);
        }
        return (ss);
    }

    /**
     * Walks the tree in pre-order. Each node gets default display data, and each child is handed
     * the standby operation time of its parent, which is taken from ws only when the parent is a
     * MultipleMachine and is 0.0 otherwise. A null root returns immediately.
     */
    private void recursiveConfigure(Subsystem parent, Workspace ws) {
        if (parent == null) {
            return;
        }
        double ot = 0.0;
        if (parent instanceof MultipleMachine) {
            MultipleMachine mm = (MultipleMachine) parent;
            ot = ws.getOperationTimeForStandby(mm);
        }
        parent.setDisplayData(Utilities.defaultDisplayData(parent));
        List<Subsystem> childs = parent.getChilds();
        for (Subsystem child : childs) {
            ws.updateOperationTimeForStandby(child, ot);
            recursiveConfigure(child, ws);
        }
    }

}
