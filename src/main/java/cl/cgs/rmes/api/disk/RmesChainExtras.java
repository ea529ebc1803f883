/*
 * Keeps a subsystem chain together with lookup maps that link each subsystem to an integer id and
 * a nickname, plus a details record per subsystem, and persists the details as plant.csv. On the
 * writing side, build assigns the ids, put fills in the details, and write then emits one row per
 * id in ascending order. On the reading side, an empty instance calls read, which rebuilds the id
 * maps from the csv rows and matches each row to the chain by nickname. Build or read must run
 * before any lookup, because the id and nick maps start out null.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Almacena : chain, plant.csv
 *
 */
public class RmesChainExtras {

    private final static String FILE = "plant.csv";
    private Chain chain;
    /**
     * This map and subsystemToId are inverses and are always filled together, by build or by read.
     */
    private Map<Integer, Subsystem> idToSubsystem;
    private Map<Subsystem, Integer> subsystemToId;
    private Map<String, Subsystem> nickToSubsystem;
    /**
     * Entries come from put or read. A subsystem that was never put has no entry, so findDetails
     * returns null for it.
     */
    private Map<Subsystem, RmesSubsystemDetails> subsystemToInfo = new HashMap<Subsystem, RmesSubsystemDetails>();

    private RmesSubsystemInfoConverter converter = new RmesSubsystemInfoConverter();

    public Chain getChain() {
        return chain;
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public Map<String, Subsystem> getNickToSubsystem() {
        return nickToSubsystem;
    }

    public void setNickToSubsystem(Map<String, Subsystem> nickToSubsystem) {
        this.nickToSubsystem = nickToSubsystem;
    }

    public Subsystem findSubsystemByNick(String nick) {
        return nickToSubsystem.get(nick);
    }

    public Subsystem findSubsystemById(Integer id) {
        return idToSubsystem.get(id);
    }

    public RmesSubsystemDetails findDetails(Subsystem ss) {
        return subsystemToInfo.get(ss);
    }

    public Integer findIdForSubsystem(Subsystem ss) {
        return subsystemToId.get(ss);
    }

    public Subsystem getRootSubsystem() {
        return chain.getRootSubsystem();
    }

    /**
     * Returns a sorted copy of the id keys, so plant.csv rows and the writer's per-id files follow
     * ascending id order.
     */
    public List<Integer> createOrderedIds() {
        List<Integer> ids = new ArrayList<Integer>(idToSubsystem.keySet());
        Collections.sort(ids);
        return ids;
    }

    public static Map<String, Subsystem> createMapNickToSubsystem(
            Chain chain) {
        final Map<String, Subsystem> map = new HashMap<String, Subsystem>();
        // If nicknames repeat, the node visited last in pre-order wins.
        chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                map.put(node.getNickname(), node);
            }
        });
        return map;
    }

    public static Map<Subsystem, Integer> createMapSubsystemToId(
            Chain chain) {
        final Map<Subsystem, Integer> map = new HashMap<Subsystem, Integer>();
        // A one-element array lets the anonymous visitor increment a counter, because captured
        // locals must be effectively final. With a root whose children are A (with child A1) and
        // B, the ids come out as root 0, A 1, A1 2, B 3.
        final Integer id[] = new Integer[]{0};
        Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                map.put(node, id[0]);
                id[0] = id[0] + 1;
            }
        });
        return map;
    }

    public static RmesChainExtras build(Chain chain) {
        return build(chain, null);
    }

    /*
     * Cuando se agrega un subsystem a la cadena no cambian los id
     * originales, los nuevos quedan con el id nulo.
     */
    public static RmesChainExtras build(Chain chain, Map<Subsystem, Integer> map) {
        final Map<Integer, Subsystem> idToSs = new HashMap<Integer, Subsystem>();
        final Map<String, Subsystem> nickToSs = new HashMap<String, Subsystem>();
        // A supplied map keeps the ids of existing subsystems stable across chain edits, so the
        // numbered files still point at the same subsystem.
        final Map<Subsystem, Integer> ssToId = map == null ? RmesChainExtras.createMapSubsystemToId(chain) : map;
        Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                // The inverse map is built from this walk, so idToSubsystem holds only subsystems
                // still in the chain, even if the supplied map has extra entries.
                Integer id = ssToId.get(node);
                idToSs.put(id, node);
                nickToSs.put(node.getNickname(), node);
            }
        });

        RmesChainExtras re = new RmesChainExtras();
        re.chain = chain;
        re.idToSubsystem = idToSs;
        re.subsystemToId = ssToId;
        re.nickToSubsystem = nickToSs;
        return re;
    }

    public void write(File outputDir) throws RmesException {
        List<Integer> ids = createOrderedIds();
        File file = new File(outputDir, FILE);
        try (FileWriter writer = new FileWriter(file)) {
            for (Integer id : ids) {
                Subsystem ss = findSubsystemById(id);
                // Each row is the details object given to put for that id's subsystem, so put
                // should run for every id before write.
                RmesSubsystemDetails info = subsystemToInfo.get(ss);
                writer.append(converter.format(info)).append("\n");
            }
        } catch (IOException ex) {
            throw new RmesException("Error al generar archivo '" + FILE + "'", ex);
        }

    }

    /**
     * Replaces every map. The ids are taken from the file rather than recomputed, and rows are
     * tied back to the chain only through nicknames, so the chain must carry the same nicknames
     * that were written.
     */
    public void read(File inputDir, Chain chain) throws RmesException {
        this.chain = chain;
        nickToSubsystem = RmesChainExtras.createMapNickToSubsystem(chain);
        idToSubsystem = new HashMap<Integer, Subsystem>();
        subsystemToId = new HashMap<Subsystem, Integer>();
        subsystemToInfo = new HashMap<Subsystem, RmesSubsystemDetails>();
        File file = new File(inputDir, FILE);

        // read plant cvs rows
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            // Each line describes one subsystem, and its id and nick fill both directions of the
            // id map and the details map.
            for (String line = ""; (line = br.readLine()) != null;) {
                RmesSubsystemDetails info = converter.parse(line);
                Integer id = info.getSubsystemId();
                String nick = info.getSubsystemNick();
                Subsystem ss = nickToSubsystem.get(nick);
                idToSubsystem.put(id, ss);
                subsystemToId.put(ss, id);
                subsystemToInfo.put(ss, info);
            }
        } catch (IOException ex) {
            throw new RmesException("Error al generar archivo '" + FILE + "'", ex);
        }
    }

    public void put(Subsystem ss, RmesSubsystemDetails details) {
        subsystemToInfo.put(ss, details);
    }
}
