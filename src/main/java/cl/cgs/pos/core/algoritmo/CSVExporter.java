/*
 * Exports every tree node's recorded durations to a semicolon-separated text file. A pre-order
 * pass first clears each node's visited flag. A post-order pass then appends, for each node not
 * yet visited, its name line and one line of duration fields to a shared StringBuilder, and marks
 * the node visited. The whole buffer is written in one call, and the writer is closed in the
 * finally block. Every node reached by the traversals is cast to POSTreeNode.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CSVExporter {

    private File file;
    private IMesNode root;
    private StringBuilder sb = new StringBuilder();
    /**
     * Kept as a field so the finally block can close it even when writing fails partway.
     */
    BufferedWriter out = null;

    public CSVExporter(File file, IMesNode root) {
        this.file = file;
        this.root = root;
    }

    public void export() throws Exception {
        try {

            FileWriter fstream = new FileWriter(file);
            out = new BufferedWriter(fstream);

            // Reset visited flags
            root.preOrden(new IMesNodeVisitor() {
                @Override
                public void visit(IMesNode node) {
                    POSTreeNode n = ((POSTreeNode) node);
                    n.setVisited(false);
                }
            });

            // Post-order puts children before their parent in the file.
            root.postOrden(new IMesNodeVisitor() {
                @Override
                public void visit(IMesNode node) {
                    try {
                        POSTreeNode n = ((POSTreeNode) node);
                        // Skips a node already written, so a node reached twice by the traversal
                        // yields only one block.
                        if (!n.isVisited()) {
                            Constructor c = n.getConstructor();
                            String name = n.getName();
                            List<IDuracion> list = c.getDuraciones();
                            writeName(name);
                            for (IDuracion d : list) {
                                writeDurations(d);
                            }
                            // Escribir salto de linea
                            sb.append(System.getProperty("line.separator"));
                            n.setVisited(true);
                        }
                    } catch (IOException ex) {
                        Logger.getLogger(CSVExporter.class.getName())
                                .log(Level.SEVERE, null, ex);
                    }
                }
            });

            // Write to file
            out.write(sb.toString());
        } catch (Exception ex) {
            // Any failure in opening, traversing or writing is rethrown with the export error key,
            // with the original exception kept as the cause.
            throw new Exception(Keys.Error_al_exportar_archivo, ex);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                throw new Exception(Keys.Error_al_cerrar_el_fichero, ex);
            }
        }
    }

    /**
     * The name ends with a line separator, so that node's durations follow on the next line.
     */
    private void writeName(String name) throws IOException {
        sb.append(name);
        sb.append(System.getProperty("line.separator"));
    }

    /**
     * Appends ";tipo;start;end", where end is start plus valor: start 10 and valor 5 give end 15.
     */
    private void writeDurations(IDuracion d) throws IOException {
        sb.append(";");
        sb.append(d.getTipo());
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, d.getTiempoInicio()));
        sb.append(";");
        sb.append(RmesNumberFormat.format(2, d.getTiempoInicio() + d.getValor()));
    }
}
