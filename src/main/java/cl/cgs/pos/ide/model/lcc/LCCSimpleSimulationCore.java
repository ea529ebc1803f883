/*
 * Runs a Monte Carlo estimate of VAN. Each iteration samples usage, price and law from the
 * distributions selected in the data container, computes a VAN with LCCVanCore, and appends it as
 * a point to a fresh output. setMonitor and setInput must be called first, since simulate reads
 * the input at once and reports to the monitor on each iteration.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationMonitor;

import java.util.List;
import java.util.Random;

public class LCCSimpleSimulationCore {

    protected IPOSSimulationMonitor monitor;
    protected LCCSimpleSimulationInputRf input;
    protected LCCSimpleSimulationOutput output;

    void setMonitor(IPOSSimulationMonitor monitor) {
        this.monitor = monitor;
    }

    void setInput(LCCSimpleSimulationInputRf input) {
        this.input = input;
    }
    
    void simulate() throws POSSimulationException {
        LCCDataContainer lccData = this.input.getLccData();
        double usageAux = lccData.getUserUtilizacion();
        double priceAux = lccData.getUserPrecioVentaProducto();
        double lawAux = lccData.getUserLeyDelMineral();
        try {
            Random r = new Random();
            // A new output is made per run, so points from a previous run are not kept; getOutput
            // returns null until simulate has run.
            this.output = new LCCSimpleSimulationOutput();
            List<SimplePoint> points = this.output.getPoints();
            
            IContinuousDistribution usageDist = lccData.usageCont.
                    getSelectedDistribution();
            IContinuousDistribution priceDist = lccData.priceCont.
                    getSelectedDistribution();
            IContinuousDistribution lawDist = lccData.lawCont.
                    getSelectedDistribution();
            
            int iterations = this.input.getIterations();
            // a cada iteracion calculamos el van
            for (int i = 0; i < iterations; i++) {
                checkInterrupted();
                double usage = usageDist.getRandomValue(r);
                // Negative samples are clamped to zero; for example, a usage draw of -0.3 becomes
                // 0 before the VAN is computed.
                usage = (usage < 0) ? 0 : usage;
                double price = priceDist.getRandomValue(r);
                price = (price < 0) ? 0 : price;
                double law = lawDist.getRandomValue(r);
                law = (law < 0) ? 0 : law;
                double van = LCCVanCore.calculateVan(lccData, usage, price, law);
                points.add(new SimplePoint(van));
                // i is 0-based.
                this.monitor.updateForSimulation(i);
            }
        } catch (Exception ex) {
            // Any failure, including the InterruptedException from checkInterrupted, reaches the
            // caller wrapped in POSSimulationException.
            throw new POSSimulationException(ex);
        } finally {
            //restauramos los valores iniciales del dataContainer
            lccData.setUserUtilizacion(usageAux);
            lccData.setUserPrecioVentaProducto(priceAux);
            lccData.setUserLeyDelMineral(lawAux);
            POSMainSystem.getInstance().setSimulationFlag(false);
        }
    }

    protected void checkInterrupted() throws InterruptedException {
        // Thread.interrupted also clears the flag, so one interrupt stops the loop once.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }

    LCCSimpleSimulationOutput getOutput() {
        return this.output;
    }
}
