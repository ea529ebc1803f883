/*
 * Generates random durations for the simulation from one shared Random. Operating periods are
 * typed MC or DONP by a coin flip. Stops are always MC. Generated lengths are
 * Math.round(nextDouble() * 100), so they are whole numbers from 0 to 100.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSSimpleSimulationModel;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.core.tools.POSVar;

import java.util.Random;

public class Lanzador {

    private static Random random = new Random();

    public static IDuracion simularTFuncionamiento(IPOSSimulable simulable) {
        POSSimpleSimulationModel smodel = simulable.getSimulationModel().getSimpleSimulationModel();
        smodel.getContainer(POSVar.TBF).getSelectedDistribution();
        // For example, a draw of 0.426 gives 43.
        double duracion = Math.round(random.nextDouble() * 100);
        double moneda = random.nextDouble();
        IDuracion tbf;
        // A coin value above 0.5 gives MC, and a value of 0.5 or below gives DONP, so the two are
        // about equally likely.
        if(moneda > 0.5){
            tbf = new TFuncionamiento(POSTupleType.MC);
            tbf.setValor(duracion);
        }else{
            tbf = new TFuncionamiento(POSTupleType.DONP);
            tbf.setValor(duracion);
        }
        return tbf;
    }

    public static IDuracion simularTDetencion(IPOSSimulable simulable) {
        POSSimpleSimulationModel smodel = simulable.getSimulationModel().getSimpleSimulationModel();
        smodel.getContainer(POSVar.TTR).getSelectedDistribution();
        double duracion = Math.round(random.nextDouble() * 100);
        IDuracion ttr = new TDetencion(POSTupleType.MC);
        ttr.setValor(duracion);
        return ttr; //Se agrega MC
    }

    /**
     * Keeps the caller's length and randomizes only the type, using the same coin rule.
     */
    public static IDuracion simularTFuncionamiento(double duracion) {
        double moneda = random.nextDouble();
        IDuracion tbf;
        if(moneda > 0.5){
            tbf = new TFuncionamiento(POSTupleType.MC);
            tbf.setValor(duracion);
        }else{
            tbf = new TFuncionamiento(POSTupleType.DONP);
            tbf.setValor(duracion);
        }
        return tbf;
    }
}
