/*
 * Writes a plant's subsystem tree as semicolon-separated text, one line per subsystem in preorder.
 * Each line holds id, parent id, name, nickname, node type, impact and minToWork. Ids follow
 * visiting order, so each parent's id is in ssToId before any of its children is written. The main
 * method separately writes a stored project's subsystem lists as JSON.
 */
package cl.cgs.rmes.utilities.csv;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class CsvPlantExporter {

    /**
     * Maps each written subsystem to its id so that children can look up their parent's id; it is
     * recreated on each export.
     */
    private HashMap<Subsystem, Integer> ssToId;
    /**
     * Next id to hand out; reset to 0 on each export, so the root always gets 0.
     */
    private int id = 0;
    /**
     * Four decimal places, for example 0.5 becomes "0.5000", written with the default locale's
     * decimal separator.
     */
    private DecimalFormat df = new DecimalFormat("0.0000");

    public void export(File efile, Chain chain) throws IOException {
        FileWriter fw = null;
        try {
            fw = new FileWriter(efile);
            id = 0;
            // preorder 
            ssToId = new HashMap<>();
            recursiveExport(fw, chain.getRootSubsystem());
        } finally {
            try {
                if (fw != null) {
                    // A failure while closing is printed rather than thrown, so it does not hide
                    // an exception from the export itself.
                    fw.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void recursiveExport(FileWriter fw, Subsystem ss) throws IOException {
        // The post-increment hands out the current value and then advances the counter, so ids run
        // 0, 1, 2 in visiting order.
        int ssId = id++;
        ssToId.put(ss, ssId);

        // The root line writes -1 as its parent id, which CsvPlantImporter reads as the marker of
        // the single root.
        if (ss.getParent() == null) {
            fw.append("0").append(";");
            fw.append("-1").append(";");
            fw.append(ss.getName()).append(";");
            fw.append(ss.getNickname()).append(";");
            fw.append(ss.getMesNodeType().name()).append(";");
            fw.append(df.format(ss.getImpact())).append(";");
            fw.append(Integer.toString(ss.getMinToWork()));
            fw.append("\n");
        } else {
            // The parent was visited earlier in preorder, so its id is already in the map.
            int parentId = ssToId.get(ss.getParent());
            fw.append(Integer.toString(ssId)).append(";");
            fw.append(Integer.toString(parentId)).append(";");
            fw.append(ss.getName()).append(";");
            fw.append(ss.getNickname()).append(";");
            fw.append(ss.getMesNodeType().name()).append(";");
            fw.append(df.format(ss.getImpact())).append(";");
            fw.append(Integer.toString(ss.getMinToWork()));
            fw.append("\n");
        }

        // Children are written in index order, each one's whole subtree before the next child; a
        // line looks like "3;1;Name;Nick;LINEAR;0.5000;1".
        int n = ss.getChildCount();
        for (int i = 0; i < n; i++) {
            Subsystem child = ss.getSubsystem(i);
            recursiveExport(fw, child);
        }
    }
    
    /**
     * Opens a stored project by name and writes its subsystem lists to listOfSubsystems.json as an
     * array of objects. Each object holds a list's name and the nicknames of its subsystems;
     * errors are printed rather than thrown.
     */
    public static void main(String[] args) {
        File dir = new File("/home/usuario/proyectos/git/desarrollogit_stable/products/rmes/home/storage");

        try {
            Workspace workspace = StorageManagerUtils.openProject("planta_chica_world_v6").getWorkspace();
            Chain chain = workspace.getChain();

            JSONArray jarray = new JSONArray();

            List<ListOfSubsystems> manager = chain.getListOfSubsystems();

            for (ListOfSubsystems los : manager) {
                String nameOfList = los.getNameOfList();

                JSONArray jssList = new JSONArray();

                List<Subsystem> data = los.getData();
                for (Subsystem ss : data) {
                    // add to array
                    jssList.add(ss.getNickname());
                }

                JSONObject jobject = new JSONObject();
                jobject.put("name", nameOfList);
                jobject.put("ssList", jssList);

                jarray.add(jobject);
            }

            File fileListOfSubsystems = new File(dir, "listOfSubsystems.json");
            FileWriter fw = null;
            try {
                fw = new FileWriter(fileListOfSubsystems);
                fw.append(jarray.toString());
            } catch (IOException ex) {
                System.out.println("Error inesperado al exportar listas de la planta a json: " + chain.getRootSubsystem().getName());
            } finally {
                Utilities.close(fw);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
