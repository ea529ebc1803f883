/*
 * Flattens a workspace's subsystem tree into a JSON array, with one object per subsystem carrying
 * its stockpile settings and detention records. Subsystems are visited in pre-order from the
 * workspace root. Each one becomes a Node, whose constructor copies its fields and turns each of
 * its tuples into a Detention. The array is built from the Node objects, and the property names of
 * their getters match the keys JsonPlantImporter reads.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.storage.StorageManagerUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public class JsonPlantExporter {

    public void export(String projectName, File fileOutput) {
        try {
            // Every failure here is only printed, including opening the project and a Detention
            // rejecting a tuple, so the caller gets no signal and the output file may not be
            // written.
            Workspace ws = StorageManagerUtils.openProject(projectName).getWorkspace();
            export(ws, fileOutput);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void export(Workspace ws, File fileOutput) {
        Subsystem ssRoot = ws.getChain().getRootSubsystem();
        List<Node> nodes = new ArrayList<>();
        // Pre-order places each parent before its children, so the root is the first element.
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                nodes.add(new Node(node));
            }
        });
        // The array is built from the Node objects themselves; their getters and the nested
        // Detention getters supply the keys.
        JSONArray array = new JSONArray(nodes);
        String bigStr = array.toString();

        try (FileWriter fw = new FileWriter(fileOutput)) {
            fw.write(bigStr);
        } catch (IOException ex) {
            // A write failure is only printed; no exception reaches the caller.
            System.out.println("Error al escribir archivo");
        }
    }

    // TESTS
    public static void main(String[] args) {
        JsonPlantExporter exporter = new JsonPlantExporter();
        exporter.export("planta_chica_world_v7", new File("D:/planta_chica_world_v7.json"));
    }

    /**
     * Inner class holding a snapshot of one subsystem; its fields are filled in the constructor
     * and exposed through bean getters for serialization.
     */
    public class Node {

        private String name;
        private String nick;
        private double impact;
        private int mtw;
        private String type;

        /**
         * The defaults mean every object carries the same keys: an empty parentNick marks the
         * root, and the stockpile values stay 0 for non-stockpile nodes. This matters because the
         * importer reads every key unconditionally.
         */
        private String parentNick = "";
        private double spIn = 0; // STOCKPILE_IN_STREAM
        private double spOut = 0; // STOCKPILE_OUT_STREAM
        private double spQ0 = 0; // STOCKPILE_Q0;
        private double spQMax = 0; // STOCKPILE_Q_MAX;
        private double spUpIndex = 0; // STOCKPILE_UP_SUBSYSTEM_INDEX

        private List<Detention> detentions = new ArrayList<>();

        public Node(Subsystem node) {
            name = node.getName();
            nick = node.getNickname();
            impact = node.getImpact();
            mtw = node.getMinToWork();
            type = node.getMesNodeType().name();

            // The root has no parent, so it is written with the empty string that the importer
            // treats as the root marker.
            parentNick = node.getParent() != null ? node.getParent().getNickname() : "";
            if (node.getMesNodeType().isStockpile()) {
                // The cast depends on isStockpile being true only for nodes that implement
                // Stockpile.
                Stockpile sp = (Stockpile) node;
                spIn = sp.getInStream();
                spOut = sp.getOutStream();
                spQ0 = sp.getQ0();
                spQMax = sp.getQMax();
                spUpIndex = sp.getUpSubsystemIndex();
            }

            // Each tuple becomes one detention, in the order the subsystem returns them.
            for (Tuple t : node.getTuples()) {
                detentions.add(new Detention(t));
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public double getImpact() {
            return impact;
        }

        public void setImpact(double impact) {
            this.impact = impact;
        }

        public int getMtw() {
            return mtw;
        }

        public void setMtw(int mtw) {
            this.mtw = mtw;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getParentNick() {
            return parentNick;
        }

        public void setParentNick(String parentNick) {
            this.parentNick = parentNick;
        }

        public double getSpIn() {
            return spIn;
        }

        public void setSpIn(double spIn) {
            this.spIn = spIn;
        }

        public double getSpOut() {
            return spOut;
        }

        public void setSpOut(double spOut) {
            this.spOut = spOut;
        }

        public double getSpQ0() {
            return spQ0;
        }

        public void setSpQ0(double spQ0) {
            this.spQ0 = spQ0;
        }

        public double getSpQMax() {
            return spQMax;
        }

        public void setSpQMax(double spQMax) {
            this.spQMax = spQMax;
        }

        public double getSpUpIndex() {
            return spUpIndex;
        }

        public void setSpUpIndex(double spUpIndex) {
            this.spUpIndex = spUpIndex;
        }

        public List<Detention> getDetentions() {
            return detentions;
        }

        public void setDetentions(List<Detention> detentions) {
            this.detentions = detentions;
        }

    } // FIN NODE

    /**
     * Snapshot of one tuple (a detention record), created only from Node's constructor.
     */
    public class Detention {

        private String from = "";
        private int secs = 0;
        private String type = "";
        private String mode = "";
        private boolean sysDet = true;

        private Detention(Tuple t) {
            // The start is written in the JVM's default zone together with its offset, so a reader
            // parsing the offset recovers the same instant whatever its own zone is.
            from = t.getFromAsDate().toInstant().atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            secs = t.getDurInSecs();
            // A zero or negative duration aborts with an unchecked exception, which stops the
            // whole export; through export(String, File) it is only printed.
            if (secs <= 0) {
                throw new RuntimeException();
            }
            t.getFromAsDate().toInstant().atZone(ZoneId.systemDefault()).plus(secs, ChronoUnit.SECONDS);
            type = t.getTupleType().name();
            // The failure mode id is copied as the tuple holds it.
            mode = t.getFailureModeId();
            sysDet = t.getSystemDetention();
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getSecs() {
            return secs;
        }

        public void setSecs(int secs) {
            this.secs = secs;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public boolean isSysDet() {
            return sysDet;
        }

        public void setSysDet(boolean sysDet) {
            this.sysDet = sysDet;
        }

    } // DETENTION
}
