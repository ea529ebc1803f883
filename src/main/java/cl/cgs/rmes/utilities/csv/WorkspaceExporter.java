/*
 * Exports a chain into a directory as three files, written in order: structure.csv through
 * CsvPlantExporter, tuples.bin, and listOfSubsystems.json. tuples.bin is a repository holding each
 * subsystem's tuples under its nickname. listOfSubsystems.json holds the subsystem lists as a JSON
 * array. Each I/O failure is rethrown as a WorkspaceExporterException, so a failure stops the
 * files that come after it.
 */
package cl.cgs.rmes.utilities.csv;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.resources.Utilities;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class WorkspaceExporter {

    public void exportWorkspace(File dirAddons, Workspace ws) throws WorkspaceExporterException {
        // Exports only the workspace's chain.
        exportWorkspace(dirAddons, ws.getChain());
    } 
    
    public void exportWorkspace(File dirAddons, Chain chain) throws WorkspaceExporterException {
        File fileStructure = new File(dirAddons, "structure.csv");
        try {
            CsvPlantExporter exporter = new CsvPlantExporter();
            exporter.export(fileStructure, chain);
        } catch (IOException ex) {
            throw new WorkspaceExporterException("Error inesperado al exportar estructura de la planta a csv: " + chain.getRootSubsystem().getName(), ex);
        }

        File fileTuples = new File(dirAddons, "tuples.bin");

        final Repository r = new Repository("tuples");

        // Stores each visited node's tuples under its nickname.
        ISubsystemVisitor visitor = new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                r.put(node.getNickname(), node.getTuples());
            }
        };

        // The post-order walk visits every subsystem in the tree.
        chain.getRootSubsystem().postOrden(visitor);

        try {
            r.persistOnFile(fileTuples);
        } catch (IOException ex) {
            throw new WorkspaceExporterException("Error inesperado al exportar estructura de la planta a csv: " + chain.getRootSubsystem().getName(), ex);
        }

        // Each entry is an object holding a list's name and the nicknames of its subsystems, in
        // list order.
        JSONArray jarray = new JSONArray();

            List<ListOfSubsystems> manager = chain.getListOfSubsystems();

            for (ListOfSubsystems listOfSubsystems : manager) {
                String nameOfList = listOfSubsystems.getNameOfList();

                JSONArray jssList = new JSONArray();

                List<Subsystem> data = listOfSubsystems.getData();
                for (Subsystem ss : data) {
                    // add to array
                    jssList.add(ss.getNickname());
                }

                JSONObject jobject = new JSONObject();
                jobject.put("name", nameOfList);
                jobject.put("ssList", jssList);

                jarray.add(jobject);
            }

            File fileListOfSubsystems = new File(dirAddons, "listOfSubsystems.json");
            FileWriter fw = null;
            try {
                fw = new FileWriter(fileListOfSubsystems);
                fw.append(jarray.toString());
            } catch (IOException ex) {
                throw new WorkspaceExporterException("Error inesperado al exportar listas de la planta a json: " + chain.getRootSubsystem().getName(), ex);
            } finally {
                // Closing happens in finally, so the writer is closed whether or not the write
                // succeeded.
                Utilities.close(fw);
            }
    }
    
    /**
     * Carries a message naming the failed step and the chain's root, with the I/O error as its
     * cause.
     */
    public static class WorkspaceExporterException extends Exception {

        public WorkspaceExporterException(String message) {
            super(message);
        }

        public WorkspaceExporterException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
