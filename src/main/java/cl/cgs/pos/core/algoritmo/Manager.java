/*
 * Drives the whole simulation from its constructor and writes the result to a CSV file. The
 * propagator singleton is first initialized, and an initial operating period is generated from the
 * root. Each loop pass takes the leaf with the smallest cursor as the restricting one and appends
 * a random stop to it. It then lets the propagator spread that stop, gives the leaf a new
 * operating period, and clears the visited flags for the next pass.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.calculator.POSSinglePropagator;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Manager {

    private POSTreeNode simulationNode;
    private POSTreeNode rootNode;
    private List<POSTreeNode> leafNodeList;
    IInterval interval;
    private List<TDetencionProgramada> detProg;
    private Constructor constructorRestrictivo;
    POSSinglePropagator hm;

    /**
     * Runs the simulation until the restrictive constructor reaches 1000
     * and exports the durations to a CSV file.
     *
     * @param input
     * @param interval
     * @param detProg
     * @throws PropagationException
     */
    public Manager(IPOSSimulationInput input, IInterval interval,
            List<TDetencionProgramada> detProg) throws PropagationException {
        this.simulationNode = input.getSimulationNode();
        this.rootNode = input.getWorkspace().getRootNode();
        this.leafNodeList = input.getLeafNodeList();
        this.interval = interval;
        this.detProg = detProg;

        hm = POSSinglePropagator.getInstance();
        // Must precede the first simulation call, since every leaf needs a constructor with at
        // least one duration before obtenerUltimaDuracion is used in the loop.
        hm.inicializar(rootNode);
        hm.simularTFuncionamiento(rootNode);

        //inicio ciclo
        do {
            constructorRestrictivo = calcularConstructorRestrictivo();
            POSTreeNode nodoRestrictivo = constructorRestrictivo.getNode();
            System.out.println("Nuevo Restrictivo: [" + nodoRestrictivo.getName() + "] TBF ["
                    + constructorRestrictivo.obtenerUltimaDuracion().getValor() + "]");

            IDuracion ttr = Lanzador.simularTDetencion(nodoRestrictivo);
            constructorRestrictivo.agregarDuracion(ttr);
            System.out.println("Restrictivo: [" + nodoRestrictivo.getName() + "] Agregando TTR [" + ttr.getValor() + "]");

            // Propagates after the stop is added, so other nodes see it as the restricting node's
            // last duration.
            hm.propagarTDetencion(nodoRestrictivo);

            constructorRestrictivo.simularTFuncionamiento();
            System.out.println("Restrictivo: [" + nodoRestrictivo.getName() + "] Agregando TBF ["
                    + constructorRestrictivo.obtenerUltimaDuracion().getValor() + "]");

            // Clears the flags set during propagation; without this, the next pass would skip
            // nodes already visited.
            hm.resetearVisitados(rootNode);
        } while (constructorRestrictivo.obtenerTSActual() < 1000.0);

        //Escribir duraciones
        File f = new File("test_algoritmo.csv");
        CSVExporter exporter = new CSVExporter(f, rootNode);
        try {
            exporter.export();
        } catch (Exception ex) {
            Logger.getLogger(Manager.class.getName())
                    .log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Scans the leaves for the smallest cursor. Because the comparison is strict, a tie goes to
     * the earlier leaf. Returns null if the list is empty.
     */
    private Constructor calcularConstructorRestrictivo() {
        Constructor cRestrictivo = null;
        double minimaDuracion = Double.MAX_VALUE;

        //Eval nodes leaf...
        Iterator iterator = leafNodeList.listIterator();
        while (iterator.hasNext()) {
            POSTreeNode node = (POSTreeNode) iterator.next();
            Constructor constructor = node.getConstructor();
            if (constructor.obtenerTSActual() < minimaDuracion) {
                minimaDuracion = constructor.obtenerTSActual();
                cRestrictivo = constructor;
            }
        }
        return cRestrictivo;
    }
}
